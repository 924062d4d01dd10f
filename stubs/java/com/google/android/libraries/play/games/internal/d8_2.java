// Stand-in for the Play Games library's renamed event builder: the log it goes to and its cause.
package com.google.android.libraries.play.games.internal;

public final class d8_2 {
    final u5_2 log;
    final zzam cause;

    d8_2(u5_2 log, zzam cause) {
        this.log = log;
        this.cause = cause;
    }
}
