/*
 * Rebuilds a zzbc from a SafeParcel. Field 2 is read as a Bundle and every other field is skipped.
 * The bundle, which stays null if field 2 is absent, goes to the zzbc constructor.
 */
package app.strings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzbc;

public final class EventParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        Bundle bundle = null;
        int parcelSize = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in);
        // validateObjectHeader returns where this object ends, so reading stops there rather than
        // at the end of the whole parcel.
        while (in.dataPosition() < parcelSize) {
            int byteOffset = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(in);
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(byteOffset)) {
                case 0x2:
                    bundle = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBundle(in, byteOffset);
                    continue;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, byteOffset);
                    continue;
            }
        }
        // Fails the read if the position does not land exactly on that end.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(in, parcelSize);
        return new zzbc(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; its entries start as null.
        return new zzbc[i];
    }
}
