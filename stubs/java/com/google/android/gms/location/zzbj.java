// Stand-in for Play services location's client strings parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.location;

import android.os.Parcelable;

public class zzbj {
    public static final Parcelable.Creator CREATOR = new location.LocationStringsCreator();

    public final String first;
    public final String second;
    public final String third;

    public zzbj(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
