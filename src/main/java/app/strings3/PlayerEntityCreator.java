/*
 * Decodes a PlayerEntity from a SafeParcel-formatted Parcel and makes typed arrays for
 * Parcelable.Creator. createPlayerEntity first reads the object header to find where this object's
 * bytes end. It then reads one field header at a time and dispatches on the field id into a local
 * variable. Unknown ids are skipped. After checking that reading stopped exactly at the end, it
 * passes all 24 locals to the PlayerEntity constructor.
 */
package app.strings3;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.PlayerLevelInfo;
import com.google.android.gms.games.internal.player.MostRecentGameInfoEntity;
import com.google.android.gms.games.zza;
import com.google.android.gms.games.zzt;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public abstract class PlayerEntityCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // The array is typed PlayerEntity[] even though the declared return type is Object[].
        return new PlayerEntity[i];
    }

    // Reads a PlayerEntity from its parcel fields; unknown fields are skipped.
    public PlayerEntity createPlayerEntity(Parcel parcel) {
        // The returned value is the parcel position where this object's data stops; the loop below
        // reads until the position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field absent from the parcel keeps the default set here: null for objects, 0 for
        // numbers and false for flags.
        String stringField1 = null;
        String stringField2 = null;
        Uri uriField3 = null;
        Uri uriField4 = null;
        String stringField8 = null;
        String stringField9 = null;
        String stringField14 = null;
        MostRecentGameInfoEntity mostRecentGameInfoEntity = null;
        PlayerLevelInfo playerLevelInfo = null;
        String stringField20 = null;
        String stringField21 = null;
        Uri uriField22 = null;
        String stringField23 = null;
        Uri uriField24 = null;
        String stringField25 = null;
        zzt parcelableField33 = null;
        // Unlike the other longs, field 29 defaults to -1, so an entity decoded without field 29
        // carries -1 rather than 0.
        long longField29 = -1;
        zza parcelableField35 = null;
        long longField5 = 0;
        int intField6 = 0;
        boolean flagField18 = false;
        boolean flagField19 = false;
        boolean flagField36 = false;
        long longField7 = 0;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value, so the
        // last occurrence wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 10 to 13, 17, 26 to 28, 30 to 32, 34 and anything above 36 have no case here and
            // fall to the default branch.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    stringField1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // Nested parcelables such as this Uri are decoded by the creator passed in and
                    // then cast to the field's type.
                    uriField3 = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    uriField4 = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 5:
                    longField5 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    intField6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    longField7 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    stringField9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    stringField14 = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    mostRecentGameInfoEntity = (MostRecentGameInfoEntity) SafeParcelReader.createParcelable(parcel, header, MostRecentGameInfoEntity.CREATOR);
                    break;
                case 16:
                    playerLevelInfo = (PlayerLevelInfo) SafeParcelReader.createParcelable(parcel, header, PlayerLevelInfo.CREATOR);
                    break;
                case 18:
                    flagField18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    flagField19 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 20:
                    stringField20 = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    stringField21 = SafeParcelReader.createString(parcel, header);
                    break;
                case 22:
                    uriField22 = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 23:
                    stringField23 = SafeParcelReader.createString(parcel, header);
                    break;
                case 24:
                    uriField24 = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 25:
                    stringField25 = SafeParcelReader.createString(parcel, header);
                    break;
                case 29:
                    longField29 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 33:
                    parcelableField33 = (zzt) SafeParcelReader.createParcelable(parcel, header, zzt.CREATOR);
                    break;
                case 35:
                    parcelableField35 = (zza) SafeParcelReader.createParcelable(parcel, header, zza.CREATOR);
                    break;
                case 36:
                    flagField36 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping uses the size in the header, which keeps the position aligned so
                    // known fields after an unknown one are still read correctly.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This fails if reading stopped anywhere other than end, for example when the last field's
        // size runs past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in ascending field-id order, whatever order the fields had in the parcel.
        // For example, a parcel holding only field 1 and field 29 = 42 gives an entity with
        // stringField1 set, longField29 equal to 42, and every other value at its default.
        return new PlayerEntity(stringField1, stringField2, uriField3, uriField4, longField5, intField6, longField7, stringField8, stringField9, stringField14, mostRecentGameInfoEntity, playerLevelInfo, flagField18, flagField19, stringField20, stringField21, uriField22, stringField23, uriField24, stringField25, longField29, parcelableField33, parcelableField35, flagField36);
    }
}
