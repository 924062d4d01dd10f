// Stand-in for Play Games' PlayerLevelInfo parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.games;

public class PlayerLevelInfo {
    public final long currentXpTotal;
    public final long lastLevelUpTimestamp;
    public final PlayerLevel currentLevel;
    public final PlayerLevel nextLevel;

    public PlayerLevelInfo(long currentXpTotal, long lastLevelUpTimestamp, PlayerLevel currentLevel, PlayerLevel nextLevel) {
        this.currentXpTotal = currentXpTotal;
        this.lastLevelUpTimestamp = lastLevelUpTimestamp;
        this.currentLevel = currentLevel;
        this.nextLevel = nextLevel;
    }
}
