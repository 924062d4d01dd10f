/*
 * Waits on a background thread for completion signals from a set of objects. onStartLoading
 * empties the semaphore and forces a load. loadInBackground passes this object to h on each
 * element of apis, counts the true answers, and waits up to five seconds for that many permits.
 * onComplete supplies those permits one at a time, and the result is always null.
 */
package signin;

import android.content.Context;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.internal.q_2;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import loader.BackgroundLoader;

public final class SemaphoreResult extends BackgroundLoader implements q_2 {
    public final Set apis;
    public final Semaphore semaphore = new Semaphore(0);

    public SemaphoreResult(Context context, Set set) {
        super(context);
        this.apis = set;
    }

    @Override
    public final void onStartLoading() {
        // Drop permits left from an earlier load so they cannot end this wait early.
        this.semaphore.drainPermits();
        forceLoad();
    }

    @Override
    public final Object loadInBackground() {
        Iterator it = this.apis.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (((f_2) it.next()).h(this)) {
                i++;
            }
        }
        try {
            this.semaphore.tryAcquire(i, 5, TimeUnit.SECONDS);
            return null;
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public final void onComplete() {
        this.semaphore.release();
    }
}
