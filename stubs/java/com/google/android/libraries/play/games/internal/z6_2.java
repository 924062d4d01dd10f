// Stand-in for the Play Games library's renamed telemetry session set-up (log source, client and
// device data); a(...) starts it, b() gives the session.
package com.google.android.libraries.play.games.internal;

import android.content.Context;

public final class z6_2 {
    final String logSource;
    final String client;
    boolean upload;

    private z6_2(String logSource, String client) {
        this.logSource = logSource;
        this.client = client;
    }

    public static z6_2 a(Context context, String logSource, String client, o8_2 platform,
            long androidId, String extra, String networkOperator, boolean background) {
        return new z6_2(logSource, client);
    }

    /** Whether events are uploaded. */
    public z6_2 a(boolean upload) {
        this.upload = upload;
        return this;
    }

    public z6_2 b() {
        return this;
    }
}
