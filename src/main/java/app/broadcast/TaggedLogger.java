/*
 * Formats log messages with a per-instance prefix made of the process uid, the pid and a
 * caller-given name, and writes them to Android's log under fixed tags. Every log method first
 * asks Log.isLoggable whether its level is enabled for its tag, and only then builds the text with
 * formatMessage. formatMessage applies the arguments with String.format. When the format string
 * and the arguments do not match, it reports the failure and falls back to appending the arguments
 * verbatim, so no argument is lost. Errors, throwables and warnings are written through n1_2, and
 * debug and info lines through android.util.Log.
 */
package app.broadcast;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import io.sentry.android.core.n1_2;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class TaggedLogger
{
    /**
     * Computed once in the constructor and put in front of every message by formatMessage.
     */
    public final String prefix;

    /**
     * The prefix is a fixed six-character text, the uid, a fixed nine-character text, the pid, a
     * fixed two-character text and then name, in that order. uid and pid are read once, so the
     * prefix describes the process that built this logger.
     */
    public TaggedLogger(String name)
    {
        int uid = Process.myUid();
        int pid = Process.myPid();
        // The three fixed texts are built character by character by XOR from a constant and
        // earlier characters, so the assignments must run in order.
        char chars[] = new char[6];
        chars[5] = (char) (25535 ^ 25572);
        chars[2] = (char) (chars[5] ^ 31);
        chars[4] = (char) (chars[5] ^ 123);
        chars[0] = (char) (chars[4] ^ 117);
        chars[1] = (char) (chars[4] ^ 105);
        chars[3] = (char) (chars[0] ^ 111);
        String str = new String(chars).intern();
        char chars2[] = new char[9];
        chars2[5] = (char) (30288 ^ 30228);
        chars2[2] = (char) (chars2[5] ^ 100);
        chars2[3] = (char) (chars2[5] ^ 20);
        chars2[1] = (char) (chars2[2] ^ 0);
        chars2[8] = (char) (chars2[3] ^ 11);
        chars2[6] = (char) (chars2[8] ^ 97);
        chars2[4] = (char) (chars2[8] ^ 18);
        chars2[0] = (char) (chars2[5] ^ 25);
        chars2[7] = (char) (chars2[6] ^ 26);
        String str2 = new String(chars2).intern();
        char chars3[] = new char[2];
        chars3[0] = (char) (2842 ^ 2887);
        chars3[1] = (char) (chars3[0] ^ 125);
        // String.concat throws NullPointerException when name is null, so a name is required.
        prefix = (str + uid + str2 + pid + new String(chars3).intern()).concat(name);
    }

    /**
     * Returns str, then a fixed three-character separator, then the message. With no arguments,
     * str2 is used verbatim, so "100%" passes through unformatted. With "count %d" and argument 5,
     * the result is "count 5". With "%d" and argument "x", String.format throws
     * IllegalFormatConversionException, a subclass of IllegalFormatException, and the fallback
     * runs. An explicit null array throws NullPointerException at the length check.
     */
    public static String formatMessage(String str, String str2, Object... objArr)
    {
        String str3 = str2;
        // Skipping format when there are no arguments keeps a stray % from turning into a format
        // error.
        if (objArr.length > 0)
            try {
                // Locale.US keeps digits and separators the same whatever the device locale is.
                str3 = String.format(Locale.US, str3, objArr);
            }
            catch (IllegalFormatException e) {
                // Builds a fixed 17-character text that is placed in front of the unformatted
                // string in the failure report.
                char chars[] = new char[17];
                chars[8] = (char) (-29200 ^ -29281);
                chars[0] = (char) (chars[8] ^ 58);
                chars[14] = (char) (chars[0] ^ 52);
                chars[16] = (char) (chars[8] ^ 79);
                chars[15] = (char) (chars[8] ^ 27);
                chars[11] = (char) (chars[8] ^ 0);
                chars[5] = (char) (chars[0] ^ 48);
                chars[6] = (char) (chars[14] ^ 65);
                chars[9] = (char) (chars[5] ^ 69);
                chars[13] = (char) (chars[14] ^ 12);
                chars[1] = (char) (chars[0] ^ 59);
                chars[10] = (char) (chars[8] ^ 9);
                chars[7] = (char) (chars[13] ^ 25);
                chars[2] = (char) (chars[14] ^ 0);
                chars[3] = (char) (chars[7] ^ 22);
                chars[4] = (char) (chars[3] ^ 14);
                chars[12] = (char) (chars[14] ^ 19);
                String str4 = new String(chars).intern() + str3;
                char chars2[] = new char[8];
                chars2[4] = (char) (-20642 ^ -20707);
                chars2[3] = (char) (chars2[4] ^ 58);
                chars2[5] = (char) (chars2[4] ^ 44);
                chars2[6] = (char) (chars2[4] ^ 49);
                chars2[0] = (char) (chars2[5] ^ 63);
                chars2[1] = (char) (chars2[0] ^ 60);
                chars2[2] = (char) (chars2[6] ^ 19);
                chars2[7] = (char) (chars2[5] ^ 10);
                // Hands a fixed eight-character tag, that report and the caught exception to
                // n1_2.e before the fallback text is built.
                n1_2.e(new String(chars2).intern(), str4, e);
                char chars3[] = new char[2];
                chars3[0] = (char) (-11614 ^ -11634);
                chars3[1] = (char) (chars3[0] ^ 12);
                // Joins the string form of every argument with a fixed two-character separator.
                String join = TextUtils.join(new String(chars3).intern(), objArr);
                char chars4[] = new char[2];
                chars4[1] = (char) (8063 ^ 7972);
                chars4[0] = (char) (chars4[1] ^ 123);
                String str5 = new String(chars4).intern();
                char chars5[] = new char[1];
                chars5[0] = (char) (27664 ^ 27725);
                // The fallback keeps the raw format string, then a fixed opener, the joined
                // arguments and a fixed closer, so the original arguments still appear in the log.
                str3 = str3 + str5 + join + new String(chars5).intern();
            }
        // Builds the fixed three-character separator that goes between the prefix and the message.
        char chars6[] = new char[3];
        chars6[2] = (char) (435 ^ 403);
        chars6[1] = (char) (chars6[2] ^ 26);
        chars6[0] = (char) (chars6[2] ^ 0);
        return str + new String(chars6).intern() + str3;
    }

    /**
     * Despite the name, this checks level 3, Log.DEBUG, and writes with Log.d. Android's default
     * threshold is INFO, so this returns 0 unless the tag's level has been lowered. When it does
     * log, it returns Log.d's result.
     */
    public final int logVerbose(String str, Object... objArr)
    {
        // The eight-character tag is rebuilt on every call before the level check, so that cost is
        // paid even when nothing is written.
        char chars[] = new char[8];
        chars[1] = (char) (-23352 ^ -23388);
        chars[6] = (char) (chars[1] ^ 30);
        chars[7] = (char) (chars[6] ^ 23);
        chars[5] = (char) (chars[7] ^ 10);
        chars[4] = (char) (chars[7] ^ 38);
        chars[0] = (char) (chars[6] ^ 34);
        chars[3] = (char) (chars[7] ^ 28);
        chars[2] = (char) (chars[6] ^ 19);
        String str2 = new String(chars).intern();
        // The message is formatted only after the check passes, so disabled levels skip
        // String.format entirely.
        if (Log.isLoggable(str2, 3))
            return Log.d(str2, formatMessage(prefix, str, objArr));
        return 0;
    }

    /**
     * Checks level 6, Log.ERROR, under this method's own tag and returns what n1_2.d returns, or 0
     * when the level is off.
     */
    public final int logError(String str, Object... objArr)
    {
        char chars[] = new char[8];
        chars[6] = (char) (-16808 ^ -16854);
        chars[1] = (char) (chars[6] ^ 30);
        chars[7] = (char) (chars[6] ^ 23);
        chars[5] = (char) (chars[6] ^ 29);
        chars[0] = (char) (chars[7] ^ 53);
        chars[3] = (char) (chars[1] ^ 21);
        chars[4] = (char) (chars[7] ^ 38);
        chars[2] = (char) (chars[3] ^ 24);
        String str2 = new String(chars).intern();
        if (Log.isLoggable(str2, 6))
            return n1_2.d(str2, formatMessage(prefix, str, objArr));
        return 0;
    }

    /**
     * Checks level 6, Log.ERROR, and passes the throwable to n1_2.e along with the formatted
     * message. It returns n1_2.e's result, or 0 when the level is off.
     */
    public final int logThrowable(Throwable th, String str, Object... objArr)
    {
        char chars[] = new char[8];
        chars[3] = (char) (19120 ^ 19145);
        chars[4] = (char) (chars[3] ^ 58);
        chars[7] = (char) (chars[4] ^ 38);
        chars[0] = (char) (chars[3] ^ 41);
        chars[5] = (char) (chars[0] ^ 63);
        chars[6] = (char) (chars[4] ^ 49);
        chars[2] = (char) (chars[3] ^ 24);
        chars[1] = (char) (chars[5] ^ 3);
        String str2 = new String(chars).intern();
        if (Log.isLoggable(str2, 6))
            return n1_2.e(str2, formatMessage(prefix, str, objArr), th);
        return 0;
    }

    /**
     * Checks level 4, Log.INFO, which is enabled by default. It writes with Log.i and returns that
     * call's result, or 0 when the level is off.
     */
    public final int logInfo(String str, Object... objArr)
    {
        char chars[] = new char[8];
        chars[5] = (char) (31329 ^ 31246);
        chars[7] = (char) (chars[5] ^ 10);
        chars[1] = (char) (chars[5] ^ 3);
        chars[2] = (char) (chars[7] ^ 4);
        chars[6] = (char) (chars[1] ^ 30);
        chars[0] = (char) (chars[6] ^ 34);
        chars[4] = (char) (chars[7] ^ 38);
        chars[3] = (char) (chars[7] ^ 28);
        String str2 = new String(chars).intern();
        if (Log.isLoggable(str2, 4))
            return Log.i(str2, formatMessage(prefix, str, objArr));
        return 0;
    }

    /**
     * Checks level 5, Log.WARN, and returns n1_2.f's result, or 0 when the level is off.
     */
    public final int logWarning(String str, Object... objArr)
    {
        char chars[] = new char[8];
        chars[7] = (char) (11133 ^ 11032);
        chars[3] = (char) (chars[7] ^ 28);
        chars[6] = (char) (chars[3] ^ 11);
        chars[2] = (char) (chars[3] ^ 24);
        chars[1] = (char) (chars[6] ^ 30);
        chars[0] = (char) (chars[1] ^ 60);
        chars[5] = (char) (chars[7] ^ 10);
        chars[4] = (char) (chars[3] ^ 58);
        String str2 = new String(chars).intern();
        if (Log.isLoggable(str2, 5)) {
            String str3 = prefix;
            // The message is fixed here; the caller's format string is not used.
            char chars2[] = new char[80];
            // Builds the fixed 80-character text that replaces str as the format string.
            chars2[32] = (char) (28552 ^ 28581);
            chars2[78] = (char) (chars2[32] ^ 84);
            chars2[67] = (char) (chars2[78] ^ 29);
            chars2[31] = (char) (chars2[32] ^ 0);
            chars2[51] = (char) (chars2[31] ^ 65);
            chars2[39] = (char) (chars2[78] ^ 27);
            chars2[76] = (char) (chars2[67] ^ 13);
            chars2[69] = (char) (chars2[31] ^ 67);
            chars2[30] = (char) (chars2[76] ^ 73);
            chars2[73] = (char) (chars2[76] ^ 31);
            chars2[57] = (char) (chars2[32] ^ 70);
            chars2[29] = (char) (chars2[30] ^ 68);
            chars2[34] = (char) (chars2[31] ^ 93);
            chars2[12] = (char) (chars2[34] ^ 27);
            chars2[68] = (char) (chars2[12] ^ 75);
            chars2[36] = (char) (chars2[51] ^ 31);
            chars2[15] = (char) (chars2[31] ^ 72);
            chars2[59] = (char) (chars2[12] ^ 12);
            chars2[43] = (char) (chars2[32] ^ 94);
            chars2[48] = (char) (chars2[30] ^ 66);
            chars2[56] = (char) (chars2[30] ^ 67);
            chars2[54] = (char) (chars2[78] ^ 9);
            chars2[28] = (char) (chars2[29] ^ 1);
            chars2[9] = (char) (chars2[67] ^ 20);
            chars2[6] = (char) (chars2[9] ^ 27);
            chars2[53] = (char) (chars2[56] ^ 67);
            chars2[49] = (char) (chars2[32] ^ 88);
            chars2[35] = (char) (chars2[34] ^ 31);
            chars2[42] = (char) (chars2[29] ^ 68);
            chars2[10] = (char) (chars2[36] ^ 18);
            chars2[2] = (char) (chars2[68] ^ 79);
            chars2[47] = (char) (chars2[56] ^ 78);
            chars2[3] = (char) (chars2[12] ^ 5);
            chars2[1] = (char) (chars2[2] ^ 7);
            chars2[64] = (char) (chars2[76] ^ 6);
            chars2[23] = (char) (chars2[39] ^ 66);
            chars2[22] = (char) (chars2[30] ^ 84);
            chars2[55] = (char) (chars2[28] ^ 4);
            chars2[72] = (char) (chars2[39] ^ 66);
            chars2[77] = (char) (chars2[49] ^ 19);
            chars2[0] = (char) (chars2[2] ^ 63);
            chars2[46] = (char) (chars2[12] ^ 13);
            chars2[26] = (char) (chars2[12] ^ 12);
            chars2[62] = (char) (chars2[76] ^ 73);
            chars2[63] = (char) (chars2[30] ^ 99);
            chars2[44] = (char) (chars2[31] ^ 72);
            chars2[5] = (char) (chars2[12] ^ 24);
            chars2[16] = (char) (chars2[35] ^ 79);
            chars2[65] = (char) (chars2[62] ^ 85);
            chars2[11] = (char) (chars2[46] ^ 5);
            chars2[60] = (char) (chars2[29] ^ 1);
            chars2[61] = (char) (chars2[31] ^ 3);
            chars2[13] = (char) (chars2[6] ^ 10);
            chars2[70] = (char) (chars2[64] ^ 0);
            chars2[79] = (char) (chars2[39] ^ 76);
            chars2[25] = (char) (chars2[46] ^ 15);
            chars2[52] = (char) (chars2[77] ^ 18);
            chars2[41] = (char) (chars2[68] ^ 89);
            chars2[45] = (char) (chars2[46] ^ 10);
            chars2[17] = (char) (chars2[61] ^ 71);
            chars2[71] = (char) (chars2[12] ^ 31);
            chars2[50] = (char) (chars2[69] ^ 7);
            chars2[75] = (char) (chars2[67] ^ 22);
            chars2[24] = (char) (chars2[48] ^ 17);
            chars2[7] = (char) (chars2[55] ^ 24);
            chars2[21] = (char) (chars2[2] ^ 0);
            chars2[18] = (char) (chars2[1] ^ 27);
            chars2[33] = (char) (chars2[34] ^ 80);
            chars2[74] = (char) (chars2[17] ^ 12);
            chars2[4] = (char) (chars2[76] ^ 12);
            chars2[58] = (char) (chars2[63] ^ 34);
            chars2[38] = (char) (chars2[79] ^ 71);
            chars2[27] = (char) (chars2[58] ^ 15);
            chars2[8] = (char) (chars2[70] ^ 79);
            chars2[20] = (char) (chars2[36] ^ 29);
            chars2[37] = (char) (chars2[42] ^ 83);
            chars2[19] = (char) (chars2[68] ^ 0);
            chars2[40] = (char) (chars2[7] ^ 21);
            chars2[66] = (char) (chars2[0] ^ 60);
            chars2[14] = (char) (chars2[69] ^ 9);
            // objArr is still applied. When it is non-empty, String.format runs against the fixed
            // text, and if they do not match, formatMessage's fallback appends the arguments
            // instead.
            return n1_2.f(str2, formatMessage(str3, new String(chars2).intern(), objArr));
        }
        return 0;
    }
}
