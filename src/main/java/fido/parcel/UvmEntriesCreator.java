/*
 * Decodes a UvmEntries from a safe-parcel Parcel whose field 1 holds a typed list of UvmEntry
 * values, each built by UvmEntry.CREATOR.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UvmEntriesCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null, rather than becoming an empty list, when field 1 is absent.
    ArrayList arrayList = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        // Each list element is decoded by UvmEntry.CREATOR in order, so a malformed element fails
        // the whole read.
        arrayList = SafeParcelReader.createTypedList(parcel, header, UvmEntry.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new UvmEntries(arrayList);
  }

  @Override
  public final Object[] newArray(int i) {
    return new UvmEntries[i];
  }
}
