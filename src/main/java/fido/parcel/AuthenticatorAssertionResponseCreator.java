/*
 * Decodes an AuthenticatorAssertionResponse from a safe-parcel Parcel. Field ids 2 to 6 are each
 * read as a byte array and passed to the constructor in id order.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthenticatorAssertionResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    byte[] bArr = null;
    byte[] bArr2 = null;
    byte[] bArr3 = null;
    byte[] bArr4 = null;
    byte[] bArr5 = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      // The nested ifs act as a switch on the id. Id 2 fills bArr, 3 fills bArr2, and so on up to
      // 6 filling bArr5, and every other id is skipped.
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            if (fieldId != 5) {
              if (fieldId != 6) {
                SafeParcelReader.skipUnknownField(parcel, header);
              } else {
                bArr5 = SafeParcelReader.createByteArray(parcel, header);
              }
            } else {
              bArr4 = SafeParcelReader.createByteArray(parcel, header);
            }
          } else {
            bArr3 = SafeParcelReader.createByteArray(parcel, header);
          }
        } else {
          bArr2 = SafeParcelReader.createByteArray(parcel, header);
        }
      } else {
        bArr = SafeParcelReader.createByteArray(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Any of the five arrays may be null when its field was absent; the ones that were present are
    // passed exactly as the reader returned them.
    return new AuthenticatorAssertionResponse(bArr, bArr2, bArr3, bArr4, bArr5);
  }

  /**
   * The new array has the requested length, and all of its slots are null.
   */
  @Override
  public final Object[] newArray(int i) {
    return new AuthenticatorAssertionResponse[i];
  }
}
