/*
 * Each call to zza() returns a new ServiceRequestHandler bound to the GamesClient stored at
 * construction.
 */
package app.games.tasks;

import com.google.android.gms.internal.games_v2.zzaj;
import com.google.android.gms.internal.games_v2.zzak;

public final class ClientFactory extends zzak {
    public final GamesClient client;

    public ClientFactory(GamesClient games) {
        this.client = games;
    }

    @Override
    public final zzaj zza() {
        return new ServiceRequestHandler(client);
    }
}
