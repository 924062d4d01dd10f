/*
 * Sends one string to an external client and checks one package's version, using a
 * MeasurementContext taken from a StringDecoder at construction. fetchBundle wraps the value in a
 * Bundle under a fixed key, passes it to the client and returns the reply. A null client, a null
 * reply or any exception becomes a logged message and a null result. isVersionSupported looks up
 * one package through a PackageManagerWrapper and reports whether its version code reaches a
 * threshold, logging a warning and returning false when the wrapper is missing or the lookup
 * throws. Each literal string is rebuilt at run time from chained XOR steps over a char array and
 * then interned.
 */
package app.strings;

import android.os.Bundle;

import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.internal.measurement.zzbz;

/**
 * Final, and its only state is the final service field, so the two public methods can be called in
 * any order and as often as needed.
 */
public final class BundleFetcher {
    /**
     * Read once in the constructor and then shared by both public methods: they get their loggers
     * from it, and isVersionSupported passes its zza() result to Wrappers.packageManager.
     */
    public final MeasurementContext service;

    /**
     * Calls getAppContext() exactly once. A null decoder throws NullPointerException here. A null
     * return is stored as is and would only surface as a NullPointerException when a method first
     * uses service.
     */
    public BundleFetcher(StringDecoder decoder) {
        this.service = decoder.getAppContext();
    }

    /**
     * Returns null if the client is missing, returns no bundle or fails.
     */
    public final Bundle fetchBundle(String value, zzbz client) {
        // Runs before the null check, so every call, including one with a null client, passes
        // through this step first.
        this.service.zzl().ensureThread();
        // A null client ends the call here with a debug-level message, before any Bundle is built
        // or any key decoded.
        if (client == null) {
            Logger logger = this.service.zzj().debug();
            // The message is assembled in a 70-char array. new String copies the whole array, so
            // the array length fixes the message length.
            char[] messageChars = new char[70];
            // Seed char: the XOR is done on ints, and the (char) cast keeps only the low 16 bits,
            // so the shared 0xffff high halves of the two constants cancel and play no part.
            messageChars[51] = (char) (0xffffb00b ^ 0xffffb02b);
            messageChars[18] = (char) (messageChars[51] ^ 105);
            messageChars[0] = (char) (messageChars[51] ^ 97);
            messageChars[69] = (char) (messageChars[0] ^ 37);
            messageChars[53] = (char) (messageChars[51] ^ 83);
            messageChars[35] = (char) (messageChars[51] ^ 115);
            messageChars[64] = (char) (messageChars[69] ^ 5);
            messageChars[6] = (char) (messageChars[18] ^ 61);
            messageChars[52] = (char) (messageChars[69] ^ 13);
            messageChars[54] = (char) (messageChars[6] ^ 84);
            // XOR with 0 copies a char, so slots 10 and 54 end up equal; the same happens below
            // for slots 13 and 57.
            messageChars[10] = (char) (messageChars[54] ^ 0);
            messageChars[49] = (char) (messageChars[51] ^ 73);
            messageChars[33] = (char) (messageChars[18] ^ 59);
            messageChars[57] = (char) (messageChars[6] ^ 0);
            messageChars[24] = (char) (messageChars[57] ^ 24);
            messageChars[48] = (char) (messageChars[49] ^ 73);
            messageChars[40] = (char) (messageChars[57] ^ 23);
            messageChars[4] = (char) (messageChars[54] ^ 77);
            messageChars[13] = (char) (messageChars[54] ^ 0);
            messageChars[34] = (char) (messageChars[18] ^ 105);
            messageChars[67] = (char) (messageChars[69] ^ 30);
            messageChars[26] = (char) (messageChars[13] ^ 114);
            messageChars[60] = (char) (messageChars[0] ^ 47);
            messageChars[63] = (char) (messageChars[64] ^ 8);
            messageChars[30] = (char) (messageChars[67] ^ 8);
            messageChars[2] = (char) (messageChars[60] ^ 26);
            messageChars[62] = (char) (messageChars[60] ^ 26);
            messageChars[65] = (char) (messageChars[26] ^ 62);
            messageChars[44] = (char) (messageChars[64] ^ 9);
            messageChars[22] = (char) (messageChars[40] ^ 2);
            messageChars[59] = (char) (messageChars[62] ^ 29);
            messageChars[55] = (char) (messageChars[22] ^ 15);
            messageChars[7] = (char) (messageChars[6] ^ 29);
            messageChars[11] = (char) (messageChars[54] ^ 84);
            messageChars[1] = (char) (messageChars[55] ^ 26);
            messageChars[9] = (char) (messageChars[35] ^ 52);
            messageChars[12] = (char) (messageChars[7] ^ 6);
            messageChars[47] = (char) (messageChars[69] ^ 1);
            messageChars[19] = (char) (messageChars[62] ^ 26);
            messageChars[23] = (char) (messageChars[44] ^ 4);
            messageChars[56] = (char) (messageChars[47] ^ 10);
            messageChars[17] = (char) (messageChars[34] ^ 0);
            messageChars[66] = (char) (messageChars[47] ^ 12);
            messageChars[15] = (char) (messageChars[22] ^ 18);
            messageChars[27] = (char) (messageChars[26] ^ 55);
            messageChars[36] = (char) (messageChars[47] ^ 0);
            messageChars[42] = (char) (messageChars[19] ^ 78);
            messageChars[5] = (char) (messageChars[63] ^ 25);
            messageChars[31] = (char) (messageChars[48] ^ 82);
            messageChars[16] = (char) (messageChars[24] ^ 9);
            messageChars[3] = (char) (messageChars[47] ^ 0);
            messageChars[20] = (char) (messageChars[65] ^ 31);
            messageChars[46] = (char) (messageChars[69] ^ 8);
            messageChars[28] = (char) (messageChars[57] ^ 18);
            messageChars[50] = (char) (messageChars[3] ^ 17);
            messageChars[14] = (char) (messageChars[42] ^ 85);
            messageChars[58] = (char) (messageChars[18] ^ 105);
            messageChars[68] = (char) (messageChars[58] ^ 69);
            messageChars[45] = (char) (messageChars[27] ^ 12);
            messageChars[8] = (char) (messageChars[10] ^ 78);
            messageChars[37] = (char) (messageChars[12] ^ 29);
            messageChars[39] = (char) (messageChars[13] ^ 73);
            messageChars[21] = (char) (messageChars[69] ^ 16);
            messageChars[29] = (char) (messageChars[60] ^ 11);
            messageChars[25] = (char) (messageChars[59] ^ 73);
            messageChars[38] = (char) (messageChars[44] ^ 30);
            messageChars[41] = (char) (messageChars[18] ^ 44);
            messageChars[43] = (char) (messageChars[40] ^ 20);
            messageChars[61] = (char) (messageChars[50] ^ 29);
            messageChars[32] = (char) (messageChars[60] ^ 11);
            // intern() returns the pooled instance, so repeated null-client calls share one String
            // instead of holding new copies. logPlain gets only the message, with no extra
            // argument.
            logger.logPlain(new String(messageChars).intern());
            // Returning null here matches the two other failure paths, so a caller needs one null
            // check to cover all three.
            return null;
        } else {
            // A fresh Bundle on every call, so nothing carries over from one request to the next.
            Bundle bundle = new Bundle();
            // The key is rebuilt in the same way as the messages: a 12-char array seeded by one
            // XOR of two constants and extended by chained XORs.
            char[] keyChars = new char[12];
            keyChars[5] = (char) (0xffffaf5d ^ 0xffffaf3a);
            // keyChars[11] and keyChars[6] are both keyChars[5] ^ 2, so they hold the same char.
            // Likewise keyChars[9] and keyChars[1] are both keyChars[11] ^ 4.
            keyChars[11] = (char) (keyChars[5] ^ 2);
            keyChars[9] = (char) (keyChars[11] ^ 4);
            keyChars[6] = (char) (keyChars[5] ^ 2);
            keyChars[1] = (char) (keyChars[11] ^ 4);
            keyChars[10] = (char) (keyChars[6] ^ 8);
            keyChars[8] = (char) (keyChars[11] ^ 11);
            keyChars[0] = (char) (keyChars[9] ^ 17);
            keyChars[7] = (char) (keyChars[0] ^ 47);
            keyChars[4] = (char) (keyChars[7] ^ 62);
            keyChars[2] = (char) (keyChars[9] ^ 2);
            keyChars[3] = (char) (keyChars[6] ^ 14);
            // The caller's value goes in unchanged, and Bundle.putString also accepts null. It is
            // the only entry, so the client always receives a one-entry Bundle.
            bundle.putString(new String(keyChars).intern(), value);
            // The try covers the client call and the null-reply branch. Exceptions thrown by the
            // client are logged and turned into null instead of reaching the caller.
            try {
                Bundle result = client.zza(bundle);
                // A null reply is logged at error level, unlike the debug level used for a missing
                // client.
                if (result == null) {
                    Logger logger = this.service.zzj().error();
                    // 49-char message array, built with the same ordered XOR chain as above.
                    char[] messageChars = new char[49];
                    messageChars[23] = (char) (0xffff897c ^ 0xffff8919);
                    messageChars[10] = (char) (messageChars[23] ^ 3);
                    // Slots 25 and 41 are both messageChars[23] ^ 23, so they are equal. Slots 11,
                    // 18 and 42 also match, through XOR with 0.
                    messageChars[25] = (char) (messageChars[23] ^ 23);
                    messageChars[44] = (char) (messageChars[10] ^ 22);
                    messageChars[21] = (char) (messageChars[44] ^ 25);
                    messageChars[24] = (char) (messageChars[44] ^ 80);
                    messageChars[41] = (char) (messageChars[23] ^ 23);
                    messageChars[29] = (char) (messageChars[24] ^ 82);
                    messageChars[35] = (char) (messageChars[24] ^ 0);
                    messageChars[38] = (char) (messageChars[25] ^ 30);
                    messageChars[11] = (char) (messageChars[10] ^ 3);
                    messageChars[4] = (char) (messageChars[29] ^ 19);
                    messageChars[40] = (char) (messageChars[25] ^ 82);
                    messageChars[27] = (char) (messageChars[25] ^ 6);
                    messageChars[30] = (char) (messageChars[35] ^ 78);
                    messageChars[46] = (char) (messageChars[24] ^ 78);
                    messageChars[17] = (char) (messageChars[27] ^ 39);
                    messageChars[33] = (char) (messageChars[29] ^ 82);
                    messageChars[45] = (char) (messageChars[25] ^ 29);
                    messageChars[18] = (char) (messageChars[11] ^ 0);
                    messageChars[15] = (char) (messageChars[33] ^ 82);
                    messageChars[2] = (char) (messageChars[35] ^ 83);
                    messageChars[13] = (char) (messageChars[44] ^ 2);
                    messageChars[6] = (char) (messageChars[45] ^ 3);
                    messageChars[28] = (char) (messageChars[35] ^ 85);
                    messageChars[8] = (char) (messageChars[18] ^ 55);
                    messageChars[42] = (char) (messageChars[11] ^ 0);
                    messageChars[48] = (char) (messageChars[17] ^ 54);
                    messageChars[14] = (char) (messageChars[40] ^ 69);
                    messageChars[22] = (char) (messageChars[10] ^ 5);
                    messageChars[1] = (char) (messageChars[18] ^ 11);
                    messageChars[36] = (char) (messageChars[11] ^ 11);
                    messageChars[26] = (char) (messageChars[4] ^ 4);
                    messageChars[5] = (char) (messageChars[1] ^ 2);
                    messageChars[9] = (char) (messageChars[24] ^ 69);
                    messageChars[34] = (char) (messageChars[41] ^ 19);
                    messageChars[19] = (char) (messageChars[44] ^ 2);
                    messageChars[20] = (char) (messageChars[8] ^ 36);
                    messageChars[32] = (char) (messageChars[1] ^ 10);
                    messageChars[43] = (char) (messageChars[26] ^ 22);
                    messageChars[31] = (char) (messageChars[14] ^ 0);
                    messageChars[7] = (char) (messageChars[42] ^ 69);
                    // Slot 16 copies slot 35, which copied slot 24, so all three hold one char.
                    messageChars[16] = (char) (messageChars[35] ^ 0);
                    messageChars[47] = (char) (messageChars[24] ^ 83);
                    messageChars[37] = (char) (messageChars[16] ^ 85);
                    messageChars[12] = (char) (messageChars[25] ^ 0);
                    messageChars[3] = (char) (messageChars[5] ^ 24);
                    messageChars[39] = (char) (messageChars[16] ^ 76);
                    messageChars[0] = (char) (messageChars[47] ^ 58);
                    logger.logPlain(new String(messageChars).intern());
                    return null;
                }
                // A non-null reply is returned as is; its contents are not checked.
                return result;
            } catch (Exception e) {
                Logger logger = this.service.zzj().error();
                // 56-char message array, filled by the same kind of ordered XOR chain.
                char[] messageChars = new char[56];
                messageChars[41] = (char) (0xffff9bae ^ 0xffff9bc0);
                messageChars[51] = (char) (messageChars[41] ^ 11);
                messageChars[33] = (char) (messageChars[51] ^ 11);
                messageChars[14] = (char) (messageChars[41] ^ 28);
                messageChars[25] = (char) (messageChars[33] ^ 28);
                messageChars[3] = (char) (messageChars[41] ^ 11);
                messageChars[18] = (char) (messageChars[25] ^ 82);
                messageChars[15] = (char) (messageChars[3] ^ 23);
                messageChars[32] = (char) (messageChars[33] ^ 7);
                messageChars[5] = (char) (messageChars[25] ^ 6);
                messageChars[43] = (char) (messageChars[41] ^ 26);
                messageChars[9] = (char) (messageChars[15] ^ 82);
                messageChars[22] = (char) (messageChars[41] ^ 2);
                messageChars[26] = (char) (messageChars[3] ^ 0);
                messageChars[42] = (char) (messageChars[51] ^ 22);
                messageChars[54] = (char) (messageChars[5] ^ 17);
                messageChars[49] = (char) (messageChars[51] ^ 0);
                messageChars[30] = (char) (messageChars[18] ^ 69);
                messageChars[27] = (char) (messageChars[51] ^ 17);
                messageChars[16] = (char) (messageChars[49] ^ 0);
                messageChars[55] = (char) (messageChars[18] ^ 82);
                messageChars[21] = (char) (messageChars[15] ^ 27);
                messageChars[28] = (char) (messageChars[43] ^ 6);
                messageChars[24] = (char) (messageChars[14] ^ 82);
                messageChars[39] = (char) (messageChars[43] ^ 84);
                messageChars[53] = (char) (messageChars[24] ^ 82);
                messageChars[31] = (char) (messageChars[5] ^ 2);
                // Seeded from slot 33, which derives from slot 41 through slot 51, so slot 0
                // depends on the seed char like every slot before it.
                messageChars[0] = (char) (messageChars[33] ^ 43);
                messageChars[20] = (char) (messageChars[26] ^ 13);
                messageChars[10] = (char) (messageChars[42] ^ 28);
                messageChars[4] = (char) (messageChars[9] ^ 80);
                messageChars[47] = (char) (messageChars[39] ^ 0);
                messageChars[38] = (char) (messageChars[31] ^ 19);
                messageChars[11] = (char) (messageChars[20] ^ 11);
                messageChars[36] = (char) (messageChars[10] ^ 27);
                messageChars[37] = (char) (messageChars[31] ^ 30);
                messageChars[13] = (char) (messageChars[41] ^ 27);
                messageChars[2] = (char) (messageChars[30] ^ 6);
                messageChars[46] = (char) (messageChars[27] ^ 24);
                messageChars[48] = (char) (messageChars[21] ^ 59);
                messageChars[8] = (char) (messageChars[18] ^ 78);
                messageChars[52] = (char) (messageChars[42] ^ 1);
                messageChars[6] = (char) (messageChars[8] ^ 7);
                messageChars[23] = (char) (messageChars[22] ^ 9);
                messageChars[12] = (char) (messageChars[6] ^ 10);
                messageChars[7] = (char) (messageChars[9] ^ 79);
                messageChars[1] = (char) (messageChars[32] ^ 17);
                messageChars[45] = (char) (messageChars[5] ^ 24);
                messageChars[17] = (char) (messageChars[54] ^ 1);
                messageChars[40] = (char) (messageChars[7] ^ 38);
                messageChars[44] = (char) (messageChars[4] ^ 17);
                messageChars[29] = (char) (messageChars[46] ^ 5);
                messageChars[19] = (char) (messageChars[21] ^ 30);
                messageChars[34] = (char) (messageChars[52] ^ 21);
                messageChars[35] = (char) (messageChars[1] ^ 88);
                messageChars[50] = (char) (messageChars[45] ^ 10);
                // logOne receives the message plus e.getMessage(). For an exception built without
                // a message, that second argument is null.
                logger.logOne(new String(messageChars).intern(), e.getMessage());
                return null;
            }
        }
    }

    /**
     * Returns true only when the version code is at least the threshold: 80837300 itself passes,
     * and 80837299 gives false.
     */
    public final boolean isVersionSupported() {
        try {
            // The wrapper is built from service.zza(). The null check just below handles a missing
            // wrapper before any lookup is attempted.
            PackageManagerWrapper source = Wrappers.packageManager(this.service.zza());
            if (source != null) {
                // The key is constant arithmetic folded at compile time. decodeChars seeds its
                // first char from it, so changing any of the three numbers changes every char of
                // the package name.
                char[] nameChars = decodeChars(1547285253 - 239786974 - 73);
                // Flag 128 is PackageManager.GET_META_DATA, and only versionCode is read from the
                // result. A package that is not installed throws NameNotFoundException, which the
                // catch below turns into false.
                if (source.getPackageInfo(new String(nameChars).intern(), 128).versionCode >= 80837300) {
                    return true;
                }
                // Below the threshold. This path logs nothing, unlike the two other false results.
                return false;
            }
            // Reached only when the wrapper is null: log a warning, then return false.
            Logger logger = this.service.zzj().warn();
            // 80-char warning message, built from one seed by ordered XOR steps.
            char[] messageChars = new char[80];
            messageChars[25] = (char) (0xffffc2ee ^ 0xffffc289);
            messageChars[63] = (char) (messageChars[25] ^ 10);
            messageChars[23] = (char) (messageChars[63] ^ 3);
            messageChars[62] = (char) (messageChars[25] ^ 8);
            messageChars[6] = (char) (messageChars[25] ^ 71);
            // Slots 48 and 46 are both messageChars[25] ^ 21, so they are equal. Slots 4, 11 and
            // 44 likewise all equal messageChars[37] ^ 4.
            messageChars[48] = (char) (messageChars[25] ^ 21);
            messageChars[47] = (char) (messageChars[25] ^ 2);
            messageChars[71] = (char) (messageChars[48] ^ 27);
            messageChars[75] = (char) (messageChars[63] ^ 14);
            messageChars[69] = (char) (messageChars[63] ^ 4);
            messageChars[37] = (char) (messageChars[6] ^ 65);
            messageChars[49] = (char) (messageChars[71] ^ 73);
            messageChars[70] = (char) (messageChars[62] ^ 3);
            messageChars[66] = (char) (messageChars[71] ^ 29);
            messageChars[46] = (char) (messageChars[25] ^ 21);
            messageChars[29] = (char) (messageChars[71] ^ 15);
            messageChars[61] = (char) (messageChars[25] ^ 4);
            messageChars[73] = (char) (messageChars[62] ^ 22);
            messageChars[33] = (char) (messageChars[46] ^ 59);
            messageChars[39] = (char) (messageChars[6] ^ 76);
            messageChars[7] = (char) (messageChars[73] ^ 13);
            messageChars[4] = (char) (messageChars[37] ^ 4);
            messageChars[9] = (char) (messageChars[23] ^ 78);
            messageChars[35] = (char) (messageChars[48] ^ 1);
            messageChars[30] = (char) (messageChars[71] ^ 6);
            messageChars[10] = (char) (messageChars[48] ^ 21);
            messageChars[17] = (char) (messageChars[70] ^ 7);
            messageChars[41] = (char) (messageChars[23] ^ 60);
            messageChars[58] = (char) (messageChars[17] ^ 25);
            messageChars[42] = (char) (messageChars[29] ^ 3);
            messageChars[38] = (char) (messageChars[23] ^ 2);
            messageChars[76] = (char) (messageChars[4] ^ 13);
            messageChars[16] = (char) (messageChars[70] ^ 15);
            messageChars[51] = (char) (messageChars[37] ^ 13);
            messageChars[77] = (char) (messageChars[63] ^ 8);
            messageChars[50] = (char) (messageChars[75] ^ 51);
            messageChars[2] = (char) (messageChars[23] ^ 7);
            messageChars[14] = (char) (messageChars[37] ^ 49);
            messageChars[34] = (char) (messageChars[25] ^ 9);
            messageChars[55] = (char) (messageChars[70] ^ 63);
            messageChars[72] = (char) (messageChars[39] ^ 24);
            messageChars[60] = (char) (messageChars[46] ^ 82);
            messageChars[15] = (char) (messageChars[30] ^ 14);
            messageChars[19] = (char) (messageChars[7] ^ 19);
            messageChars[18] = (char) (messageChars[23] ^ 15);
            messageChars[79] = (char) (messageChars[62] ^ 4);
            messageChars[59] = (char) (messageChars[55] ^ 54);
            messageChars[53] = (char) (messageChars[75] ^ 26);
            messageChars[5] = (char) (messageChars[71] ^ 13);
            messageChars[57] = (char) (messageChars[63] ^ 2);
            messageChars[28] = (char) (messageChars[63] ^ 77);
            messageChars[26] = (char) (messageChars[33] ^ 44);
            messageChars[65] = (char) (messageChars[58] ^ 19);
            messageChars[27] = (char) (messageChars[47] ^ 23);
            messageChars[64] = (char) (messageChars[70] ^ 28);
            messageChars[52] = (char) (messageChars[51] ^ 13);
            messageChars[56] = (char) (messageChars[38] ^ 24);
            messageChars[11] = (char) (messageChars[37] ^ 4);
            messageChars[44] = (char) (messageChars[37] ^ 4);
            messageChars[67] = (char) (messageChars[42] ^ 12);
            // XOR with 0 copies slot 75; slots 40, 12 and 31 below copy 60, 7 and 46 in the same
            // way.
            messageChars[78] = (char) (messageChars[75] ^ 0);
            messageChars[43] = (char) (messageChars[58] ^ 20);
            messageChars[40] = (char) (messageChars[60] ^ 0);
            messageChars[20] = (char) (messageChars[48] ^ 23);
            messageChars[12] = (char) (messageChars[7] ^ 0);
            messageChars[24] = (char) (messageChars[5] ^ 5);
            messageChars[54] = (char) (messageChars[38] ^ 76);
            messageChars[31] = (char) (messageChars[46] ^ 0);
            messageChars[32] = (char) (messageChars[2] ^ 73);
            messageChars[45] = (char) (messageChars[72] ^ 6);
            messageChars[21] = (char) (messageChars[25] ^ 42);
            messageChars[74] = (char) (messageChars[39] ^ 76);
            messageChars[1] = (char) (messageChars[15] ^ 0);
            messageChars[3] = (char) (messageChars[9] ^ 76);
            messageChars[0] = (char) (messageChars[49] ^ 102);
            messageChars[36] = (char) (messageChars[78] ^ 23);
            messageChars[8] = (char) (messageChars[78] ^ 12);
            messageChars[13] = (char) (messageChars[7] ^ 84);
            messageChars[68] = (char) (messageChars[73] ^ 27);
            messageChars[22] = (char) (messageChars[50] ^ 49);
            logger.logPlain(new String(messageChars).intern());
            // Wrapper-missing path: false, so callers treat this the same as a version below the
            // threshold.
            return false;
        } catch (Exception e) {
            Logger logger = this.service.zzj().warn();
            // 58-char warning message, built by the same ordered XOR chain.
            char[] messageChars = new char[58];
            messageChars[18] = (char) (0xfffff31f ^ 0xfffff33f);
            messageChars[43] = (char) (messageChars[18] ^ 78);
            messageChars[54] = (char) (messageChars[43] ^ 28);
            messageChars[9] = (char) (messageChars[54] ^ 82);
            messageChars[17] = (char) (messageChars[18] ^ 69);
            messageChars[56] = (char) (messageChars[54] ^ 23);
            messageChars[16] = (char) (messageChars[54] ^ 4);
            // Slots 32 and 55 are both messageChars[18] ^ 82, so they match. Slots 38 and 52
            // likewise both equal messageChars[43] ^ 8.
            messageChars[32] = (char) (messageChars[18] ^ 82);
            messageChars[15] = (char) (messageChars[17] ^ 0);
            messageChars[20] = (char) (messageChars[17] ^ 9);
            messageChars[38] = (char) (messageChars[43] ^ 8);
            messageChars[55] = (char) (messageChars[18] ^ 82);
            messageChars[30] = (char) (messageChars[55] ^ 4);
            messageChars[46] = (char) (messageChars[32] ^ 19);
            messageChars[50] = (char) (messageChars[20] ^ 62);
            messageChars[11] = (char) (messageChars[46] ^ 4);
            messageChars[49] = (char) (messageChars[16] ^ 86);
            messageChars[26] = (char) (messageChars[17] ^ 10);
            messageChars[36] = (char) (messageChars[26] ^ 1);
            messageChars[13] = (char) (messageChars[46] ^ 19);
            messageChars[34] = (char) (messageChars[15] ^ 12);
            messageChars[40] = (char) (messageChars[50] ^ 32);
            messageChars[21] = (char) (messageChars[49] ^ 65);
            messageChars[31] = (char) (messageChars[13] ^ 23);
            messageChars[53] = (char) (messageChars[46] ^ 4);
            messageChars[7] = (char) (messageChars[53] ^ 17);
            messageChars[47] = (char) (messageChars[16] ^ 26);
            messageChars[44] = (char) (messageChars[20] ^ 31);
            messageChars[10] = (char) (messageChars[9] ^ 82);
            messageChars[1] = (char) (messageChars[49] ^ 65);
            messageChars[19] = (char) (messageChars[11] ^ 53);
            messageChars[24] = (char) (messageChars[55] ^ 33);
            messageChars[0] = (char) (messageChars[18] ^ 102);
            messageChars[14] = (char) (messageChars[31] ^ 12);
            messageChars[57] = (char) (messageChars[15] ^ 23);
            messageChars[33] = (char) (messageChars[26] ^ 28);
            messageChars[52] = (char) (messageChars[43] ^ 8);
            messageChars[35] = (char) (messageChars[18] ^ 79);
            messageChars[45] = (char) (messageChars[30] ^ 2);
            messageChars[6] = (char) (messageChars[38] ^ 70);
            messageChars[42] = (char) (messageChars[7] ^ 61);
            messageChars[22] = (char) (messageChars[46] ^ 24);
            // Slot 0 is messageChars[18] ^ 102, so XOR with 102 again gives slot 41 the same char
            // as slot 18: x ^ c ^ c equals x.
            messageChars[41] = (char) (messageChars[0] ^ 102);
            messageChars[5] = (char) (messageChars[18] ^ 68);
            messageChars[39] = (char) (messageChars[11] ^ 10);
            messageChars[27] = (char) (messageChars[0] ^ 52);
            messageChars[4] = (char) (messageChars[36] ^ 11);
            messageChars[2] = (char) (messageChars[36] ^ 7);
            messageChars[8] = (char) (messageChars[38] ^ 9);
            messageChars[23] = (char) (messageChars[53] ^ 69);
            messageChars[48] = (char) (messageChars[6] ^ 76);
            messageChars[37] = (char) (messageChars[43] ^ 78);
            messageChars[12] = (char) (messageChars[5] ^ 16);
            messageChars[51] = (char) (messageChars[56] ^ 0);
            messageChars[28] = (char) (messageChars[47] ^ 9);
            messageChars[25] = (char) (messageChars[46] ^ 21);
            messageChars[29] = (char) (messageChars[35] ^ 79);
            messageChars[3] = (char) (messageChars[9] ^ 76);
            // Like the wrapper-missing path, this logs at warn level and returns false rather than
            // rethrowing.
            logger.logOne(new String(messageChars).intern(), e);
            return false;
        }
    }

    /**
     * Slot 4 gets the low 16 bits of 0xffffd6bf ^ key, and every other slot is an earlier slot
     * XORed with a constant. All 19 slots therefore derive from that one seed and must be set in
     * this order. Each call returns a new array.
     */
    private char[] decodeChars(int key) {
        char[] chars = new char[19];
        chars[4] = (char) (0xffffd6bf ^ key);
        chars[12] = (char) (chars[4] ^ 23);
        chars[13] = (char) (chars[4] ^ 4);
        chars[1] = (char) (chars[4] ^ 14);
        chars[18] = (char) (chars[1] ^ 8);
        chars[9] = (char) (chars[1] ^ 6);
        chars[16] = (char) (chars[13] ^ 12);
        // chars[5] is chars[4] ^ 15. chars[17] is chars[13] ^ 11, which is chars[4] ^ 4 ^ 11, also
        // chars[4] ^ 15. So chars[5], chars[17] and chars[14] all hold the same char.
        chars[5] = (char) (chars[4] ^ 15);
        chars[7] = (char) (chars[5] ^ 28);
        chars[0] = (char) (chars[16] ^ 10);
        chars[8] = (char) (chars[5] ^ 1);
        chars[3] = (char) (chars[13] ^ 75);
        chars[11] = (char) (chars[9] ^ 71);
        chars[2] = (char) (chars[12] ^ 27);
        // chars[15] and chars[6] are both chars[18] ^ 3, so they are equal.
        chars[15] = (char) (chars[18] ^ 3);
        chars[17] = (char) (chars[13] ^ 11);
        chars[10] = (char) (chars[9] ^ 13);
        chars[6] = (char) (chars[18] ^ 3);
        chars[14] = (char) (chars[17] ^ 0);
        return chars;
    }
}
