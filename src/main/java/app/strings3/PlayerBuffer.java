/*
 * Data buffer over player rows, where each get(i) wraps row i of the shared DataHolder in a new
 * PlayerRef.
 */
package app.strings3;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerRef;

public class PlayerBuffer extends com.google.android.gms.common.data.AbstractDataBuffer {

    public PlayerBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public Player get(int i) {
        return new PlayerRef(mDataHolder, i, null);
    }
}
