/*
 * Keeps the SDK-wide log settings and a cache of named Loggers. configure sets the threshold and
 * the optional sink. write drops lines below the threshold and sends the rest to the sink, or to
 * android.util.Log when no sink is set.
 */
package unnamed;

import android.util.Log;

import com.milalor.mobile.sdk.utils.IMilalorLog;

import java.util.HashMap;
import java.util.Locale;

/**
 * The SDK's shared log state: the locale its texts are formatted in, the log threshold and the
 * logger that replaces android.util.Log. Milalor.initialize sets the last two.
 */
public abstract class DefaultLocales {
    public static final Locale DEFAULT = Locale.US;
    public static final Locale locale = DEFAULT;

    /**
     * Defaults to INFO, so VERBOSE and DEBUG lines are dropped until configure lowers it.
     */
    public static int threshold = Log.INFO;
    public static IMilalorLog sink;

    private static final HashMap<String, Logger> loggers = new HashMap<>();

    public static void configure(int priority, IMilalorLog logger) {
        threshold = priority;
        sink = logger;
    }

    public static boolean isLoggable(int priority) {
        return priority >= threshold;
    }

    /**
     * Synchronized because the HashMap is shared. Repeated calls with one name return the same
     * Logger instance.
     */
    public static synchronized Logger getLogger(String name) {
        Logger logger = loggers.get(name);
        if (logger == null) {
            logger = new Logger(name);
            loggers.put(name, logger);
        }
        return logger;
    }

    public static Logger createLogger(String name) {
        return getLogger(name);
    }

    public static void write(int priority, String tag, String message, Throwable throwable) {
        if (!isLoggable(priority)) {
            return;
        }
        if (sink != null) {
            sink.onLog(priority, tag, message, throwable);
        } else {
            // Without a sink, the stack trace is appended after a newline, because Log.println
            // takes no Throwable.
            Log.println(priority, tag, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
        }
    }
}
