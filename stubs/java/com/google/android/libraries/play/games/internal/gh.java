// Stand-in for the builder of the Play Games library's renamed client info message (hh).
package com.google.android.libraries.play.games.internal;

public final class gh {
    private final hh m = new hh();

    /** Sets an extension's value. */
    public gh o(ij extension, Object value) {
        m.extensions.put(extension, value);
        return this;
    }

    public hh zzv() {
        return m;
    }
}
