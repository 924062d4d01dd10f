/*
 * Rebuilds a DeviceMetaData from a safe-parcel encoded Parcel by reading four fields by id up to
 * the object's end offset and then calling its constructor. Unlike the creators that pass a mask,
 * it keeps no record of which fields were present.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

public final class DeviceMetaDataCreator implements Parcelable.Creator {

/**
 * {@inheritDoc}
 */
@Override
public final Object createFromParcel(Parcel parcel) {
    final int headerSize = SafeParcelReader.validateObjectHeader(parcel);

    // Absent fields default to 0 and false, and the constructor cannot tell these apart from
    // values that were actually sent.
    int mProtocolVersion = 0;
    boolean mIsLockscreenPinEnabled = false;
    long mEnabledAccountId = 0;
    boolean mIsKeyguardSecure = false;

    while (parcel.dataPosition() < headerSize) {
        final int fieldHeaderSize = SafeParcelReader.readHeader(parcel);

        switch(SafeParcelReader.getFieldId(fieldHeaderSize)) {
            case 1:
                mProtocolVersion = SafeParcelReader.readInt(parcel, fieldHeaderSize);
                break;
            case 2:
                mIsLockscreenPinEnabled = SafeParcelReader.readBoolean(parcel, fieldHeaderSize);
                break;
            case 3:
                // Field 3 is read as a 64-bit long, while the other ids read an int or booleans.
                mEnabledAccountId = SafeParcelReader.readLong(parcel, fieldHeaderSize);
                break;
            case 4:
                mIsKeyguardSecure = SafeParcelReader.readBoolean(parcel, fieldHeaderSize);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, fieldHeaderSize);
        }
    }
    // Rejects the object unless reading stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, headerSize);

    return new DeviceMetaData(mProtocolVersion, mIsLockscreenPinEnabled, mEnabledAccountId,
            mIsKeyguardSecure);
}

/**
 * {@inheritDoc}
 */
@Override
public final Object[] newArray(int size) {
    return new DeviceMetaData[size];
}
}
