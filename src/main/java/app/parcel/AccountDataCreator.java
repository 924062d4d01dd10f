/*
 * Rebuilds a zzs from a safe-parcel encoded Parcel for Android's Parcelable machinery.
 * createFromParcel reads fields by id until the object's end offset, keeps the last value seen for
 * each known id and skips the rest. It then passes all six values to the zzs constructor. newArray
 * only sizes a typed array.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.auth.api.accounttransfer.zzs;

import java.util.ArrayList;

public final class AccountDataCreator implements Parcelable.Creator {

/**
 * {@inheritDoc}
 */
@Override
public final Object createFromParcel(Parcel parcel) {
    // The returned value serves as the end offset of this object's data, not as a length, because
    // the loop compares the read position against it.
    final int headerSize = SafeParcelReader.validateObjectHeader(parcel);

    // These defaults stand in for absent fields, so a missing id leaves 0 or null in the
    // constructor call.
    int mProtocolVersion = 0;
    ArrayList<String> mRequestedAccountTypes = null;
    ArrayList<String> mAccounts = null;
    ArrayList<String> mAuthProtosData = null;
    ArrayList<String> mSupportedAuthProtos = null;
    ArrayList<String> mAutoSignInPackageNames = null;

    while (parcel.dataPosition() < headerSize) {
        final int fieldHeaderSize = SafeParcelReader.readHeader(parcel);

        // The field id picks the slot, and if an id repeats, the later value overwrites the
        // earlier one.
        switch (SafeParcelReader.getFieldId(fieldHeaderSize)) {
            case 1:
                mProtocolVersion = SafeParcelReader.readInt(parcel, fieldHeaderSize);
                break;
            case 2:
                mRequestedAccountTypes = SafeParcelReader.createStringList(parcel, fieldHeaderSize);
                break;
            case 3:
                mAccounts = SafeParcelReader.createStringList(parcel,fieldHeaderSize);
                break;
            case 4:
                mAuthProtosData = SafeParcelReader.createStringList(parcel, fieldHeaderSize);
                break;
            case 5:
                mSupportedAuthProtos = SafeParcelReader.createStringList(parcel, fieldHeaderSize);
                break;
            case 6:
                mAutoSignInPackageNames = SafeParcelReader.createStringList(parcel, fieldHeaderSize);
                break;
            // Unknown ids are skipped rather than rejected, so data carrying extra fields still
            // parses.
            default:
                SafeParcelReader.skipUnknownField(parcel, fieldHeaderSize);
        }
    }
    // Checks that reading stopped exactly at the end offset before the object is built.
    SafeParcelReader.ensureAtEnd(parcel, headerSize);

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
