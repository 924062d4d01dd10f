// Stand-in for Play Games' row view of a player (games v2 is not served).
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public class PlayerRef extends DataBufferRef implements Player {
    public final String columnPrefix;

    public PlayerRef(DataHolder holder, int row, String columnPrefix) {
        super(holder, row);
        this.columnPrefix = columnPrefix;
    }
}
