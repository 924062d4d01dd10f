// Stand-in for Play Games' row view of an achievement (games v2 is not served).
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public class AchievementRef extends DataBufferRef implements Achievement {
    public AchievementRef(DataHolder holder, int row) {
        super(holder, row);
    }
}
