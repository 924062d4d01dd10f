package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;

import parcel.ParcelReader;

/**
 * Rebuilds a UserVerificationMethodExtension from its field-tagged parcel form. Field 1 is the
 * only field read; any other id is skipped.
 */
public final class UserVerificationMethodExtensionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    // Stays false when field 1 is absent. If field 1 is repeated, the last value wins.
    boolean z = false;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      if (ParcelReader.getFieldId(header) != 1) {
        ParcelReader.skipUnknownField(parcel, header);
      } else {
        z = ParcelReader.readBoolean(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new UserVerificationMethodExtension(z);
  }

  @Override
  public final Object[] newArray(int i) {
    return new UserVerificationMethodExtension[i];
  }
}
