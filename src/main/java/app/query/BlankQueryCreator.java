/*
 * Implements Parcelable.Creator for zzt, which is built with no arguments, so every field found in
 * the parcel is skipped.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.zzt;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BlankQueryCreator implements Parcelable.Creator {
    public BlankQueryCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The loop steps past each field by its declared size, so ensureAtEnd below finds the read
        // position exactly at the object's end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            SafeParcelReader.getFieldId(header);
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzt();
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzt[size];
    }
}
