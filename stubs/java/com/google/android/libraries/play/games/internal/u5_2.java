// Stand-in for the Play Games library's renamed telemetry log (Ulex): each logged event gets an
// entry from every registered log system and is written to logcat; kept until flushed.
package com.google.android.libraries.play.games.internal;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class u5_2 implements x5_2, w5_2 {
    private final Object networkStatus;
    private final List<z5_2> systems;
    private final List<zzam> pending = new ArrayList<>();

    /** A log without log systems. */
    public u5_2() {
        this(null, new ArrayList<>());
    }

    u5_2(Object networkStatus, List<z5_2> systems) {
        this.networkStatus = networkStatus;
        this.systems = systems;
    }

    @Override
    public Object a(zzam cause, c8_2 factory) {
        return factory.a(new d8_2(this, cause));
    }

    zzam log(f6_2 event, zzam cause) {
        zzam logged = new zzam();
        for (z5_2 system : systems) {
            system.a(event, networkStatus, cause, logged);
        }
        Log.d("Ulex", event.action + " " + logged);
        pending.add(logged);
        return logged;
    }

    @Override
    public void zzb() {
        pending.clear();
    }
}
