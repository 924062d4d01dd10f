package fido.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

import parcel.ParcelReader;

/**
 * Rebuilds BrowserPublicKeyCredentialCreationOptions from nested creation options (field 2), a Uri
 * (field 3) and a byte array (field 4).
 */
public final class BrowserPublicKeyCredentialCreationOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
    Uri uri = null;
    byte[] bArr = null;
    // Nested values are read through their own CREATORs. Missing fields leave null, and the
    // constructor receives them in field-id order.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            ParcelReader.skipUnknownField(parcel, header);
          } else {
            bArr = ParcelReader.createByteArray(parcel, header);
          }
        } else {
          uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
        }
      } else {
        publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) ParcelReader.createParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new BrowserPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions, uri, bArr);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BrowserPublicKeyCredentialCreationOptions[i];
  }
}
