// Stand-in for the measurement library's user attribute parcel (renamed zzok), fields 1 to 8 as
// its creator reads them.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.strings.UserAttributeCreator;

public final class zzok extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<zzok> CREATOR = new UserAttributeCreator();

    public final int a;
    public final String b;
    public final long c;
    public final Long d;
    public final String e;
    public final String f;
    public final Double g;
    private final Float h;

    public zzok(int versionCode, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.a = versionCode;
        this.b = name;
        this.c = timestamp;
        this.d = longValue;
        this.h = floatValue;
        this.e = stringValue;
        this.f = origin;
        this.g = doubleValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeLong(parcel, 3, c);
        SafeParcelWriter.writeLongObject(parcel, 4, d, false);
        SafeParcelWriter.writeFloatObject(parcel, 5, h, false);
        SafeParcelWriter.writeString(parcel, 6, e, false);
        SafeParcelWriter.writeString(parcel, 7, f, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, g, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
