// Stand-in for Play Games' four-field parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.games;

public class zzt {
    public final int version;
    public final String second;
    public final String third;
    public final String fourth;

    public zzt(int version, String second, String third, String fourth) {
        this.version = version;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** Field 1. */
    public int H() {
        return version;
    }

    /** Field 2. */
    public String zzb() {
        return second;
    }

    /** Field 3. */
    public String zza() {
        return third;
    }

    /** Field 4. */
    public String zzc() {
        return fourth;
    }
}
