/*
 * Adds crash logging in front of whatever default uncaught-exception handler is in place.
 * installCrashHandler captures the current default handler and installs one that, when
 * isSdkException finds SupportBridge's package name in the throwable's stack trace text, logs it
 * through Logger.error with a tag and message built from char arrays, then forwards every
 * throwable to the captured handler. isSdkException turns any exception raised while checking into
 * a logged false. Calling installCrashHandler twice chains two wrappers, so a matching crash is
 * logged twice.
 */
package app.crash;

import android.util.Log;

import androidx.annotation.Nullable;

import app.log.Logger;
import app.setup.SupportBridge;

/**
 * Installs a default uncaught exception handler that logs crashes whose stack trace
 * mentions this library's package, then passes every crash on to the previous handler.
 */
public abstract class CrashReporter {

    /**
     * Installs a custom uncaught exception handler that wraps the current default one.
     */
    public static void installCrashHandler() {
        // Read once at install time; a default handler set later by other code replaces this
        // wrapper rather than being chained by it.
        final Thread.UncaughtExceptionHandler defaultHandler =
                Thread.getDefaultUncaughtExceptionHandler();

        // Sets the process-wide default, used by any thread that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Logging comes before forwarding because the previous handler may end the process
                // and never return.
                if (isSdkException(throwable)) {
                    // Builds the 16-character tag: slot 11 comes from a constant and every other
                    // slot is the XOR of an already-set slot with a constant, so the order of
                    // these lines matters.
                    char[] tagChars = new char[16];
                    tagChars[11] = (char) (0xfffffb69 ^ 0xfffffb21);
                    tagChars[13] = (char) (tagChars[11] ^ 0x2c);
                    tagChars[12] = (char) (tagChars[13] ^ 0xa);
                    tagChars[10] = (char) (tagChars[11] ^ 0x26);
                    tagChars[2] = (char) (tagChars[11] ^ 0x2b);
                    tagChars[9] = (char) (tagChars[10] ^ 0x1a);
                    tagChars[4] = (char) (tagChars[10] ^ 6);
                    tagChars[7] = (char) (tagChars[13] ^ 0x1c);
                    tagChars[6] = (char) (tagChars[12] ^ 0x2b);
                    tagChars[3] = (char) (tagChars[13] ^ 3);
                    tagChars[8] = (char) (tagChars[4] ^ 0x18);
                    tagChars[14] = (char) (tagChars[2] ^ 0xf);
                    tagChars[0] = (char) (tagChars[10] ^ 0x3b);
                    tagChars[5] = (char) (tagChars[14] ^ 0x18);
                    tagChars[1] = (char) (tagChars[13] ^ 0xa);
                    tagChars[15] = (char) (tagChars[0] ^ 0x27);
                    String tag = new String(tagChars).intern();
                    // The 19-character message is built the same way, starting from slot 0.
                    char[] messageChars = new char[19];
                    messageChars[0] = (char) (0x1446 ^ 0x1413);
                    messageChars[9] = (char) (messageChars[0] ^ 0x10);
                    messageChars[2] = (char) (messageChars[9] ^ 6);
                    messageChars[4] = (char) (messageChars[0] ^ 0);
                    messageChars[5] = (char) (messageChars[0] ^ 0x12);
                    messageChars[15] = (char) (messageChars[5] ^ 0xe);
                    messageChars[18] = (char) (messageChars[5] ^ 0x67);
                    messageChars[16] = (char) (messageChars[15] ^ 6);
                    messageChars[13] = (char) (messageChars[9] ^ 0x15);
                    messageChars[14] = (char) (messageChars[13] ^ 4);
                    messageChars[17] = (char) (messageChars[2] ^ 0xd);
                    messageChars[6] = (char) (messageChars[15] ^ 1);
                    messageChars[1] = (char) (messageChars[9] ^ 0xb);
                    messageChars[12] = (char) (messageChars[14] ^ 0x11);
                    messageChars[11] = (char) (messageChars[16] ^ 0xc);
                    messageChars[8] = (char) (messageChars[2] ^ 0x63);
                    messageChars[10] = (char) (messageChars[1] ^ 0x16);
                    messageChars[7] = (char) (messageChars[2] ^ 0x17);
                    messageChars[3] = (char) (messageChars[5] ^ 6);
                    Logger.error(
                            tag,
                            new String(messageChars).intern(),
                            throwable
                    );
                }

                // Null when no default handler existed at install time; the crash then goes no
                // further than this method.
                if (defaultHandler != null) {
                    // Reached for matching and non-matching crashes alike, so the wrapper never
                    // hides a crash from the previous handler.
                    defaultHandler.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /**
     * Checks whether the stack trace of the throwable mentions the package of {@link SupportBridge}.
     *
     * @param throwable The captured exception
     * @return True if the stack trace contains that package name
     */
    public static boolean isSdkException(@Nullable Throwable throwable) {
        // A null throwable returns false before any stack trace work.
        if (throwable == null) return false;

        try {
            // Log.getStackTraceString renders the trace including causes, so a matching frame in
            // any cause counts; it returns an empty string when an UnknownHostException is in the
            // chain, which makes the answer false.
            String stackTrace = Log.getStackTraceString(throwable);
            // If getPackage returns null, the NullPointerException here is caught below and the
            // result is false.
            String sdkPackage = SupportBridge.class.getPackage().getName();
            // A plain substring test over the whole text, messages included; a package named a.b
            // would also match frames from a.bc.
            return stackTrace.contains(sdkPackage);
        } catch (Exception e) {
            // On failure a separate 16-character tag and a 38-character message are built with the
            // same XOR chaining, starting from slots 9 and 23.
            char[] tagChars = new char[16];
            tagChars[9] = (char) (0x6c1c ^ 0x6c68);
            tagChars[1] = (char) (tagChars[9] ^ 0x1a);
            tagChars[15] = (char) (tagChars[1] ^ 0x1c);
            tagChars[4] = (char) (tagChars[15] ^ 0x1a);
            tagChars[14] = (char) (tagChars[15] ^ 0x1e);
            tagChars[0] = (char) (tagChars[4] ^ 0x3d);
            tagChars[3] = (char) (tagChars[15] ^ 0x15);
            tagChars[11] = (char) (tagChars[4] ^ 0x20);
            tagChars[8] = (char) (tagChars[14] ^ 0x1c);
            tagChars[13] = (char) (tagChars[1] ^ 0xa);
            tagChars[12] = (char) (tagChars[14] ^ 2);
            tagChars[10] = (char) (tagChars[4] ^ 6);
            tagChars[5] = (char) (tagChars[10] ^ 0x1a);
            tagChars[7] = (char) (tagChars[1] ^ 0x16);
            tagChars[2] = (char) (tagChars[12] ^ 0xd);
            tagChars[6] = (char) (tagChars[0] ^ 0x10);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[38];
            messageChars[23] = (char) (0x1660 ^ 0x1640);
            messageChars[32] = (char) (messageChars[23] ^ 0x50);
            messageChars[10] = (char) (messageChars[23] ^ 0x52);
            messageChars[4] = (char) (messageChars[32] ^ 2);
            messageChars[14] = (char) (messageChars[32] ^ 0x19);
            messageChars[35] = (char) (messageChars[4] ^ 0x1b);
            messageChars[34] = (char) (messageChars[32] ^ 0x18);
            messageChars[31] = (char) (messageChars[34] ^ 4);
            messageChars[0] = (char) (messageChars[32] ^ 0x35);
            messageChars[27] = (char) (messageChars[14] ^ 4);
            messageChars[2] = (char) (messageChars[31] ^ 0x1e);
            messageChars[1] = (char) (messageChars[32] ^ 2);
            messageChars[19] = (char) (messageChars[1] ^ 0);
            messageChars[11] = (char) (messageChars[0] ^ 0x28);
            messageChars[7] = (char) (messageChars[32] ^ 0x15);
            messageChars[5] = (char) (messageChars[27] ^ 0x4d);
            messageChars[15] = (char) (messageChars[0] ^ 0x2b);
            messageChars[20] = (char) (messageChars[27] ^ 0xc);
            messageChars[17] = (char) (messageChars[27] ^ 0x4d);
            messageChars[37] = (char) (messageChars[2] ^ 6);
            messageChars[9] = (char) (messageChars[31] ^ 9);
            messageChars[6] = (char) (messageChars[15] ^ 0xa);
            messageChars[25] = (char) (messageChars[10] ^ 0);
            messageChars[33] = (char) (messageChars[27] ^ 0x1e);
            messageChars[8] = (char) (messageChars[31] ^ 0x18);
            messageChars[16] = (char) (messageChars[15] ^ 9);
            messageChars[29] = (char) (messageChars[17] ^ 0x68);
            messageChars[24] = (char) (messageChars[5] ^ 0x46);
            messageChars[3] = (char) (messageChars[31] ^ 3);
            messageChars[28] = (char) (messageChars[32] ^ 0x50);
            messageChars[12] = (char) (messageChars[27] ^ 4);
            messageChars[21] = (char) (messageChars[31] ^ 0x1f);
            messageChars[30] = (char) (messageChars[1] ^ 0x17);
            messageChars[26] = (char) (messageChars[32] ^ 0x1f);
            messageChars[36] = (char) (messageChars[14] ^ 0xf);
            messageChars[18] = (char) (messageChars[32] ^ 0x13);
            messageChars[13] = (char) (messageChars[30] ^ 0xb);
            messageChars[22] = (char) (messageChars[25] ^ 0x1a);
            // Logs the exception raised during the check, not the crash being checked.
            Logger.error(
                    tag,
                    new String(messageChars).intern(),
                    e
            );
            // False makes the handler skip its own log line while still forwarding the crash.
            return false;
        }
    }
}
