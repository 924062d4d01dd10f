/*
 * Rebuilds an AchievementEntity from a safe-parcel encoded Parcel. createFromParcel reads the
 * object header to learn where the object ends. It then loops over field headers, dispatching on
 * field ids 1 to 18 to fill local variables. Finally it checks that it stopped at the end and
 * calls the entity constructor. newArray supplies typed arrays for the Parcelable.Creator
 * contract.
 */
package games.achievement;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.achievement.AchievementEntity;

public final class AchievementEntityCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AchievementEntity[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel offset where this object's data ends; the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        Uri uri = null;
        String str4 = null;
        Uri uri2 = null;
        String str5 = null;
        String str6 = null;
        PlayerEntity playerEntity = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        long j2 = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Defaults apply when a field is absent: null for objects, 0 for ints and longs, and -1.0
        // for this float, which is field 17.
        float f = -1.0f;
        // Fields may arrive in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // Fields 5 and 7 are both Uri values decoded with Uri.CREATOR, while field 11
                    // uses PlayerEntity.CREATOR.
                    uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 6:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    uri2 = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 8:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    str6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    playerEntity = (PlayerEntity) SafeParcelReader.createParcelable(parcel, header, PlayerEntity.CREATOR);
                    break;
                case 12:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    str7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 16:
                    j2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 18:
                    str8 = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids outside 1 to 18 are skipped by their encoded size, so a parcel carrying
                // extra field ids still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails with an exception unless reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 1 through 18; for example, field 9 (i2) is the ninth
        // argument and field 17 (f) is the seventeenth.
        return new AchievementEntity(str, i, str2, str3, uri, str4, uri2, str5, i2, str6, playerEntity, i3, i4, str7, j, j2, f, str8);
    }
}
