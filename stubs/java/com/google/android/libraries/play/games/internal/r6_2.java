// Stand-in for the Play Games library's renamed network info source.
package com.google.android.libraries.play.games.internal;

import android.net.NetworkInfo;

public interface r6_2 {
    NetworkInfo zza();

    /** Where no connectivity service is: no network info. */
    final class a {
        private a() {
        }

        public static r6_2 a() {
            return () -> null;
        }
    }
}
