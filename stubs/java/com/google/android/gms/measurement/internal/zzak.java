// Stand-in for the measurement library's bundle parcel (renamed zzak): one Bundle, field 1.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.strings.EventCreator;

public final class zzak extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<zzak> CREATOR = new EventCreator();

    public final Bundle a;

    public zzak(Bundle bundle) {
        this.a = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, a, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
