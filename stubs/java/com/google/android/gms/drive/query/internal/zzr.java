// Stand-in for Play services Drive's compound query parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;
import java.util.ArrayList;

public class zzr {
    public static final Parcelable.Creator CREATOR = new app.query.CompoundQueryCreator();

    public final zzx operator;
    public final ArrayList filters;

    public zzr(zzx operator, ArrayList filters) {
        this.operator = operator;
        this.filters = filters;
    }
}
