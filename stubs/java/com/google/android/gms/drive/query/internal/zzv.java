// Stand-in for Play services Drive's wrapped filter parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

public class zzv {
    public static final Parcelable.Creator CREATOR = new app.query.FilterWrapperCreator();

    public final FilterHolder filterHolder;

    public zzv(FilterHolder filterHolder) {
        this.filterHolder = filterHolder;
    }
}
