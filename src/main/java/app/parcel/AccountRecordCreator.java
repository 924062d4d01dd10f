/*
 * Rebuilds a zzw from a safe-parcel encoded Parcel. The zzw holds a name, a status, a byte array,
 * a PendingIntent and a DeviceMetaData, plus the protocol version and the set of field ids
 * actually present. Fields are read in whatever order they appear until the end offset, and
 * unknown ids are skipped. The object is returned only when reading stops exactly on that offset;
 * otherwise a ParseException carries the offset and the parcel.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;

import java.util.HashSet;
import java.util.Set;

public final class AccountRecordCreator implements Parcelable.Creator {

/**
 * {@inheritDoc}
 */
@Override
public final Object createFromParcel(Parcel parcel) {
    final int headerSize = SafeParcelReader.validateObjectHeader(parcel);
    // Records each field id read, and zzw receives this set so absent fields can be told apart
    // from zero or null values.
    Set<Integer> mask = new HashSet<>();

    String mName;
    byte[] mPassword;
    PendingIntent mPendingIntent;
    DeviceMetaData mDeviceMetaData;

    // Both ints default to 0 when id 1 or id 3 is missing.
    int mProtocolVersion = 0, mStatus = 0;
    mName = null;
    mPassword = null;
    mPendingIntent = null;
    mDeviceMetaData = null;

    while (parcel.dataPosition() < headerSize) {
        final int fieldHeaderSize = SafeParcelReader.readHeader(parcel);

        switch(SafeParcelReader.getFieldId(fieldHeaderSize)) {
            case 1:
                mProtocolVersion = SafeParcelReader.readInt(parcel, fieldHeaderSize);
                mask.add(1);
                break;
            case 2:
                mName = SafeParcelReader.createString(parcel, fieldHeaderSize);
                mask.add(2);
                break;
            case 3:
                mStatus = SafeParcelReader.readInt(parcel, fieldHeaderSize);
                mask.add(3);
                break;
            case 4:
                // Reads the byte field as an array, which stays null when id 4 is absent.
                mPassword = SafeParcelReader.createByteArray(parcel, fieldHeaderSize);
                mask.add(4);
                break;
            case 5:
                // Each nested Parcelable is decoded by the creator of its own type: the platform
                // PendingIntent.CREATOR here, and DeviceMetaData.CREATOR for id 6.
                mPendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, fieldHeaderSize, PendingIntent.CREATOR);
                mask.add(5);
                break;
            case 6:
                mDeviceMetaData = (DeviceMetaData) SafeParcelReader.createParcelable(parcel, fieldHeaderSize, DeviceMetaData.CREATOR);
                mask.add(6);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, fieldHeaderSize);
        }
    }

    // Requires an exact match on the end offset, because a position past it means the last field
    // overran the object's data.
    if (parcel.dataPosition() == headerSize) {
        return new zzw(mask, mProtocolVersion, mName, mStatus, mPassword, mPendingIntent,
                mDeviceMetaData);
    }
    // Builds the exception text one character at a time through XOR steps, then appends the end
    // offset before throwing.
    char[] chars = new char[26];
    chars[4] = (char) (0xe2 ^ 0x90);
    chars[11] = (char) (chars[4] ^ 0x1e);
    chars[23] = (char) (chars[4] ^ 0x1c);
    chars[16] = (char) (chars[4] ^ 0x52);
    chars[25] = (char) (chars[16] ^ 0x1d);
    chars[1] = (char) (chars[4] ^ 4);
    chars[21] = (char) (chars[1] ^ 0x56);
    chars[18] = (char) (chars[25] ^ 0x54);
    chars[7] = (char) (chars[4] ^ 0x16);
    chars[14] = (char) (chars[11] ^ 9);
    chars[0] = (char) (chars[23] ^ 0x21);
    chars[10] = (char) (chars[18] ^ 5);
    chars[8] = (char) (chars[4] ^ 0x52);
    chars[15] = (char) (chars[10] ^ 8);
    chars[20] = (char) (chars[11] ^ 9);
    chars[19] = (char) (chars[8] ^ 0x5a);
    chars[12] = (char) (chars[7] ^ 0xb);
    chars[17] = (char) (chars[15] ^ 0x17);
    chars[6] = (char) (chars[14] ^ 4);
    chars[24] = (char) (chars[23] ^ 0xa);
    chars[13] = (char) (chars[19] ^ 0xd);
    chars[9] = (char) (chars[4] ^ 0x13);
    chars[3] = (char) (chars[1] ^ 4);
    chars[5] = (char) (chars[13] ^ 0x12);
    chars[22] = (char) (chars[5] ^ 0);
    chars[2] = (char) (chars[25] ^ 0x58);
    String message = new String(chars).intern() + headerSize;
    throw new SafeParcelReader.ParseException(message, parcel);
}

/**
 * {@inheritDoc}
 */
@Override
public final Object[] newArray(int size) {
    return new zzw[size];
}
}
