package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.zzf;

import parcel.ParcelReader;

/**
 * Creator for zzf. Field 1 is a String and field 2 a boolean; other ids are skipped.
 */
public final class FieldFilterCreator implements Parcelable.Creator {
    public FieldFilterCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String value = null;
        // Values used when a field is absent: null for the string and false for the flag. If a
        // field repeats, its last value is kept.
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            boolean readFlag;
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                readFlag = ParcelReader.readBoolean(parcel, header);
                flag = readFlag;
                continue;
            }
            String readValue = ParcelReader.createString(parcel, header);
            value = readValue;
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzf(value, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzf[size];
    }
}
