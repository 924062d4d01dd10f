package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

/**
 * Rebuilds DeviceMetaData from four id-tagged fields. No presence mask is kept, so a missing field
 * cannot be told from one holding its default.
 */
public final class DeviceMetaDataCreator implements Parcelable.Creator {

/**
 * {@inheritDoc}
 */
@Override
public final Object createFromParcel(Parcel parcel) {
    final int headerSize = ParcelReader.validateObjectHeader(parcel);

    int mProtocolVersion = 0;
    boolean mIsLockscreenPinEnabled = false;
    long mEnabledAccountId = 0;
    // Defaults apply when a field is absent: both flags are false and the id is 0.
    boolean mIsKeyguardSecure = false;

    while (parcel.dataPosition() < headerSize) {
        final int fieldHeaderSize = ParcelReader.readHeader(parcel);

        switch(ParcelReader.getFieldId(fieldHeaderSize)) {
            case 1:
                mProtocolVersion = ParcelReader.readInt(parcel, fieldHeaderSize);
                break;
            case 2:
                mIsLockscreenPinEnabled = ParcelReader.readBoolean(parcel, fieldHeaderSize);
                break;
            case 3:
                mEnabledAccountId = ParcelReader.readLong(parcel, fieldHeaderSize);
                break;
            case 4:
                mIsKeyguardSecure = ParcelReader.readBoolean(parcel, fieldHeaderSize);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, fieldHeaderSize);
        }
    }
    // The end check is delegated to ensureEnd before the object is built.
    ParcelReader.ensureAtEnd(parcel, headerSize);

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
