package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;

import java.util.ArrayList;

import parcel.ParcelReader;

/**
 * Rebuilds UvmEntries from field 1, a typed list of UvmEntry read with UvmEntry.CREATOR.
 */
public final class UvmEntriesCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    // Stays null, not empty, when field 1 is absent. A repeated field 1 replaces the earlier list.
    ArrayList arrayList = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      if (ParcelReader.getFieldId(header) != 1) {
        ParcelReader.skipUnknownField(parcel, header);
      } else {
        arrayList = ParcelReader.createTypedList(parcel, header, UvmEntry.CREATOR);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new UvmEntries(arrayList);
  }

  @Override
  public final Object[] newArray(int i) {
    return new UvmEntries[i];
  }
}
