/*
 * Decodes an AuthenticatorErrorResponse from a safe-parcel Parcel, reading an int from field 2 and
 * a string from field 3.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthenticatorErrorResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Defaults to 0 and stays 0 if field 2 is missing, so a missing code cannot be told apart from
    // an explicit 0.
    int i = 0;
    String str = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          SafeParcelReader.skipUnknownField(parcel, header);
        } else {
          str = SafeParcelReader.createString(parcel, header);
        }
      } else {
        i = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // str is null when field 3 was not present.
    return new AuthenticatorErrorResponse(i, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AuthenticatorErrorResponse[i];
  }
}
