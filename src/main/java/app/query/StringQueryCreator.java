/*
 * Decodes a zzl whose only data is a String in field 1, read with createString, while other ids
 * are skipped. FilterHolderCreator holds zzl as its field 8.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.zzl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringQueryCreator implements Parcelable.Creator {
    public StringQueryCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Without field 1, the zzl gets a null text. If the id appears twice, the second
            // string replaces the first.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            String readText = SafeParcelReader.createString(parcel, header);
            text = readText;
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzl(text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzl[size];
    }
}
