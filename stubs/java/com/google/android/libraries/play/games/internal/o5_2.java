// Stand-in for the Play Games library's renamed converter from a wire remapping status to the SDK's int.
package com.google.android.libraries.play.games.internal;

public final class o5_2 {
    private o5_2() {
    }

    /** The status as the SDK's int (1 modifiable, 2 not); the wire keeps the same numbers. */
    public static int a(int status) {
        return status;
    }
}
