/*
 * Pairs a GameData with an f_2 resource. release() releases only the f_2 and throws
 * NullPointerException if that resource is null.
 */
package app.strings3;

import app.data3.GameData;
import com.google.android.gms.common.api.Releasable;
import app.data3.f_2;

public class ResourceHolder implements Releasable {

    public final GameData gameData;
    public final f_2 resource;

    public ResourceHolder(GameData gameData, f_2 leaderboardScoreBuffer) {
        this.gameData = gameData;
        this.resource = leaderboardScoreBuffer;
    }

    @Override
    public void release() {
        resource.release();
    }
}
