// Stand-in for Play services FIDO's byte-array pair parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

public class zze {
    public static final Parcelable.Creator CREATOR = new fido.parcel.ByteArrayPairCreator();

    public final byte[] first;
    public final byte[] second;

    public zze(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
