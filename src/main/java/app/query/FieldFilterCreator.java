/*
 * Decodes a zzf from a Parcel, taking a String from field 1 and a boolean from field 2. Both go to
 * the zzf constructor in that order, and fields with other ids are skipped.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.zzf;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FieldFilterCreator implements Parcelable.Creator {
    public FieldFilterCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        // Defaults apply when a field is absent: value stays null and flag stays false. A repeated
        // id keeps only its last occurrence.
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            boolean readFlag;
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                readFlag = SafeParcelReader.readBoolean(parcel, header);
                flag = readFlag;
                continue;
            }
            String readValue = SafeParcelReader.createString(parcel, header);
            value = readValue;
        }
        // Throws if the loop did not stop exactly at the end offset that validateObjectHeader
        // returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzf(value, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzf[size];
    }
}
