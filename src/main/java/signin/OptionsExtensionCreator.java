package signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import parcel.ParcelReader;

/**
 * Builds the extension from a parcel whose fields are tagged with ids. Ids that are missing keep
 * their defaults of 0, 0 and null.
 */
public final class OptionsExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int extensionType = 0;
        Bundle bundle = null;
        int versionCode = 0;
        // Reads fields until the end offset taken from the header. Unknown ids are skipped, so
        // data carrying extra fields can still be read.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    extensionType = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    bundle = ParcelReader.createBundle(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs before the object is built, so a parcel whose position is off never produces an
        // instance.
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(versionCode, extensionType, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
