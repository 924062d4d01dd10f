/*
 * Decodes a zzx from a String in field 1. The zzx is the first field of both zzr and zzb, which
 * read it through zzx.CREATOR.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.zzx;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringValueCreator implements Parcelable.Creator {
    public StringValueCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // An absent field 1 yields a zzx built with null, and a repeated id keeps the last
            // string. Any other id is skipped by its size so the next header lines up.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            String readValue = SafeParcelReader.createString(parcel, header);
            value = readValue;
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzx(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzx[size];
    }
}
