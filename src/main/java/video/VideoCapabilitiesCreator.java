/*
 * Rebuilds a VideoCapabilities from a safe-parcel stream. It walks tagged fields up to the end
 * offset given in the object header, then passes the collected values to the constructor: booleans
 * from ids 1 to 3 and arrays from ids 4 and 5.
 */
package video;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.video.VideoCapabilities;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VideoCapabilitiesCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean[] firstModes = null;
    boolean[] secondModes = null;
    boolean firstCapability = false;
    boolean secondCapability = false;
    boolean thirdCapability = false;
    // Fields may arrive in any order. An id that appears twice keeps its last value, and an id
    // never seen leaves its default of false or null.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        firstCapability = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId == 2) {
        secondCapability = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId == 3) {
        thirdCapability = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId == 4) {
        firstModes = SafeParcelReader.createBooleanArray(parcel, header);
      } else if (fieldId == 5) {
        secondModes = SafeParcelReader.createBooleanArray(parcel, header);
      } else {
        // Unrecognized ids are skipped by their encoded size, so extra fields from a newer writer
        // do not break parsing.
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new VideoCapabilities(firstCapability, secondCapability, thirdCapability, firstModes, secondModes);
  }

  @Override
  public final Object[] newArray(int i) {
    return new VideoCapabilities[i];
  }
}
