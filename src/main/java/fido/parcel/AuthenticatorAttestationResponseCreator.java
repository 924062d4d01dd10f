/*
 * Decodes an AuthenticatorAttestationResponse from a safe-parcel Parcel. Ids 2, 3 and 4 are byte
 * arrays and id 5 is a string array, and all four go to the constructor in id order.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthenticatorAttestationResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    byte[] bArr = null;
    byte[] bArr2 = null;
    byte[] bArr3 = null;
    String[] strArr = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            if (fieldId != 5) {
              SafeParcelReader.skipUnknownField(parcel, header);
            } else {
              // Id 5 is the only non-byte-array field, so it uses createStringArray. Reading it
              // with the byte-array reader would misinterpret the field's payload.
              strArr = SafeParcelReader.createStringArray(parcel, header);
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
    // Absent fields arrive as null; when an id repeats, the last occurrence wins.
    return new AuthenticatorAttestationResponse(bArr, bArr2, bArr3, strArr);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AuthenticatorAttestationResponse[i];
  }
}
