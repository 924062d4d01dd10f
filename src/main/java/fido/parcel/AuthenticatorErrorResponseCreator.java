package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;

import parcel.ParcelReader;

/**
 * Rebuilds AuthenticatorErrorResponse from an int at field 2 and a string at field 3.
 */
public final class AuthenticatorErrorResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    // With field 2 missing the int is 0; with field 3 missing the string is null.
    int i = 0;
    String str = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          ParcelReader.skipUnknownField(parcel, header);
        } else {
          str = ParcelReader.createString(parcel, header);
        }
      } else {
        i = ParcelReader.readInt(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new AuthenticatorErrorResponse(i, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AuthenticatorErrorResponse[i];
  }
}
