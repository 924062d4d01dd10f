/*
 * Rebuilds a zzu from a safe-parcel encoded Parcel and records which field ids were present. Each
 * known field is read into a local and its id is added to a mask set, while unknown ids are
 * skipped. The loop stops once the read position reaches the end offset. Only an exact match with
 * that offset yields a zzu, which receives the mask along with the values; any overshoot raises a
 * ParseException.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;

import java.util.HashSet;
import java.util.Set;

public final class AccountInfoCreator implements Parcelable.Creator {

/**
 * {@inheritDoc}
 */
@Override
public final Object createFromParcel(Parcel parcel) {
    final int headerSize = SafeParcelReader.validateObjectHeader(parcel);
    // Holds the ids of fields actually read, so the receiver can tell an absent field from one
    // that holds a default. A repeated id still appears once, and the local keeps its last value.
    Set<Integer> mask = new HashSet<>();

    String mPrimaryEmail, mName, mEmail;
    zzw mPrimaryAccount = null;

    int mProtocolVersion = 0;
    mPrimaryEmail = mName = mEmail = null;

    while (parcel.dataPosition() < headerSize) {
        final int fieldHeaderSize = SafeParcelReader.readHeader(parcel);

        switch(SafeParcelReader.getFieldId(fieldHeaderSize)) {
            case 1:
                mProtocolVersion = SafeParcelReader.readInt(parcel, fieldHeaderSize);
                mask.add(1);
                break;
            case 2:
                // Decodes the nested object through zzw.CREATOR, and the local stays null when id
                // 2 is absent.
                mPrimaryAccount = (zzw) SafeParcelReader.createParcelable(parcel, fieldHeaderSize, zzw.CREATOR);
                mask.add(2);
                break;
            case 3:
                mPrimaryEmail = SafeParcelReader.createString(parcel, fieldHeaderSize);
                mask.add(3);
                break;
            case 4:
                mName = SafeParcelReader.createString(parcel, fieldHeaderSize);
                mask.add(4);
                break;
            case 5:
                mEmail = SafeParcelReader.createString(parcel, fieldHeaderSize);
                mask.add(5);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, fieldHeaderSize);
        }
    }

    // A position equal to the end offset means every field ended on its boundary. A larger one
    // means the last field overran the object; for example, with an end of 40 the position could
    // be left at 44.
    if (parcel.dataPosition() == headerSize) {
        return new zzu(mask, mProtocolVersion, mPrimaryAccount, mPrimaryEmail, mName, mEmail);
    }
    // Assembles the error text at runtime through chained XOR steps over a 26-character array. It
    // then appends the end offset and throws with the parcel attached.
    char[] chars = new char[26];
    chars[19] = (char) (0x1f6b ^ 0x1f11);
    chars[20] = (char) (chars[19] ^ 0x1f);
    chars[2] = (char) (chars[20] ^ 0);
    chars[5] = (char) (chars[20] ^ 0);
    chars[17] = (char) (chars[2] ^ 0x16);
    chars[16] = (char) (chars[20] ^ 0x45);
    chars[1] = (char) (chars[17] ^ 5);
    chars[9] = (char) (chars[16] ^ 0x41);
    chars[14] = (char) (chars[17] ^ 0x16);
    chars[15] = (char) (chars[5] ^ 1);
    chars[22] = (char) (chars[14] ^ 0);
    chars[0] = (char) (chars[15] ^ 0x2b);
    chars[23] = (char) (chars[5] ^ 0xb);
    chars[7] = (char) (chars[19] ^ 0x1e);
    chars[6] = (char) (chars[7] ^ 5);
    chars[21] = (char) (chars[5] ^ 0x45);
    chars[8] = (char) (chars[2] ^ 0x45);
    chars[4] = (char) (chars[0] ^ 0x3d);
    chars[3] = (char) (chars[20] ^ 0x17);
    chars[24] = (char) (chars[19] ^ 0x1e);
    chars[10] = (char) (chars[15] ^ 8);
    chars[25] = (char) (chars[21] ^ 0x1d);
    chars[13] = (char) (chars[10] ^ 0x1b);
    chars[11] = (char) (chars[24] ^ 8);
    chars[12] = (char) (chars[5] ^ 0xa);
    chars[18] = (char) (chars[24] ^ 0xd);
    String message = new String(chars).intern() + headerSize;
    throw new SafeParcelReader.ParseException(message, parcel);
}

/**
 * {@inheritDoc}
 */
@Override
public final Object[] newArray(int size) {
    return new zzu[size];
}
}
