/*
 * Rebuilds a PlayerLevel from field 1 (int) and fields 2 and 3 (longs), skipping any other id.
 * Missing fields stay 0.
 */
package app.strings3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.PlayerLevel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlayerLevelCreator implements Parcelable.Creator<PlayerLevel> {
    @Override // android.os.Parcelable.Creator
    public final PlayerLevel createFromParcel(Parcel parcel) {
        long longField3 = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longField2 = 0;
        int intField1 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                intField1 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                longField2 = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                longField3 = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Fails unless reading ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlayerLevel(intField1, longField2, longField3);
    }

    @Override // android.os.Parcelable.Creator
    public final PlayerLevel[] newArray(int i) {
        return new PlayerLevel[i];
    }
}
