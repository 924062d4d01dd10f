// Stand-in for the Play Games library's renamed telemetry log builder (Ulex builder).
package com.google.android.libraries.play.games.internal;

public interface y5_2 {
    /** Builds the log. */
    x5_2 a();

    /** Registers a log system with its converter. */
    void b(t5_2 logSystem, o7_2 converter);
}
