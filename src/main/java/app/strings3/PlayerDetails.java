package app.strings3;

import com.google.android.gms.common.api.l_2;
import com.google.android.gms.games.internal.player.StockProfileImage;

/**
 * Read-only view of a player's level range, profile image, display name and visibility flags.
 */
public interface PlayerDetails extends l_2 {

    int getLevelNumber();
    int getMinXp();
    int getMaxXp();
    StockProfileImage getProfileImage();
    String getDisplayName();

    boolean isProfileVisible();
    boolean hasIconImage();
    boolean hasHiResImage();
    boolean isDiscoverable();
    boolean isVerified();
    boolean isNewPlayer();
    boolean isMuted();
    boolean isPrivateProfile();
}
