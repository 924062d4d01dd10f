// Stand-in for the builder of the Play Games library's renamed mouse settings message (r5_2).
package com.google.android.libraries.play.games.internal;

public final class q5_2 {
    private final r5_2 m = new r5_2();

    public q5_2 n(boolean active) {
        m.active = active;
        return this;
    }

    public q5_2 o(boolean visible) {
        m.visible = visible;
        return this;
    }

    public r5_2 zzv() {
        return m;
    }
}
