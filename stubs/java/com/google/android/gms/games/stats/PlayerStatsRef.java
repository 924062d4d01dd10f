// Stand-in for Play Games' row view of player stats (games v2 is not served).
package com.google.android.gms.games.stats;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public class PlayerStatsRef extends DataBufferRef implements PlayerStats {
    public PlayerStatsRef(DataHolder holder, int row) {
        super(holder, row);
    }
}
