/*
 * Rebuilds an AuthenticationExtensionsClientOutputs from a safe-parcel encoded Parcel. The object
 * header gives the end offset, then each field header is read and dispatched by id: id 1 goes to a
 * UvmEntries and id 2 to a zze, each built by its own CREATOR.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.zze;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthenticationExtensionsClientOutputsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    UvmEntries uvmEntries = null;
    zze byteArrayPair = null;
    // Fields can come in any order. A missing id leaves its value null, a repeated id overwrites
    // the earlier value, and any other id is skipped so the position stays aligned with the next
    // header.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          SafeParcelReader.skipUnknownField(parcel, header);
        } else {
          byteArrayPair = (zze) SafeParcelReader.createParcelable(parcel, header, zze.CREATOR);
        }
      } else {
        uvmEntries = (UvmEntries) SafeParcelReader.createParcelable(parcel, header, UvmEntries.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Either argument may be null when its field was not present.
    return new AuthenticationExtensionsClientOutputs(uvmEntries, byteArrayPair);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AuthenticationExtensionsClientOutputs[i];
  }
}
