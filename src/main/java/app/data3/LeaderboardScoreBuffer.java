package app.data3;

import com.google.android.gms.common.data.DataHolder;

import games.data.DataBuffer;

public class LeaderboardScoreBuffer extends DataBuffer<LeaderboardScore> {
    public final BundleHolder playerBuffer;

    public LeaderboardScoreBuffer(DataHolder dataHolder) {
        super(dataHolder);
        // The player holder is built once here from the data holder.
        playerBuffer = new BundleHolder(dataHolder.M1());
    }

    @Override
    public LeaderboardScore get(int position) {
        return new LeaderboardScoreRef(dataHolder, position);
    }

    public final BundleHolder getPlayerBuffer() {
        return playerBuffer;
    }
}
