// Stand-in for Play Games' name lookup for a state or slot code (games v2 is not served); the
// stand-in names a code by its number.
package com.google.android.gms.internal.games_v2;

public final class zzah {
    private zzah() {
    }

    public static String zza(int code) {
        return String.valueOf(code);
    }
}
