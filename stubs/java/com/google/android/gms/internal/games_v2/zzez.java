// Stand-in for Play Games' log helper (games v2 is not served).
package com.google.android.gms.internal.games_v2;

import android.util.Log;

public final class zzez {
    private zzez() {
    }

    public static void zzc(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzd(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
