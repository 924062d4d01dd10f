// Stand-in for the measurement library's small record parcel (renamed zznk): a string, a time and
// an int, fields 1 to 3.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.strings.EventParamsCreator2;

public final class zznk extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<zznk> CREATOR = new EventParamsCreator2();

    public final String a;
    public final long b;
    public final int c;

    public zznk(String value, long timestamp, int type) {
        this.a = value;
        this.b = timestamp;
        this.c = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeLong(parcel, 2, b);
        SafeParcelWriter.writeInt(parcel, 3, c);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
