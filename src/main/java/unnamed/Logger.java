/*
 * Formats a message with optional arguments, prefixes the tag and passes the result to
 * DefaultLocales.write under the logger's name. Several public methods are aliases that share one
 * priority.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * A named logger of the SDK. Each line goes through DefaultLocales, which drops it below the
 * threshold and hands it to the overriding logger when one is set.
 */
public final class Logger {
    public final String name;

    public Logger(String name) {
        this.name = name;
    }

    /**
     * Without arguments the text is used as is, so a literal % cannot throw. The US locale makes
     * %.2f of 1.5 print 1.50 on every device. A format that doesn't match its arguments falls back
     * to the raw text followed by the argument list.
     */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(DefaultLocales.DEFAULT, format, args);
        } catch (IllegalFormatException e) {
            return format + ' ' + Arrays.toString(args);
        }
    }

    private void write(int priority, String tag, String format, Object[] args, Throwable throwable) {
        // Checked here as well as in DefaultLocales.write, so dropped lines are never formatted.
        if (DefaultLocales.isLoggable(priority)) {
            // The logger's name becomes the Android tag, and the tag argument is folded into the
            // message: tag "init" with text "done" gives "init: done".
            DefaultLocales.write(priority, name, tag + ": " + format(format, args), throwable);
        }
    }

    public void log(String tag, String format, Object... args) {
        write(Log.VERBOSE, tag, format, args, null);
    }

    public void d(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, format, args, null);
    }

    public void debug(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, format, args, null);
    }

    public void logEvent(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, format, args, null);
    }

    public void info(String tag, String format, Object... args) {
        write(Log.INFO, tag, format, args, null);
    }

    public void warn(String tag, String format, Object... args) {
        write(Log.WARN, tag, format, args, null);
    }

    public void error(String tag, Throwable throwable) {
        // Passes the throwable's toString as the format with no arguments, so any % inside it is
        // never interpreted.
        write(Log.ERROR, tag, String.valueOf(throwable), null, throwable);
    }

    public void logError(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    public void logException(String tag, Throwable throwable) {
        error(tag, throwable);
    }
}
