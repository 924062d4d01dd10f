/*
 * Rebuilds a zzak from a safe-parcel. It validates the object header to get the end offset, then
 * reads field headers until that offset. Field 1 is kept as a Bundle and every other field id is
 * skipped. The Bundle is then wrapped in a new zzak.
 */
package app.strings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzak;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int k = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        // k is the absolute end position of this object's payload, so the loop stops at the
        // object's own boundary and never reads into data that follows it.
        while (parcel.dataPosition() < k) {
            int i = SafeParcelReader.readHeader(parcel);
            int j = SafeParcelReader.getFieldId(i);
            switch (j) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, i);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        // Checks that the reads finished exactly at k.
        SafeParcelReader.ensureAtEnd(parcel, k);
        // If field 1 never appeared, bundle is still null and is passed to zzak as it is.
        return new zzak(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzak[size];

    }

}
