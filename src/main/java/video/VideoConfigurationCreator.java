package video;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.video.VideoConfiguration;

import parcel.ParcelReader;

public final class VideoConfigurationCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    int firstValue = 0;
    int secondValue = 0;
    boolean firstOption = false;
    boolean secondOption = false;
    boolean thirdOption = false;
    // Fields may come in any order. A missing one stays 0 or false, and a repeated id keeps its
    // last value.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      if (fieldId == 1) {
        firstValue = ParcelReader.readInt(parcel, header);
      } else if (fieldId == 2) {
        secondValue = ParcelReader.readInt(parcel, header);
      } else if (fieldId == 7) {
        firstOption = ParcelReader.readBoolean(parcel, header);
      } else if (fieldId == 8) {
        secondOption = ParcelReader.readBoolean(parcel, header);
      } else if (fieldId == 9) {
        thirdOption = ParcelReader.readBoolean(parcel, header);
      } else {
        ParcelReader.skipUnknownField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new VideoConfiguration(firstValue, secondValue, firstOption, secondOption, thirdOption);
  }

  @Override
  public final Object[] newArray(int i) {
    // Returns an array of nulls of length i, as Parcelable.Creator requires.
    return new VideoConfiguration[i];
  }
}
