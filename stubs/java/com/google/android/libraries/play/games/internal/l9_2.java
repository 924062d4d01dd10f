// Stand-in for the Play Games library's renamed flag set-up, which registers the given packages.
package com.google.android.libraries.play.games.internal;

import android.content.Context;

public final class l9_2 {
    private l9_2() {
    }

    public static void b(Context context, String[] packages) {
    }
}
