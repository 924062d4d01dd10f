package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zze;

import parcel.ParcelReader;

/**
 * Rebuilds a zze from two byte arrays. Field 1 becomes the first constructor argument and field 2
 * the second.
 */
public final class ByteArrayPairCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    // Both stay null when their field is absent. A repeated field keeps only its last value.
    byte[] bArr = null;
    byte[] bArr2 = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          ParcelReader.skipUnknownField(parcel, header);
        } else {
          bArr2 = ParcelReader.createByteArray(parcel, header);
        }
      } else {
        bArr = ParcelReader.createByteArray(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new zze(bArr, bArr2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zze[i];
  }
}
