// Stand-in for the Play services preconditions helper (renamed j_2): argument, state, null and
// thread checks that throw as their names say.
package com.google.android.gms.common.internal;

import android.os.Looper;
import android.text.TextUtils;

public final class j_2 {

    private j_2() {
    }

    /** Checks an argument. */
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Checks an argument, with the message. */
    public static void b(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Checks that the caller is not on the main thread. */
    public static void e(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** Checks that a string is not empty, and returns it. */
    public static String f(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** Checks that a string is not empty, with the message, and returns it. */
    public static String g(String string, Object message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    /** Checks that a reference is not null, and returns it. */
    public static <T> T l(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** Checks that a reference is not null, with the message, and returns it. */
    public static <T> T m(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Checks a state. */
    public static void p(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Checks a state, with the message. */
    public static void q(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
