// Stand-in for the measurement library's event parameters parcel (renamed zzbc): a Bundle
// wrapper, written and read as field 2.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

import app.strings.BundleKeyIterator;
import app.strings.EventParcelCreator;

public final class zzbc extends AbstractSafeParcelable implements Iterable<String> {
    public static final android.os.Parcelable.Creator<zzbc> CREATOR = new EventParcelCreator();

    private final Bundle bundle;

    public zzbc(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The wrapped bundle itself. */
    public static Bundle J1(zzbc params) {
        return params.bundle;
    }

    /** A copy of the wrapped bundle. */
    public final Bundle L1() {
        return new Bundle(bundle);
    }

    public final int size() {
        return bundle.size();
    }

    @Override
    public final Iterator<String> iterator() {
        return new BundleKeyIterator(this);
    }

    @Override
    public final String toString() {
        return bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, L1(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
