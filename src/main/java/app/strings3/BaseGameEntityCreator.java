/*
 * Decodes a GameEntity from a safe-parcel stream, which is a run of tagged fields bounded by an
 * object header. createGameEntityFromParcel starts every value at null, false or 0. It overwrites
 * each value whose field id, from 1 to 25, appears in the stream, and skips ids it does not know.
 * It then passes all twenty-five values to the GameEntity constructor. createFromParcel is left to
 * subclasses: GameEntityCreator supplies it and calls this method when its checks pass.
 */
package app.strings3;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public abstract class BaseGameEntityCreator implements Parcelable.Creator {

    /**
     * Reads one GameEntity. The parcel must be positioned at the object's header, and when the
     * method returns it sits at the object's end.
     */
    public GameEntity createGameEntityFromParcel(Parcel parcel) {
        String appId = null;
        String displayName = null;
        String description = null;
        String developerName = null;
        String category = null;
        String subtitle = null;
        Uri iconImageUri = null;
        Uri hiResImageUri = null;
        Uri featuredImageUri = null;
        String themeColor = null;
        String singleplayerPackageName = null;
        String championshipsOwnerId = null;
        String primaryCategory = null;
        String promoText = null;

        boolean isPlayEnabled = false;
        boolean isInstanceAvailable = false;
        int minPlayers = 0;
        int maxPlayers = 0;
        int achievementTotalCount = 0;
        boolean isOfflineEnabled = false;
        boolean isRealTimeEnabled = false;
        boolean isWatchingEnabled = false;
        boolean isTurnBasedEnabled = false;
        boolean isClockEnabled = false;
        boolean isBase64Enabled = false;

        // validateObjectHeader reads the header and returns the position where this object's data
        // ends. The loop below stops there, so data written after the object is not consumed.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields may arrive in any order and may be missing. A missing field keeps its default, so
        // a parcel without field 14 yields maxPlayers 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The header's id picks the target variable, and its recorded size drives the read
            // helper. If an id appears twice, the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    appId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    developerName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    category = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    subtitle = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    // Image URIs arrive as nested parcelables decoded through Uri.CREATOR, whereas
                    // the legacy path in GameEntityCreator reads them as plain strings.
                    iconImageUri = SafeParcelReader.createParcelable(parcel, header,
                            Uri.CREATOR);
                    break;
                case 8:
                    hiResImageUri = SafeParcelReader.createParcelable(parcel, header,
                            Uri.CREATOR);
                    break;
                case 9:
                    featuredImageUri = SafeParcelReader.createParcelable(parcel, header,
                            Uri.CREATOR);
                    break;
                case 10:
                    isPlayEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    isInstanceAvailable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    primaryCategory = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    minPlayers = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    maxPlayers = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    achievementTotalCount = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    isOfflineEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 17:
                    isRealTimeEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    themeColor = SafeParcelReader.createString(parcel, header);
                    break;
                case 19:
                    singleplayerPackageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 20:
                    championshipsOwnerId = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    isTurnBasedEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 22:
                    isWatchingEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 23:
                    isClockEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 24:
                    promoText = SafeParcelReader.createString(parcel, header);
                    break;
                case 25:
                    isBase64Enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids are skipped by their recorded size, so a parcel carrying extra
                // fields still decodes.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws SafeParcelReader.ParseException if the reads did not leave the position exactly
        // at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in field id order from 1 to 25, even though the locals above are declared
        // in a different order.
        return new GameEntity(
                appId, displayName, description, developerName, category,
                subtitle, iconImageUri, hiResImageUri, featuredImageUri,
                isPlayEnabled, isInstanceAvailable, primaryCategory,
                minPlayers, maxPlayers, achievementTotalCount, isOfflineEnabled,
                isRealTimeEnabled, themeColor, singleplayerPackageName,
                championshipsOwnerId, isTurnBasedEnabled, isWatchingEnabled,
                isClockEnabled, promoText, isBase64Enabled);
    }

    /**
     * Final, so every subclass produces GameEntity arrays.
     */
    @Override
    public final Object[] newArray(int size) {
        return new GameEntity[size];
    }
}
