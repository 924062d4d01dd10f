package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.util.ParcelReader;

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
    final int headerSize = ParcelReader.readHeader(parcel);

    int mProtocolVersion = 0;
    ArrayList<String> mRequestedAccountTypes = null;
    ArrayList<String> mAccounts = null;
    ArrayList<String> mAuthProtosData = null;
    ArrayList<String> mSupportedAuthProtos = null;
    ArrayList<String> mAutoSignInPackageNames = null;

    // Fields are read in whatever order they appear. A repeated id keeps the last value read.
    while (parcel.dataPosition() < headerSize) {
        final int fieldHeaderSize = ParcelReader.readFieldHeader(parcel);

        switch (ParcelReader.getFieldId(fieldHeaderSize)) {
            case 1:
                mProtocolVersion = ParcelReader.readInt(parcel, fieldHeaderSize);
                break;
            case 2:
                mRequestedAccountTypes = ParcelReader.readList(parcel, fieldHeaderSize);
                break;
            case 3:
                mAccounts = ParcelReader.readList(parcel,fieldHeaderSize);
                break;
            case 4:
                mAuthProtosData = ParcelReader.readList(parcel, fieldHeaderSize);
                break;
            case 5:
                mSupportedAuthProtos = ParcelReader.readList(parcel, fieldHeaderSize);
                break;
            case 6:
                mAutoSignInPackageNames = ParcelReader.readList(parcel, fieldHeaderSize);
                break;
            // Unknown ids are skipped so that unrecognised fields do not stop parsing.
            default:
                ParcelReader.skipField(parcel, fieldHeaderSize);
        }
    }
    // The end check is left to ensureEnd. No presence mask is kept here, so absent and empty
    // fields look alike to zzs.
    ParcelReader.ensureEnd(parcel, headerSize);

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
