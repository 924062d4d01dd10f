/*
 * Decodes a BrowserPublicKeyCredentialCreationOptions from a safe-parcel Parcel. Field 2 is a
 * nested PublicKeyCredentialCreationOptions, field 3 a Uri and field 4 a byte array, and all three
 * go to the constructor in that order.
 */
package fido.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BrowserPublicKeyCredentialCreationOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
    Uri uri = null;
    byte[] bArr = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            SafeParcelReader.skipUnknownField(parcel, header);
          } else {
            bArr = SafeParcelReader.createByteArray(parcel, header);
          }
        } else {
          // The Uri is read through Uri.CREATOR as an embedded Parcelable, so its bytes are
          // consumed in full and the next header lines up.
          uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
        }
      } else {
        // The nested options decode their own fields within the bounds of this field; if they
        // fail, the whole read fails.
        publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Any of the three values is null when its id did not occur before end.
    return new BrowserPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions, uri, bArr);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BrowserPublicKeyCredentialCreationOptions[i];
  }
}
