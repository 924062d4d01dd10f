// Stand-in for Play Games' frozen player (games v2 is not served): keeps the player it was made
// from.
package com.google.android.gms.games;

public class PlayerEntity implements Player {
    public final Player source;

    public PlayerEntity(Player source) {
        this.source = source;
    }
}
