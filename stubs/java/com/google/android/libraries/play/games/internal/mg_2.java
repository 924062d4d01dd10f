// Stand-in for the Play Games library's renamed Google services settings reader: no such settings
// here, so the default.
package com.google.android.libraries.play.games.internal;

import android.content.ContentResolver;

public final class mg_2 {
    private mg_2() {
    }

    public static long c(ContentResolver resolver, String key, long defaultValue) {
        return defaultValue;
    }
}
