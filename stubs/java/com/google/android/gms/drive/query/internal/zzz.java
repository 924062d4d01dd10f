// Stand-in for Play services Drive's empty query parcel (not served).
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

public class zzz {
    public static final Parcelable.Creator CREATOR = new app.query.EmptyQueryCreator();

}
