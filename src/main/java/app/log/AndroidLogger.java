/*
 * Joins class name and message into one text and sends warnings and errors to the Sentry logcat
 * adapter under a fixed tag. It also copies every entry, debug included, to an optional file
 * writer. The three interface methods only pick a level and call log, and setFileWriter can attach
 * the file writer after construction.
 */
package app.log;

import io.sentry.android.core.SentryLogcatAdapter;

public class AndroidLogger implements LogBackend {

    public final boolean breadcrumbs;
    public final boolean enabled;

    /**
     * Null until setFileWriter is called; while null, entries reach only logcat, and debug entries
     * are not written anywhere.
     */
    public LogFileWriter fileWriter;

    public AndroidLogger(boolean breadcrumbs, boolean enabled) {
        this.breadcrumbs = breadcrumbs;
        this.enabled = enabled;
    }

    @Override
    public void warn(String className, String message, Throwable t) {
        log(LogLevel.WARN, className, message, t);
    }

    @Override
    public void error(String className, String message, Throwable t) {
        log(LogLevel.ERROR, className, message, t);
    }

    @Override
    public void debug(String className, String message, Throwable t) {
        log(LogLevel.DEBUG, className, message, t);
    }

    public final void log(LogLevel level, String className, String message, Throwable t) {
        // When disabled, nothing is built or written, neither to logcat nor to the file.
        if (!enabled)
            return;
        char[] separatorChars = new char[3];
        separatorChars[2] = (char) (0x272f ^ 0x270f);
        separatorChars[0] = (char) (separatorChars[2] ^ 0);
        separatorChars[1] = (char) (separatorChars[0] ^ 0x1a);
        String text = className + new String(separatorChars).intern() + message;
        char[] tagChars = new char[9];
        tagChars[5] = (char) (0xfffff0b1 ^ 0xfffff0d9);
        tagChars[3] = (char) (tagChars[5] ^ 0x18);
        tagChars[1] = (char) (tagChars[3] ^ 0x15);
        tagChars[4] = (char) (tagChars[1] ^ 0x16);
        tagChars[0] = (char) (tagChars[1] ^ 0x2d);
        tagChars[6] = (char) (tagChars[0] ^ 0x21);
        tagChars[7] = (char) (tagChars[6] ^ 0xf);
        tagChars[2] = (char) (tagChars[4] ^ 0x1f);
        tagChars[8] = (char) (tagChars[4] ^ 7);
        String tag = new String(tagChars).intern();
        // Only ERROR and WARN reach logcat; DEBUG falls to default and is kept only by the file
        // writer, if one is set.
        switch (level) {
            case ERROR:
                SentryLogcatAdapter.e(tag, text, t);
                break;
            case WARN:
                SentryLogcatAdapter.g(tag, text, t);
                break;
            default:
                break;
        }
        // Read once into a local so the null check and the write use the same writer even if
        // setFileWriter runs on another thread meanwhile.
        LogFileWriter fileWriter = this.fileWriter;
        if (fileWriter != null) {
            // The tag goes in the class-name slot and the joined text in the message slot, so a
            // file line holds the tag, then class name, separator and message.
            fileWriter.write(tag, text, t, level);
        }
    }

    public void setFileWriter(LogFileWriter fileWriter) {
        this.fileWriter = fileWriter;
    }
}
