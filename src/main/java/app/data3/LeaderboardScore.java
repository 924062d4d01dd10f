/*
 * Declares the accessors for one leaderboard entry: rank, score, timestamp, tag, score-holder
 * images and Player. Freezing is inherited from Freezable.
 */
package app.data3;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.games.Player;

import games.data.Freezable;

public interface LeaderboardScore extends Freezable {
    long getRank();

    String getDisplayRank();

    Uri getIconImageUri();

    /**
     * Both deprecated URL getters keep their names under code shrinking through KeepName.
     */
    @Deprecated
    @NonNull
    @KeepName
    String getScoreHolderIconImageUrl();

    Uri getHiResImageUri();

    @Deprecated
    @NonNull
    @KeepName
    String getScoreHolderHiResImageUrl();

    String getDisplayScore();

    long getRawScore();

    long getTimestamp();

    String getScoreTag();

    String getDisplayName();

    Player getPlayer();
}
