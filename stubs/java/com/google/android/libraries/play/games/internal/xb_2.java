// Stand-in for the Play Games library's renamed log call (Flogger-style: log site, then message).
package com.google.android.libraries.play.games.internal;

public abstract class xb_2 {
    /** Sets the log site: class, method, line and source file. */
    public abstract xb_2 e(String className, String methodName, int line, String sourceFile);

    /** Writes the message. */
    public abstract void d(String message);
}
