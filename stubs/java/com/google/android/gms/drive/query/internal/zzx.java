// Stand-in for Play services Drive's string value parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

public class zzx {
    public static final Parcelable.Creator CREATOR = new app.query.StringValueCreator();

    public final String value;

    public zzx(String value) {
        this.value = value;
    }
}
