// Stand-in for Play Games' row view of a game (games v2 is not served).
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public class GameRef extends DataBufferRef implements Game {
    public GameRef(DataHolder holder, int row) {
        super(holder, row);
    }
}
