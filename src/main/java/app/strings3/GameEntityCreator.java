/*
 * Reads a GameEntity in one of two parcel layouts, and createFromParcel always routes through this
 * choice. When either GameEntity check passes, decoding goes to the tagged reader in
 * BaseGameEntityCreator; otherwise the values are read positionally in a fixed order.
 */
package app.strings3;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.games.GameEntity;

public final class GameEntityCreator extends BaseGameEntityCreator {

    @Override
    public final GameEntity createGameEntityFromParcel(Parcel parcel) {
        boolean versionCheck = GameEntity.Q1(GameEntity.O1());
        // The class-name check runs only when the first check has failed.
        boolean classCheck = !versionCheck && GameEntity.R1(GameEntity.class.getCanonicalName());
        if (versionCheck || classCheck) {
            return super.createGameEntityFromParcel(parcel);
        } else {
            // plain legacy layout, read field by field in a fixed order
            String appId = parcel.readString();
            String displayName = parcel.readString();
            String description = parcel.readString();
            String developerName = parcel.readString();
            String category = parcel.readString();
            String subtitle = parcel.readString();
            String iconImageUriString = parcel.readString();
            // Each URI travels as a string, and a null string stays a null Uri instead of being
            // parsed.
            Uri iconImageUri = iconImageUriString == null ? null : Uri.parse(iconImageUriString);

            String hiResImageUriString = parcel.readString();
            Uri hiResImageUri = hiResImageUriString == null ? null : Uri.parse(hiResImageUriString);

            String featuredImageUriString = parcel.readString();
            Uri featuredImageUri = featuredImageUriString == null ? null : Uri.parse(featuredImageUriString);

            // Booleans are sent as ints, and only a positive value reads as true, so 0 or -1 both
            // give false.
            boolean isPlayEnabled = parcel.readInt() > 0;
            boolean isInstanceAvailable = parcel.readInt() > 0;
            String primaryCategory = parcel.readString();
            int minPlayers = parcel.readInt();
            int maxPlayers = parcel.readInt();
            int achievementTotalCount = parcel.readInt();
            // This layout ends after the achievement count, so the ten later constructor arguments
            // get false or null.
            return new GameEntity(appId, displayName, description, developerName, category, subtitle, iconImageUri, hiResImageUri, featuredImageUri, isPlayEnabled, isInstanceAvailable, primaryCategory, minPlayers, maxPlayers, achievementTotalCount, false, false, null, null, null, false, false, false, null, false);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createGameEntityFromParcel(parcel);
    }
}
