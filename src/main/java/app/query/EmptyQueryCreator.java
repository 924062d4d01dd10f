/*
 * Implements Parcelable.Creator for zzz, which takes no constructor arguments, so the parcel's
 * fields are all skipped.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.zzz;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmptyQueryCreator implements Parcelable.Creator {
    public EmptyQueryCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each field is skipped by its own size, so ensureAtEnd after the loop sees the position
        // land on the end offset.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            SafeParcelReader.getFieldId(header);
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzz();
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzz[size];
    }
}
