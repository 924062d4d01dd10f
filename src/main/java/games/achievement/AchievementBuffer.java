/*
 * Exposes each DataHolder row as an AchievementRef; get(i) makes a view over row i.
 */
package games.achievement;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementRef;

import com.google.android.gms.common.data.AbstractDataBuffer;

public class AchievementBuffer extends AbstractDataBuffer {
    public AchievementBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public Achievement get(int i) {
        // A fresh view is created on each call; none is cached.
        return new AchievementRef(this.mDataHolder, i);
    }
}
