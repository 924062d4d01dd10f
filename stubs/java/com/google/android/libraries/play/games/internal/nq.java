// Stand-in for the Play Games library's renamed enum of the input controls' weights (mouse/axis kinds).
package com.google.android.libraries.play.games.internal;

public final class nq {
    private final int number;

    nq(int number) {
        this.number = number;
    }

    /** The value's number. */
    public int zza() {
        return number;
    }
}
