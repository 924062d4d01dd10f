// Stand-in for the builder of the Play Games library's renamed client record wrapper (qg).
package com.google.android.libraries.play.games.internal;

public final class pg {
    private final qg m = new qg();

    public pg n(tg client) {
        m.client = client.zzv();
        return this;
    }

    public qg zzv() {
        return m;
    }
}
