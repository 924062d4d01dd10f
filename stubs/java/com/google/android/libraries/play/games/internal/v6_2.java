// Stand-in for the Play Games library's renamed signal strength source.
package com.google.android.libraries.play.games.internal;

public interface v6_2 {
    /** Where no signal strength is read. */
    final class a {
        private a() {
        }

        public static v6_2 a() {
            return new v6_2() {
            };
        }
    }
}
