// Stand-in for the error-report SDK's logcat adapter (renamed n1_2): each call logs to logcat.
package io.sentry.android.core;

import android.util.Log;

public final class n1_2 {

    private n1_2() {
    }

    /** Debug. */
    public static int d(String tag, String message) {
        return Log.d(tag, String.valueOf(message));
    }

    /** Error. */
    public static int e(String tag, String message) {
        return Log.e(tag, String.valueOf(message));
    }

    /** Error with its cause. */
    public static int e(String tag, String message, Throwable throwable) {
        return Log.e(tag, String.valueOf(message), throwable);
    }

    /** Warning. */
    public static int f(String tag, String message) {
        return Log.w(tag, String.valueOf(message));
    }

    /** Warning with its cause. */
    public static int g(String tag, String message, Throwable throwable) {
        return Log.w(tag, String.valueOf(message), throwable);
    }

    /** Info. */
    public static int i(String tag, String message) {
        return Log.i(tag, String.valueOf(message));
    }

    /** Error with its cause, from the games client. */
    public static int j(String tag, String message, Throwable throwable) {
        return Log.e(tag, String.valueOf(message), throwable);
    }
}
