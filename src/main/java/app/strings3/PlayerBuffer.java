package app.strings3;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerRef;

public class PlayerBuffer extends o3.a_2 {

    public PlayerBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public Player get(int i) {
        // Each call creates a new PlayerRef over row i of the holder.
        return new PlayerRef(a, i, null);
    }
}
