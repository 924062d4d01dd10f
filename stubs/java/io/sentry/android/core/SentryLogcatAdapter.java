// Stand-in for the error-report SDK's logcat adapter under its public name; n1_2 is the same
// adapter under its renamed name, so this one hands on to it.
package io.sentry.android.core;

public final class SentryLogcatAdapter {

    private SentryLogcatAdapter() {
    }

    public static int d(String tag, String message) {
        return n1_2.d(tag, message);
    }

    public static int e(String tag, String message) {
        return n1_2.e(tag, message);
    }

    public static int e(String tag, String message, Throwable throwable) {
        return n1_2.e(tag, message, throwable);
    }

    public static int g(String tag, String message, Throwable throwable) {
        return n1_2.g(tag, message, throwable);
    }
}
