/*
 * Decodes a zze from a safe-parcel Parcel by reading byte arrays from field ids 1 and 2.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zze;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteArrayPairCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    byte[] bArr = null;
    byte[] bArr2 = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      // Unlike most creators here, numbering starts at 1: id 1 fills bArr and id 2 fills bArr2.
      if (fieldId != 1) {
        if (fieldId != 2) {
          SafeParcelReader.skipUnknownField(parcel, header);
        } else {
          bArr2 = SafeParcelReader.createByteArray(parcel, header);
        }
      } else {
        bArr = SafeParcelReader.createByteArray(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The arrays are passed in id order and may be null when absent.
    return new zze(bArr, bArr2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zze[i];
  }
}
