// Stand-in for the Play Games library's renamed logger (a Flogger-style logger for one class).
package com.google.android.libraries.play.games.internal;

import android.util.Log;

public final class ib_2 {
    private final String name;

    private ib_2(String name) {
        this.name = name;
    }

    /** The logger of the named class. */
    public static ib_2 j(String className) {
        return new ib_2(className);
    }

    /** A log call at warning level. */
    public xb_2 d() {
        return new fb_2(name, Log.WARN);
    }

    /** A log call at info level. */
    public xb_2 b() {
        return new fb_2(name, Log.INFO);
    }
}
