/*
 * Maps a WebView console message level onto the static Logger: DEBUG and LOG become debug, WARNING
 * becomes warn, ERROR becomes error, and a null level or any other value such as TIP falls back to
 * debug.
 */
package app.log;

import android.webkit.ConsoleMessage;

public abstract class ConsoleMessageLogger {

    public static void logConsoleMessage(ConsoleMessage.MessageLevel messageLevel, String className, String message) {
        if (messageLevel == null) {
            Logger.debug(className, message);
            return;
        }

        switch (messageLevel) {
            case DEBUG:
            case LOG:
                Logger.debug(className, message);
                break;
            case WARNING:
                Logger.warn(className, message);
                break;
            case ERROR:
                Logger.error(className, message);
                break;
            default:
                Logger.debug(className, message);
                break;
        }
    }
}
