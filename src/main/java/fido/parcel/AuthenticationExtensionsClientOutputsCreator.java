package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.zze;

import parcel.ParcelReader;

/**
 * Rebuilds AuthenticationExtensionsClientOutputs from two nested parcelables: UvmEntries at field
 * 1 and a zze at field 2.
 */
public final class AuthenticationExtensionsClientOutputsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    UvmEntries uvmEntries = null;
    zze byteArrayPair = null;
    // Each nested value is read by its own CREATOR. Either one stays null when its field is
    // missing, and a repeated id keeps the last value.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          ParcelReader.skipUnknownField(parcel, header);
        } else {
          byteArrayPair = (zze) ParcelReader.createParcelable(parcel, header, zze.CREATOR);
        }
      } else {
        uvmEntries = (UvmEntries) ParcelReader.createParcelable(parcel, header, UvmEntries.CREATOR);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new AuthenticationExtensionsClientOutputs(uvmEntries, byteArrayPair);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AuthenticationExtensionsClientOutputs[i];
  }
}
