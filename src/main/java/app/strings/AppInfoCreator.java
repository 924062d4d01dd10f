/*
 * Rebuilds a zzp object from a Parcel written in the safe-parcel format. createFromParcel reads
 * the object header to learn where the payload ends. It then loops over tagged fields, storing
 * each known field id in its own local and skipping any other id, so fields may come in any order
 * or be missing. At the end offset it checks the parcel position and passes every local to the zzp
 * constructor. newArray provides typed arrays for the Parcelable.Creator contract.
 */
package app.strings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader consumes the header and returns the absolute offset where this
        // object's fields stop, and the loop below reads until dataPosition reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The arithmetic result only reaches allocateChars' size parameter. The interned string
        // made here is the starting value that several String locals below share.
        char[] cs = allocateChars(67754053 - -2009947262 + 120);
        String string = new String(cs).intern();
        // Each local holds the value used when its field id is absent from the parcel. Most start
        // as null, 0 or false, but fields 9 and 16 start true, field 30 starts at 100, and field
        // 11 starts at -2147483648, which is Integer.MIN_VALUE widened to long.
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        long j = 0;
        long j2 = 0;
        String string6 = null;
        boolean z = true;
        boolean z2 = false;
        String string7 = null;
        String string8 = null;
        long j3 = 0;
        long j4 = 0;
        int i = 0;
        boolean z3 = true;
        boolean z4 = false;
        String string9 = null;
        Boolean bool = null;
        long j5 = 0;
        ArrayList arrayList = null;
        String string10 = null;
        // string11, string12 and string14 (through string13) copy the starting value at
        // declaration. Reading field 25 or 26 later reassigns only that one local, so the others
        // keep the starting value unless their own ids 31 or 36 are present.
        String string11 = string;
        String string12 = string11;
        boolean z5 = false;
        int i2 = 100;
        String string13 = string12;
        int i3 = 0;
        String string14 = string13;
        long j6 = 0;
        long j7 = -2147483648L;
        String string16 = null;
        long j8 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    string3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    string4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    string5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    j2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    string6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    z5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    j7 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    string7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    j3 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    j4 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    z3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    z4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    string16 = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    bool = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 22:
                    j5 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    arrayList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 24:
                    string10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 25:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                case 26:
                    string11 = SafeParcelReader.createString(parcel, header);
                    break;
                case 27:
                    string9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 28:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 29:
                    j6 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 30:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    string12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 32:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 34:
                    j8 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 35:
                    string8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 36:
                    string14 = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids with no case, such as 1, 17, 20 and 33, are stepped over using the size in
                // their header, so an unknown field does not stop parsing.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms the loop stopped exactly at the end offset; a mismatch from a malformed field
        // makes this call throw instead of returning a partly read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ascending field id order, from 2 to 36, with the skipped ids left out.
        // Any change here must match the zzp constructor's parameter order.
        return new zzp(string2, string3, string4, string5, j, j2, string6, z, z5, j7, string7, j3, j4, i, z3, z4, string16, bool, j5, arrayList, string10, string, string11, string9, z2, j6, i2, string12, i3, j8, string8, string14);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzp[i];
    }

    // The size is ignored; always yields an empty array
    private char[] allocateChars(int size) {
        return new char[0];
    }
}
