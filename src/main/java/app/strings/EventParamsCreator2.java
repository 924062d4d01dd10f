/*
 * Rebuilds a zznk object from a safe-parcel encoded Parcel. It reads the object header to learn
 * where this object's data ends, then reads each field header up to that point: field 1 as a
 * string, field 2 as a long and field 3 as an int, skipping any other id.
 */
package app.strings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zznk;

public final class EventParamsCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object's fields stop, so the loop below
        // never reads into data that follows the object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        long j = 0;
        // Fields absent from the parcel keep these defaults: a null string and zero for the long
        // and the int.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int u = SafeParcelReader.getFieldId(header);
            if (u == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (u != 2) {
                if (u != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    i = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                j = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Fails the read if the fields did not end exactly at end, so a malformed length cannot go
        // unnoticed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zznk(str, j, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zznk[i];
    }
}
