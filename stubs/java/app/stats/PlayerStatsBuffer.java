// Stand-in for Play Games' player stats buffer (games v2 is not served): each row seen as player
// stats.
package app.stats;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.PlayerStatsRef;

public final class PlayerStatsBuffer extends AbstractDataBuffer<PlayerStats> {
    public PlayerStatsBuffer(DataHolder holder) {
        super(holder);
    }

    @Override
    public PlayerStats get(int position) {
        return new PlayerStatsRef(mDataHolder, position);
    }
}
