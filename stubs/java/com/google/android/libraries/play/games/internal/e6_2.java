// Stand-in for the Play Games library's renamed event factory.
package com.google.android.libraries.play.games.internal;

public final class e6_2 {
    private e6_2() {
    }

    /** A background event from its builder. */
    public static m6_2 g(d8_2 builder) {
        return new m6_2(builder);
    }
}
