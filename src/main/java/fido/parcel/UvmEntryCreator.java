/*
 * Decodes a UvmEntry from a safe-parcel Parcel, reading an int from field 1 and shorts from fields
 * 2 and 3.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UvmEntry;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UvmEntryCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // All three values default to 0 when their field is missing.
    int i = 0;
    short s = 0;
    short s2 = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            SafeParcelReader.skipUnknownField(parcel, header);
          } else {
            // Field 3 goes into s2, the third constructor argument; field 2 goes into s, the
            // second.
            s2 = SafeParcelReader.readShort(parcel, header);
          }
        } else {
          s = SafeParcelReader.readShort(parcel, header);
        }
      } else {
        i = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new UvmEntry(i, s, s2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new UvmEntry[i];
  }
}
