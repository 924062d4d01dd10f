// Stand-in for Play Games' frozen player stats (games v2 is not served): keeps the stats it was
// made from.
package com.google.android.gms.games.stats;

public class PlayerStatsEntity implements PlayerStats {
    public final PlayerStats source;

    public PlayerStatsEntity(PlayerStats source) {
        this.source = source;
    }
}
