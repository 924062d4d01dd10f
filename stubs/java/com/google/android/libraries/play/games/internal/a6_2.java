// Stand-in for the Play Games library's renamed Ulex builder that writes network status into events.
package com.google.android.libraries.play.games.internal;

import java.util.ArrayList;
import java.util.List;

public final class a6_2 implements y5_2 {
    private final Object networkStatus;
    private final List<z5_2> systems = new ArrayList<>();
    private final u5_2 sink = new u5_2();

    private a6_2(Object networkStatus) {
        this.networkStatus = networkStatus;
    }

    /** A builder whose events carry the given network status (an n7_2). */
    public static y5_2 b(Object networkStatus) {
        return new a6_2(networkStatus);
    }

    @Override
    public x5_2 a() {
        return new u5_2(networkStatus, new ArrayList<>(systems));
    }

    @Override
    public void b(t5_2 logSystem, o7_2 converter) {
        systems.add(new z5_2(logSystem, sink, converter));
    }
}
