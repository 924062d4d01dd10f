/*
 * Holds one process-wide LogBackend and forwards each static debug, warn or error call to it.
 * Two-argument overloads pass a null throwable, and calls made while no backend is set are dropped
 * silently.
 */
package app.log;

public abstract class Logger {

    public static LogBackend backend;

    public static void debug(String className, String message) {
        debug(className, message, null);
    }

    public static void debug(String className, String message, Throwable t) {
        // Copied into a local so a concurrent setBackend(null) between the null check and the call
        // cannot cause a NullPointerException; warn and error do the same.
        LogBackend backend = Logger.backend;
        if (backend == null)
            return;
        backend.debug(className, message, t);
    }

    public static void error(String className, String message) {
        error(className, message, null);
    }

    public static void error(String className, String message, Throwable t) {
        LogBackend backend = Logger.backend;
        if (backend == null)
            return;
        backend.error(className, message, t);
    }

    /**
     * Replacing the backend affects only calls that read the field afterwards; passing null turns
     * all logging off.
     */
    public static void setBackend(LogBackend backend) {
        Logger.backend = backend;
    }

    public static void warn(String className, String message) {
        warn(className, message, null);
    }

    public static void warn(String className, String message, Throwable t) {
        LogBackend backend = Logger.backend;
        if (backend == null)
            return;
        backend.warn(className, message, t);
    }

}
