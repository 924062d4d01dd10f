// Stand-in for Play services Drive's blank query parcel (not served).
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

public class zzt {
    public static final Parcelable.Creator CREATOR = new app.query.BlankQueryCreator();

}
