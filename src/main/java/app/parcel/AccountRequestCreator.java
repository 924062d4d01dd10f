/*
 * Rebuilds a zzo from a safe-parcel encoded Parcel, combining a version, a requested type, a list
 * of zzu objects and a nested zzs. It reads fields by id up to the end offset, marks each one read
 * in a set and skips unknown ids. Only an exact stop on the end offset produces the zzo; otherwise
 * a ParseException is thrown.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class AccountRequestCreator implements Parcelable.Creator {

/**
 * {@inheritDoc}
 */
@Override
public final Object createFromParcel(Parcel parcel) {
    final int headerSize = SafeParcelReader.validateObjectHeader(parcel);
    Set<Integer> mask = new HashSet<>();

    // Stays null, not empty, when field 2 is missing from the parcel.
    ArrayList<zzu> mScopes = null;

    int mProtocolVersion = 0;
    int mRequestedType = 0;
    zzs mData = null;

    while (parcel.dataPosition() < headerSize) {
        final int fieldHeaderSize = SafeParcelReader.readHeader(parcel);

        switch (SafeParcelReader.getFieldId(fieldHeaderSize)) {
            case 1:
                mProtocolVersion = SafeParcelReader.readInt(parcel, fieldHeaderSize);
                mask.add(1);
                break;
            case 2:
                // Reads a typed list and decodes each element through zzu.CREATOR.
                mScopes = SafeParcelReader.createTypedList(parcel, fieldHeaderSize, zzu.CREATOR);
                mask.add(2);
                break;
            case 3:
                mRequestedType = SafeParcelReader.readInt(parcel, fieldHeaderSize);
                mask.add(3);
                break;
            case 4:
                // Decodes the nested zzs through zzs.CREATOR, and it stays null when id 4 is
                // absent.
                mData = (zzs) SafeParcelReader.createParcelable(parcel, fieldHeaderSize, zzs.CREATOR);
                mask.add(4);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, fieldHeaderSize);
        }
    }

    // Returns only when the position equals the end offset. For example, an end of 120 reached
    // exactly returns the zzo, while a position of 124 falls through to the exception.
    if(parcel.dataPosition() == headerSize) {
        return new zzo(mask, mProtocolVersion, mScopes, mRequestedType, mData);
    }
    // Constructs the error text from a 26-character array filled by chained XOR steps, appends the
    // end offset, and throws with the parcel attached.
    char[] chars = new char[26];
    chars[13] = (char) (0xffffbee0 ^ 0xffffbe97);
    chars[3] = (char) (chars[13] ^ 5);
    chars[4] = (char) (chars[3] ^ 0);
    chars[15] = (char) (chars[4] ^ 0x16);
    chars[16] = (char) (chars[15] ^ 0x44);
    chars[6] = (char) (chars[4] ^ 0x13);
    chars[2] = (char) (chars[13] ^ 0x12);
    chars[8] = (char) (chars[4] ^ 0x52);
    chars[7] = (char) (chars[2] ^ 1);
    chars[18] = (char) (chars[16] ^ 0x49);
    chars[14] = (char) (chars[6] ^ 4);
    chars[11] = (char) (chars[18] ^ 5);
    chars[1] = (char) (chars[3] ^ 4);
    chars[17] = (char) (chars[7] ^ 0x17);
    chars[20] = (char) (chars[1] ^ 0x13);
    chars[5] = (char) (chars[18] ^ 0xc);
    chars[19] = (char) (chars[15] ^ 0x1e);
    chars[0] = (char) (chars[16] ^ 0x6f);
    chars[21] = (char) (chars[11] ^ 0x4c);
    chars[10] = (char) (chars[13] ^ 0x1b);
    chars[25] = (char) (chars[19] ^ 0x47);
    chars[22] = (char) (chars[10] ^ 9);
    chars[9] = (char) (chars[13] ^ 0x16);
    chars[24] = (char) (chars[17] ^ 0x17);
    chars[12] = (char) (chars[20] ^ 0xa);
    chars[23] = (char) (chars[24] ^ 0xa);
    String message = new String(chars).intern() + headerSize;
    throw new SafeParcelReader.ParseException(message, parcel);
}

/**
 * {@inheritDoc}
 */
@Override
public final Object[] newArray(int size) {
    return new zzo[size];
}
}
