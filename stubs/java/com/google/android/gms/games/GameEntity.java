// Stand-in for Play Games' frozen game (games v2 is not served): keeps the game it was made from.
package com.google.android.gms.games;

public class GameEntity implements Game {
    public final Game source;

    public GameEntity(Game source) {
        this.source = source;
    }
}
