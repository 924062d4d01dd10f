/*
 * Reads a VideoConfiguration back from a safe-parcel stream. Two ints come from field ids 1 and 2
 * and three booleans from ids 7, 8 and 9, and all five are then passed to the constructor.
 */
package video;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.video.VideoConfiguration;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VideoConfigurationCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int firstValue = 0;
    int secondValue = 0;
    boolean firstOption = false;
    boolean secondOption = false;
    boolean thirdOption = false;
    // Ids 3 to 6, and any others, fall to skipUnknownField. Absent fields keep 0 or false, and a
    // repeated id overwrites the earlier value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        firstValue = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId == 2) {
        secondValue = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId == 7) {
        firstOption = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId == 8) {
        secondOption = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId == 9) {
        thirdOption = SafeParcelReader.readBoolean(parcel, header);
      } else {
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Confirms the loop stopped exactly at the header's end offset before the object is built.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new VideoConfiguration(firstValue, secondValue, firstOption, secondOption, thirdOption);
  }

  @Override
  public final Object[] newArray(int i) {
    return new VideoConfiguration[i];
  }
}
