/*
 * Decodes an AuthenticatorSelectionCriteria from a safe-parcel Parcel, reading three string fields
 * (ids 2, 4, 5) and one boxed boolean (id 3).
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthenticatorSelectionCriteriaCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    // The value is a Boolean object rather than a primitive, so an absent field 3 stays null
    // instead of becoming false.
    Boolean bool = null;
    String str2 = null;
    String str3 = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            if (fieldId != 5) {
              SafeParcelReader.skipUnknownField(parcel, header);
            } else {
              str2 = SafeParcelReader.createString(parcel, header);
            }
          } else {
            str3 = SafeParcelReader.createString(parcel, header);
          }
        } else {
          bool = SafeParcelReader.readBooleanObject(parcel, header);
        }
      } else {
        str = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The constructor order differs from the id order: id 4 (str3) is the third argument and id 5
    // (str2) the fourth. For example, a parcel with only id 5 yields (null, null, null, value).
    return new AuthenticatorSelectionCriteria(str, bool, str3, str2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AuthenticatorSelectionCriteria[i];
  }
}
