// Stand-in for the Play Games library's renamed converter of event data into the Input SDK's parameters.
package com.google.android.libraries.play.games.internal;

public final class i7_2 implements m7_2 {
    /** The event's parameters: the action it reports. */
    public static Object a(f6_2 data) {
        return data.action;
    }
}
