// Stand-in for the measurement library's event parcel (renamed zzbh): name, parameters, origin and
// time, fields 2 to 5.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.strings.EventParamsCreator;

public final class zzbh extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<zzbh> CREATOR = new EventParamsCreator();

    public final String a;
    public final zzbc b;
    public final String c;
    public final long d;

    public zzbh(String name, zzbc params, String origin, long timestamp) {
        this.a = name;
        this.b = params;
        this.c = origin;
        this.d = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.writeParcelable(parcel, 3, b, flags, false);
        SafeParcelWriter.writeString(parcel, 4, c, false);
        SafeParcelWriter.writeLong(parcel, 5, d);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
