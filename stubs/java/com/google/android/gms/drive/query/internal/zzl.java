// Stand-in for Play services Drive's string query parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

public class zzl {
    public static final Parcelable.Creator CREATOR = new app.query.StringQueryCreator();

    public final String text;

    public zzl(String text) {
        this.text = text;
    }
}
