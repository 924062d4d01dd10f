// Stand-in for Play services Drive's field sort parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

public class zzf {
    public static final Parcelable.Creator CREATOR = new app.query.FieldFilterCreator();

    public final String fieldName;
    public final boolean ascending;

    public zzf(String fieldName, boolean ascending) {
        this.fieldName = fieldName;
        this.ascending = ascending;
    }
}
