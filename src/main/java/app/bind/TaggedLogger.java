/*
 * Writes Android log lines at debug, info, warn and error levels, each under a log tag built
 * inside the method. Each line is prefixed with a string fixed at construction from the process
 * uid, the pid and the caller's tag. Every level method checks Log.isLoggable first and only then
 * formats through formatMessage. formatMessage applies the arguments with String.format and falls
 * back to appending them when the format is invalid. The level methods return Log's result, or 0
 * when the level is off.
 */
package app.bind;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Logger that prefixes every message with the uid, the pid and a tag.
 */
public final class TaggedLogger {
    /**
     * Built once in the constructor, so the uid and pid in it are those of the process that
     * created the logger.
     */
    public final String prefix;

    public TaggedLogger(String tag) {
        int uid = Process.myUid();
        int pid = Process.myPid();
        char[] headChars = new char[6];
        headChars[4] = (char) (0x12c2 ^ 0x12e2);
        headChars[5] = (char) (headChars[4] ^ 0x7b);
        headChars[3] = (char) (headChars[5] ^ 0x61);
        headChars[2] = (char) (headChars[3] ^ 0x7e);
        headChars[0] = (char) (headChars[2] ^ 0x11);
        headChars[1] = (char) (headChars[4] ^ 0x69);
        String head = new String(headChars).intern();
        char[] middleChars = new char[9];
        middleChars[3] = (char) (0xffffd34d ^ 0xffffd31d);
        middleChars[0] = (char) (middleChars[3] ^ 0xd);
        middleChars[6] = (char) (middleChars[3] ^ 0x6a);
        middleChars[4] = (char) (middleChars[3] ^ 0x19);
        middleChars[1] = (char) (middleChars[0] ^ 0x7d);
        middleChars[2] = (char) (middleChars[6] ^ 0x1a);
        middleChars[7] = (char) (middleChars[0] ^ 0x7d);
        middleChars[5] = (char) (middleChars[2] ^ 0x64);
        middleChars[8] = (char) (middleChars[6] ^ 0x61);
        String middle = new String(middleChars).intern();
        char[] tailChars = new char[2];
        tailChars[1] = (char) (0x403f ^ 0x401f);
        tailChars[0] = (char) (tailChars[1] ^ 0x7d);
        // Literal pieces go around the numbers in the order head, uid, middle, pid, closing piece.
        // The caller's tag is appended last via concat, which throws on a null tag.
        this.prefix = (head + uid + middle + pid + new String(tailChars).intern()).concat(tag);
    }

    /**
     * Static and stateless, so callers pass the prefix explicitly; the level methods pass the
     * instance's prefix field.
     */
    public static String formatMessage(String prefix, String message, Object... args) {
        // With no arguments the message is used verbatim, so a percent sign in it is never parsed
        // as a format specifier.
        if (args.length > 0) {
            try {
                // Locale.US keeps number formatting the same on every device locale; for example
                // %.1f of 1.5 gives 1.5 rather than a comma form.
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                // An invalid format string falls back to the raw message followed by the joined arguments.
                char[] chars = new char[17];
                chars[13] = (char) (0xa17 ^ 0xa7a);
                chars[15] = (char) (chars[13] ^ 0x19);
                chars[14] = (char) (chars[15] ^ 0x15);
                chars[3] = (char) (chars[15] ^ 0x16);
                chars[9] = (char) (chars[13] ^ 0x4d);
                chars[12] = (char) (chars[15] ^ 6);
                chars[10] = (char) (chars[3] ^ 4);
                chars[2] = (char) (chars[12] ^ 0x13);
                chars[11] = (char) (chars[15] ^ 0x1b);
                chars[7] = (char) (chars[11] ^ 0x1b);
                chars[4] = (char) (chars[7] ^ 0x18);
                chars[6] = (char) (chars[11] ^ 0x4f);
                chars[16] = (char) (chars[7] ^ 0x54);
                chars[5] = (char) (chars[3] ^ 7);
                chars[1] = (char) (chars[10] ^ 8);
                chars[0] = (char) (chars[7] ^ 0x21);
                chars[8] = (char) (chars[9] ^ 0x4f);
                new String(chars).intern().concat(message);
                char[] joinChars = new char[2];
                joinChars[1] = (char) (0xffffe336 ^ 0xffffe316);
                joinChars[0] = (char) (joinChars[1] ^ 0xc);
                // Each argument is rendered through its string form and joined with the separator
                // built just above.
                String joined = TextUtils.join(new String(joinChars).intern(), args);
                char[] beforeArgsChars = new char[2];
                beforeArgsChars[0] = (char) (0xffff9091 ^ 0xffff90b1);
                beforeArgsChars[1] = (char) (beforeArgsChars[0] ^ 0x7b);
                String beforeArgs = new String(beforeArgsChars).intern();
                char[] afterArgsChars = {(char) (0xffffe01a ^ 0xffffe047)};
                // The result is the unformatted message followed by the joined arguments between
                // the two pieces built above, so no argument is lost when formatting fails.
                message = message + beforeArgs + joined + new String(afterArgsChars).intern();
            }
        }
        char[] chars = new char[3];
        chars[2] = (char) (0x2301 ^ 0x2321);
        chars[1] = (char) (chars[2] ^ 0x1a);
        chars[0] = (char) (chars[1] ^ 0x1a);
        // Both paths end here with prefix, a short separator, then the message; for example "n=%d"
        // with argument 5 ends as prefix, separator, "n=5".
        return prefix + new String(chars).intern() + message;
    }

    public final int debug(String message, Object... args) {
        char[] chars = new char[8];
        chars[6] = (char) (0x4bea ^ 0x4b98);
        chars[3] = (char) (chars[6] ^ 0xb);
        chars[2] = (char) (chars[6] ^ 0x13);
        chars[5] = (char) (chars[6] ^ 0x1d);
        chars[4] = (char) (chars[5] ^ 0x2c);
        chars[1] = (char) (chars[3] ^ 0x15);
        chars[7] = (char) (chars[6] ^ 0x17);
        chars[0] = (char) (chars[1] ^ 0x3c);
        String t = new String(chars).intern();
        // Level 3 is Log.DEBUG. The message is only formatted when that level is loggable for the
        // tag, so disabled debug calls skip String.format entirely.
        return Log.isLoggable(t, 3) ? Log.d(t, formatMessage(prefix, message, args)) : 0;
    }

    public final int error(String message, Object... args) {
        char[] chars = new char[8];
        chars[5] = (char) (0xffffcd27 ^ 0xffffcd48);
        chars[1] = (char) (chars[5] ^ 3);
        chars[2] = (char) (chars[1] ^ 0xd);
        chars[4] = (char) (chars[2] ^ 0x22);
        chars[6] = (char) (chars[5] ^ 0x1d);
        chars[7] = (char) (chars[5] ^ 0xa);
        chars[0] = (char) (chars[6] ^ 0x22);
        chars[3] = (char) (chars[7] ^ 0x1c);
        String t = new String(chars).intern();
        // Level 6 is Log.ERROR; a disabled level returns 0 without formatting.
        return Log.isLoggable(t, 6) ? Log.e(t, formatMessage(prefix, message, args)) : 0;
    }

    public final int errorWithThrowable(Throwable throwable, String message, Object... args) {
        char[] chars = new char[8];
        chars[7] = (char) (0x781f ^ 0x787a);
        chars[6] = (char) (chars[7] ^ 0x17);
        chars[1] = (char) (chars[6] ^ 0x1e);
        chars[2] = (char) (chars[7] ^ 4);
        chars[4] = (char) (chars[1] ^ 0x2f);
        chars[3] = (char) (chars[6] ^ 0xb);
        chars[5] = (char) (chars[3] ^ 0x16);
        chars[0] = (char) (chars[4] ^ 0x13);
        String t = new String(chars).intern();
        // The three-argument Log.e adds the throwable's stack trace after the formatted message.
        // The gate is the same ERROR level that error uses.
        return Log.isLoggable(t, 6) ? Log.e(t, formatMessage(prefix, message, args), throwable) : 0;
    }

    public final int info(String message, Object... args) {
        char[] chars = new char[8];
        chars[3] = (char) (0xffffb214 ^ 0xffffb26d);
        chars[2] = (char) (chars[3] ^ 0x18);
        chars[1] = (char) (chars[3] ^ 0x15);
        chars[4] = (char) (chars[3] ^ 0x3a);
        chars[0] = (char) (chars[3] ^ 0x29);
        chars[6] = (char) (chars[3] ^ 0xb);
        chars[7] = (char) (chars[3] ^ 0x1c);
        chars[5] = (char) (chars[1] ^ 3);
        String t = new String(chars).intern();
        // Level 4 is Log.INFO, the level BindTask and UnbindTask use for their messages.
        return Log.isLoggable(t, 4) ? Log.i(t, formatMessage(prefix, message, args)) : 0;
    }

    public final int warn(String message, Object... args) {
        char[] chars = new char[8];
        chars[0] = (char) (0xffff99e8 ^ 0xffff99b8);
        chars[7] = (char) (chars[0] ^ 0x35);
        chars[6] = (char) (chars[0] ^ 0x22);
        chars[2] = (char) (chars[6] ^ 0x13);
        chars[1] = (char) (chars[7] ^ 9);
        chars[4] = (char) (chars[7] ^ 0x26);
        chars[3] = (char) (chars[1] ^ 0x15);
        chars[5] = (char) (chars[0] ^ 0x3f);
        String t = new String(chars).intern();
        // Level 5 is Log.WARN; returns the count Log.w reports, or 0 when the level is off.
        return Log.isLoggable(t, 5) ? Log.w(t, formatMessage(prefix, message, args)) : 0;
    }
}
