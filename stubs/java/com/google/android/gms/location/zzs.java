// Stand-in for Play services location's request options parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.location;

public class zzs {
    public final boolean enabled;
    public final long firstLong;
    public final float floatValue;
    public final long secondLong;
    public final int intValue;

    public zzs(boolean enabled, long firstLong, float floatValue, long secondLong, int intValue) {
        this.enabled = enabled;
        this.firstLong = firstLong;
        this.floatValue = floatValue;
        this.secondLong = secondLong;
        this.intValue = intValue;
    }
}
