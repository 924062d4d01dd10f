/*
 * Holds a table of five strings built once when the class loads. It also provides reportError,
 * which runs Preconditions.checkNotNull on its two arguments. When a check throws, reportError
 * builds a tag and a message character by character and logs the caught exception through Sentry's
 * logcat adapter. No other member uses the constants table.
 */
package app.platform;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import io.sentry.android.core.SentryLogcatAdapter;

public abstract class ErrorReporter {

    public static final String[] constants;

    static {
        // Each string is built in a fresh char array. One slot comes from two int constants, and
        // every other slot is an XOR with a slot already filled. The lengths are 5, 6, 8, 12 and 7
        // in build order.
        char[] chars = new char[5];
        chars[2] = (char)(0xffffea04 ^ 0xffffea72);
        chars[1] = (char)(0x17 ^ chars[2]);
        chars[0] = (char)(0xb ^ chars[1]);
        chars[3] = (char)(0 ^ chars[1]);
        chars[4] = (char)(0x44 ^ chars[0]);
        String str0 = new String(chars).intern();
        chars = new char[6];
        chars[3] = (char)(0x57cb ^ 0x57aa);
        chars[0] = (char)(0xb ^ chars[3]);
        chars[5] = (char)(0x4f ^ chars[3]);
        chars[4] = (char)(0x19 ^ chars[3]);
        chars[2] = (char)(0x1c ^ chars[0]);
        chars[1] = (char)(0x19 ^ chars[4]);
        String str1 = new String(chars).intern();
        chars = new char[8];
        chars[3] = (char)(0x47f1 ^ 0x4783);
        chars[7] = (char)(0x5c ^ chars[3]);
        chars[5] = (char)(0x1b ^ chars[3]);
        chars[2] = (char)(0xd ^ chars[5]);
        chars[0] = (char)(0x4f ^ chars[7]);
        chars[1] = (char)(0x1c ^ chars[3]);
        chars[6] = (char)(0xd ^ chars[5]);
        chars[4] = (char)(0xe ^ chars[0]);
        String str2 = new String(chars).intern();
        chars = new char[12];
        chars[8] = (char)(0xfffffbe4 ^ 0xfffffb8b);
        chars[4] = (char)(0xe ^ chars[8]);
        chars[6] = (char)(0xb ^ chars[8]);
        chars[2] = (char)(0xc ^ chars[4]);
        chars[3] = (char)(0x43 ^ chars[2]);
        chars[10] = (char)(0xb ^ chars[8]);
        chars[1] = (char)(0xe ^ chars[4]);
        chars[11] = (char)(0x4a ^ chars[10]);
        chars[9] = (char)(0x6 ^ chars[8]);
        chars[5] = (char)(0x1 ^ chars[1]);
        chars[0] = (char)(0xd ^ chars[5]);
        chars[7] = (char)(0x1d ^ chars[8]);
        String str3 = new String(chars).intern();
        chars = new char[7];
        chars[0] = (char)(0xffff9fe3 ^ 0xffff9f87);
        chars[5] = (char)(0xf ^ chars[0]);
        chars[1] = (char)(0x5 ^ chars[0]);
        chars[3] = (char)(0x1d ^ chars[5]);
        chars[2] = (char)(0x7 ^ chars[5]);
        chars[6] = (char)(0x58 ^ chars[3]);
        chars[4] = (char)(0x5 ^ chars[2]);
        String str4 = new String(chars).intern();
        // The array order differs from build order. Index 0 holds the 8-character string, index 3
        // the 5-character one and index 4 the 6-character one.
        constants = new String[]{str2, str3, str4, str0, str1};
    }

    // Only logs when the arguments fail the null checks; always returns false.
    public static boolean reportError(Context context, Throwable throwable) {
        // context is checked before throwable. A null context throws at once, so only that first
        // failure reaches the catch block.
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(throwable);
        } catch (Exception exception) {
            // The 10-character tag and the 34-character message are built only on this failure
            // path, so a successful call allocates nothing.
            char[] chars = new char[10];
            chars[7] = (char)(0xffffefd0 ^ 0xffffefb9);
            chars[2] = (char)(0x8 ^ chars[7]);
            chars[0] = (char)(0x22 ^ chars[2]);
            chars[1] = (char)(0x1b ^ chars[7]);
            chars[6] = (char)(0x1d ^ chars[7]);
            chars[4] = (char)(0x1 ^ chars[7]);
            chars[5] = (char)(0x34 ^ chars[2]);
            chars[3] = (char)(0x26 ^ chars[5]);
            chars[8] = (char)(0x18 ^ chars[6]);
            chars[9] = (char)(0x7 ^ chars[6]);
            String tag = new String(chars).intern();
            chars = new char[34];
            chars[18] = (char)(0x63c7 ^ 0x63b3);
            chars[13] = (char)(0x11 ^ chars[18]);
            chars[19] = (char)(0x1d ^ chars[18]);
            chars[32] = (char)(0xc ^ chars[18]);
            chars[9] = (char)(0x11 ^ chars[32]);
            chars[16] = (char)(0xc ^ chars[9]);
            chars[23] = (char)(0 ^ chars[18]);
            chars[15] = (char)(0x1b ^ chars[32]);
            chars[21] = (char)(0x1a ^ chars[18]);
            chars[8] = (char)(0x1 ^ chars[13]);
            chars[27] = (char)(0x1b ^ chars[19]);
            chars[12] = (char)(0x58 ^ chars[32]);
            chars[10] = (char)(0x1c ^ chars[27]);
            chars[1] = (char)(0xa ^ chars[32]);
            chars[7] = (char)(0x16 ^ chars[1]);
            chars[33] = (char)(0x45 ^ chars[7]);
            chars[26] = (char)(0x36 ^ chars[1]);
            chars[20] = (char)(0xa ^ chars[16]);
            chars[30] = (char)(0x3a ^ chars[32]);
            chars[4] = (char)(0x1b ^ chars[19]);
            chars[22] = (char)(0x49 ^ chars[9]);
            chars[28] = (char)(0x1d ^ chars[27]);
            chars[24] = (char)(0x1b ^ chars[23]);
            chars[11] = (char)(0x2 ^ chars[13]);
            chars[31] = (char)(0x6 ^ chars[9]);
            chars[5] = (char)(0x44 ^ chars[7]);
            chars[0] = (char)(0x2b ^ chars[10]);
            chars[2] = (char)(0x37 ^ chars[0]);
            chars[6] = (char)(0xe ^ chars[24]);
            chars[17] = (char)(0x15 ^ chars[13]);
            chars[3] = (char)(0x4f ^ chars[12]);
            chars[25] = (char)(0x4f ^ chars[28]);
            chars[14] = (char)(0xa ^ chars[1]);
            chars[29] = (char)(0x15 ^ chars[16]);
            // The logged exception is the one raised by the null check. The throwable argument
            // itself is never logged or rethrown.
            SentryLogcatAdapter.e(tag, new String(chars).intern(), exception);
        }
        return false;
    }

}
