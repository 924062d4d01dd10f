// Stand-in for the Play Games library's renamed background event: set its action, then log it.
package com.google.android.libraries.play.games.internal;

public final class m6_2 extends f6_2 {
    private final d8_2 builder;

    m6_2(d8_2 builder) {
        this.builder = builder;
    }

    /** Sets the action the event reports. */
    public m6_2 a(hn action) {
        this.action = action;
        return this;
    }

    /** Logs the event; returns it as logged, to be the cause of later ones. */
    public zzam b() {
        return builder.log.log(this, builder.cause);
    }
}
