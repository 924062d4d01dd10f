/*
 * Rebuilds a metadata object from a Parcel in the safe-parcelable layout. It reads the object
 * header to learn where the object ends, reads tagged fields up to that point, and passes the
 * collected values to the zzq constructor.
 */
package app.drive.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.zzq;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceLogger implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        long longValue = 0L;
        // Absent fields keep these defaults: null, 0 and -1. A parcel holding only field 2
        // therefore yields (str, 0, -1).
        int intValue = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        // Ids other than 2, 3 and 4 are skipped using their header size, so
                        // parcels with extra fields still decode.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intValue = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    longValue = SafeParcelReader.readLong(parcel, header);
                }
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if the read position does not land exactly on end, which rejects a malformed
        // field length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new com.google.android.gms.drive.metadata.internal.zzq(str, longValue, intValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new com.google.android.gms.drive.metadata.internal.zzq[size];
    }
}
