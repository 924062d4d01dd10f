/*
 * Serves leaderboard entries from a DataHolder, wrapping each requested position in a new
 * LeaderboardScoreRef.
 */
package app.data3;

import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.data.AbstractDataBuffer;

public class LeaderboardScoreBuffer extends AbstractDataBuffer<LeaderboardScore> {
    public final BundleHolder playerBuffer;

    public LeaderboardScoreBuffer(DataHolder dataHolder) {
        super(dataHolder);
        // Built once from the holder's metadata and returned to every caller of getPlayerBuffer.
        playerBuffer = new BundleHolder(dataHolder.getMetadata());
    }

    @Override
    public LeaderboardScore get(int position) {
        return new LeaderboardScoreRef(mDataHolder, position);
    }

    public final BundleHolder getPlayerBuffer() {
        return playerBuffer;
    }
}
