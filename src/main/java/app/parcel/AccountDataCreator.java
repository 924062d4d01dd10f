package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

import com.google.android.gms.auth.api.accounttransfer.zzs;

import java.util.ArrayList;

/**
 * Rebuilds a zzs from up to six id-tagged fields. An absent list stays null and an absent version
 * stays 0.
 */
public final class AccountDataCreator implements Parcelable.Creator {

/**
 * {@inheritDoc}
 */
@Override
public final Object createFromParcel(Parcel parcel) {
    final int headerSize = ParcelReader.validateObjectHeader(parcel);

    int mProtocolVersion = 0;
    ArrayList<String> mRequestedAccountTypes = null;
    ArrayList<String> mAccounts = null;
    ArrayList<String> mAuthProtosData = null;
    ArrayList<String> mSupportedAuthProtos = null;
    ArrayList<String> mAutoSignInPackageNames = null;

    // Fields are read in whatever order they appear. A repeated id keeps the last value read.
    while (parcel.dataPosition() < headerSize) {
        final int fieldHeaderSize = ParcelReader.readHeader(parcel);

        switch (ParcelReader.getFieldId(fieldHeaderSize)) {
            case 1:
                mProtocolVersion = ParcelReader.readInt(parcel, fieldHeaderSize);
                break;
            case 2:
                mRequestedAccountTypes = ParcelReader.createStringList(parcel, fieldHeaderSize);
                break;
            case 3:
                mAccounts = ParcelReader.createStringList(parcel,fieldHeaderSize);
                break;
            case 4:
                mAuthProtosData = ParcelReader.createStringList(parcel, fieldHeaderSize);
                break;
            case 5:
                mSupportedAuthProtos = ParcelReader.createStringList(parcel, fieldHeaderSize);
                break;
            case 6:
                mAutoSignInPackageNames = ParcelReader.createStringList(parcel, fieldHeaderSize);
                break;
            // Unknown ids are skipped so that unrecognised fields do not stop parsing.
            default:
                ParcelReader.skipUnknownField(parcel, fieldHeaderSize);
        }
    }
    // The end check is left to ensureEnd. No presence mask is kept here, so absent and empty
    // fields look alike to zzs.
    ParcelReader.ensureAtEnd(parcel, headerSize);

    return new zzs(mProtocolVersion, mRequestedAccountTypes, mAccounts, mAuthProtosData,
            mSupportedAuthProtos, mAutoSignInPackageNames);
}

/**
 * {@inheritDoc}
 */
@Override
public final Object[] newArray(int size) {
    return new zzs[size];
}
}
