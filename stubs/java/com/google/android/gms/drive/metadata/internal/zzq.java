// Stand-in for Play services Drive's parent id parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcelable;

public class zzq {
    public static final Parcelable.Creator CREATOR = new app.drive.fields.DeviceLogger();

    public final String id;
    public final long longValue;
    public final int intValue;

    public zzq(String id, long longValue, int intValue) {
        this.id = id;
        this.longValue = longValue;
        this.intValue = intValue;
    }
}
