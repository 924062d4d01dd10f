/*
 * Rebuilds a zzok object from a safe-parcel encoded Parcel. It reads the object header to learn
 * where this object's data ends, then dispatches each field header by id until that point, skips
 * unknown ids, checks that reading stopped exactly at the end, and passes the eight values to the
 * constructor in field-id order.
 */
package app.strings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzok;

public final class UserAttributeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields 4, 5 and 8 are read as boxed Long, Float and Double, so they stay null when
        // absent and absence can be told apart from zero; the primitive fields 1 and 3 default to
        // 0.
        Long l = null;
        String str = null;
        Double d = null;
        String str2 = null;
        String str3 = null;
        long j = 0;
        int i = 0;
        Float f = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    l = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    f = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 6:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    d = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                default:
                    // Skipping moves past the field's declared size, so unrecognised ids do not
                    // break the reading of later fields.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the field ids: 1 int, 2 string, 3 long, 4 Long, 5 Float, 6 and 7
        // strings, 8 Double.
        return new zzok(i, str, j, l, f, str2, str3, d);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array whose elements are all null.
        return new zzok[i];
    }
}
