/*
 * Declares the read accessors shared by row-backed and frozen games, with freezing inherited from
 * Freezable.
 */
package app.data3;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.games.Game;

import games.data.Freezable;

import java.util.ArrayList;

public interface GameData extends Freezable {
    String getName();

    String getDescription();

    Uri getHiResImageUri();

    /**
     * KeepName keeps this method's name when code shrinking runs.
     */
    @Deprecated
    @NonNull
    @KeepName
    String getIconImageUrl();

    int getTotalCount();

    ArrayList getCategories();

    Game getGame();
}
