/*
 * Decodes a PlayerLevelInfo from a safe-parcel object with two longs under ids 1 and 2 and two
 * nested PlayerLevel values under ids 3 and 4. They are passed to the constructor in that order,
 * and newArray builds PlayerLevelInfo arrays.
 */
package app.strings3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.PlayerLevel;
import com.google.android.gms.games.PlayerLevelInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlayerLevelInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        PlayerLevel firstLevel;
        PlayerLevel secondLevel;
        long firstLong;
        long secondLong;
        int end = SafeParcelReader.validateObjectHeader(in);
        firstLong = 0;
        secondLong = 0;
        firstLevel = null;
        secondLevel = null;
        // Missing fields keep 0 or null, a repeated id keeps its last value, and any other id is
        // skipped by its recorded size.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstLong = SafeParcelReader.readLong(in, header);
                    break;
                case 2:
                    secondLong = SafeParcelReader.readLong(in, header);
                    break;
                case 3:
                    // Nested levels are decoded by PlayerLevel.CREATOR from the bytes inside this
                    // field.
                    firstLevel = SafeParcelReader.createParcelable(in, header, PlayerLevel.CREATOR);
                    break;
                case 4:
                    secondLevel = SafeParcelReader.createParcelable(in, header, PlayerLevel.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws ParseException unless reading finished exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new PlayerLevelInfo(firstLong, secondLong, firstLevel, secondLevel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlayerLevelInfo[size];
    }
}
