// Stand-in for the builder of the Play Games library's renamed input id message (d1_2).
package com.google.android.libraries.play.games.internal;

public final class c0_2 {
    private final d1_2 m = new d1_2();

    public c0_2 n(String name) {
        m.name = name;
        return this;
    }

    public c0_2 o(long id) {
        m.id = id;
        return this;
    }

    public d1_2 zzv() {
        d1_2 built = new d1_2();
        built.name = m.name;
        built.id = m.id;
        return built;
    }
}
