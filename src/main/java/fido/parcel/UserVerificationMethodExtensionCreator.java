/*
 * Decodes a UserVerificationMethodExtension from a safe-parcel Parcel whose only used field, id 1,
 * is a boolean.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserVerificationMethodExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays false if field 1 is absent, so a missing flag reads the same as an explicit false.
    boolean z = false;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // Any id other than 1 is skipped by its header size.
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        z = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new UserVerificationMethodExtension(z);
  }

  @Override
  public final Object[] newArray(int i) {
    return new UserVerificationMethodExtension[i];
  }
}
