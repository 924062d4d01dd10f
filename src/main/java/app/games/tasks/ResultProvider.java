/*
 * Keeps the zzan given at construction and returns that same object from zzb().
 */
package app.games.tasks;

import com.google.android.gms.games.internal.zzb;
import com.google.android.gms.internal.games_v2.zzan;

public final class ResultProvider extends zzb {
    public final zzan delegate;

    public ResultProvider(zzan proxy) {
        this.delegate = proxy;
    }

    @Override
    public final zzan zzb() {
        return delegate;
    }
}
