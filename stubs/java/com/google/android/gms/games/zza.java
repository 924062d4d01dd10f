// Stand-in for Play Games' single-int parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.games;

public class zza {
    public final int value;

    public zza(int value) {
        this.value = value;
    }

    /** Field 1. */
    public int x1() {
        return value;
    }
}
