/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a SafeParcel by reading fields by id
 * until the object's end position: id 1 is the version code, id 2 the extension type, id 3 a
 * Bundle, and any other id is skipped. Fields absent from the parcel keep their defaults of 0, 0
 * and null.
 */
package signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OptionsExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int extensionType = 0;
        Bundle bundle = null;
        int versionCode = 0;
        // Fields may arrive in any order; each header carries the field id and size used to read
        // or skip it.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    extensionType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end; SafeParcelReader throws if the
        // position differs.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(versionCode, extensionType, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        // Empty typed array of the requested size, as Parcelable.Creator requires.
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
