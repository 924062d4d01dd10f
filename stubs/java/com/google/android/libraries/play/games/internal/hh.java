// Stand-in for the Play Games library's renamed client info message: values by extension.
package com.google.android.libraries.play.games.internal;

import java.util.HashMap;
import java.util.Map;

public final class hh {
    final Map<ij, Object> extensions = new HashMap<>();

    public static gh G() {
        return new gh();
    }
}
