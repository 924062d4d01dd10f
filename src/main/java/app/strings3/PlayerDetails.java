/*
 * Read-only contract for a level number, an XP range, a stock profile image, a display name and
 * eight boolean flags. As a Result it also exposes getStatus.
 */
package app.strings3;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.internal.player.StockProfileImage;

public interface PlayerDetails extends Result {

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
