// Stand-in for the Play Games library's renamed telemetry log (Ulex): makes events and flushes them.
package com.google.android.libraries.play.games.internal;

public interface x5_2 {
    /** Starts an event caused by the given one; the factory makes it from its builder. */
    Object a(zzam cause, c8_2 factory);

    /** Flushes what was logged. */
    void zzb();
}
