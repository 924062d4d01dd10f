/*
 * Binds a Logger to a fixed level and two flags, so callers log with just a message and up to
 * three arguments. Every method forwards to logInternal and fills the unused argument slots with
 * null.
 */
package app.strings;

public final class ScopedLogger {
    public final Logger sink;
    /**
     * Passed through unchanged on every call; this class never checks or filters by it.
     */
    public final int level;
    public final boolean debug;
    public final boolean sensitive;

    public ScopedLogger(Logger delegate, int level, boolean debug, boolean sensitive) {
        this.sink = delegate;
        this.level = level;
        this.debug = debug;
        this.sensitive = sensitive;
    }

    public final void logPlain(String message) {
        this.sink.logInternal(this.level, this.debug, this.sensitive, message, null, null, null);
    }

    public final void logOne(String message, Object arg) {
        this.sink.logInternal(this.level, this.debug, this.sensitive, message, arg, null, null);
    }

    public final void logTwo(String message, Object arg1, Object arg2) {
        this.sink.logInternal(this.level, this.debug, this.sensitive, message, arg1, arg2, null);
    }

    public final void logThree(String message, Object arg1, Object arg2, Object arg3) {
        this.sink.logInternal(this.level, this.debug, this.sensitive, message, arg1, arg2, arg3);
    }
}
