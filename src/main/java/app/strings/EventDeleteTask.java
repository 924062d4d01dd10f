/*
 * Runs as a Callable that deletes stored rows for the app named in the metadata and then returns
 * that app's records from the database. Both steps happen only when a feature check passes. Each
 * deletion uses one pair of values taken from the bundle: intArray[i] with longArray[i], read
 * under keys built by the decode helpers. If the feature check fails or the app id is null, an
 * empty ArrayList is returned and no deletion runs. Each decode helper rebuilds a fixed character
 * array from one seed value by chained XOR, so each string is produced where it is used.
 */
package app.strings;

import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzrl;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable is used raw, so call returns Object: either the records list or an empty ArrayList.
 */
public final class EventDeleteTask implements Callable {
    public final zzia service;

    public final zzp appMetadata;

    public final Bundle bundle;

    public EventDeleteTask(zzia service, zzp metadata, Bundle bundle) {
        this.appMetadata = metadata;
        this.bundle = bundle;
        this.service = service;
    }

    @Override
    public final Object call() {
        StringDecoder stringDecoder = zzia.a(this.service);
        // The schema check runs on the decoder fetched for the service before any reads or
        // deletes; the decoder is fetched again below for the rest of the work.
        stringDecoder.checkSchemaVersion();
        StringDecoder stringDecoder2 = zzia.a(this.service);
        zzp appMetadata = this.appMetadata;
        Bundle bundle = this.bundle;
        stringDecoder2.zzl().ensureThread();
        // All work is gated on both the static zzrl.zza() check and enabledFlagTwelve for this app
        // id; if either is false, control falls through to the empty list.
        if (zzrl.zza() && stringDecoder2.getFeatureFlags().isEnabled(appMetadata.a, FeatureFlags.enabledFlagTwelve)) {
            // A null app id skips both the deletion and the records lookup.
            if (!(appMetadata.a == null)) {
                // With no bundle, deletion is skipped but the app's records are still returned.
                if (!(bundle == null)) {
                    // Each key comes from constant seed arithmetic, so every call builds the same
                    // key text, and intern returns one shared String instance.
                    int[] intArray = bundle.getIntArray(new String(decodeTenChars(((1447701997 - 765546666) - 53))).intern());
                    long[] longArray = bundle.getLongArray(new String(decodeThirteenChars(((38 - 373467896) ^ 0x90cf96f5))).intern());
                    // A missing int array means nothing is deleted, but records are still
                    // returned.
                    if (intArray != null) {
                        // The long array must exist and match the int array in length because
                        // entries pair by index; ints {3, 5} with longs {10} logs one error and
                        // deletes nothing.
                        if (!(longArray != null && longArray.length == intArray.length)) {
                            Logger errorLogger = stringDecoder2.zzj().getErrorLogger();
                            errorLogger.logPlain(new String(decodeThirtyNineCharsE(((-61 - 58565844) ^ 0xaf831787))).intern());
                        } else {
                            // Delete one row per matching pair of int and long values
                            for (int i = 0; i < intArray.length; i++) {
                                Database database = stringDecoder2.getDatabase();
                                String[] strArr;
                                String appId = appMetadata.a;
                                ((String[]) (strArr = new String[3]))[0] = appId;
                                int intValue = intArray[i];
                                long longValue = longArray[i];
                                // checkNotEmpty sits outside the try, so an empty app id throws
                                // out of the whole call instead of being logged like a SQLite
                                // failure.
                                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                                database.checkOnWorkerThread();
                                database.checkInitialized();
                                try {
                                    // SQLiteDatabase.delete takes a table, a where clause with
                                    // placeholders and bound values; here the three values are
                                    // appId and the pair as strings. It returns the number of
                                    // removed rows, for example 0 when nothing matches.
                                    int delete = database.getWritableDatabase().delete(new String(decodeTwelveChars(((72561484 + 1766162045) + 87))).intern(), new String(decodeFortyFiveChars(((325590184 + 1546274505) - 37))).intern(), new String[]{appId, String.valueOf(intValue), String.valueOf(longValue)});
                                    Logger verboseLogger = database.zzj().getVerboseLogger();
                                    ((String[]) (strArr))[1] = String.valueOf(intValue);
                                    ((String[]) (strArr))[2] = String.valueOf(longValue);
                                    // Logs the row count along with the app id and the pair at
                                    // verbose level; the message joins two built strings around
                                    // the count.
                                    verboseLogger.logThree(new StringBuilder(new String(decodeSevenChars(((1919706389 - 662540305) + 43))).intern()).append(delete).append(new String(decodeThirtyNineCharsB(((321678235 - -104878568) + 100))).intern()).toString(), appId, intValue, longValue);
                                } catch (SQLiteException e) {
                                    Logger errorLogger2 = database.zzj().getErrorLogger();
                                    errorLogger2.logTwo(new String(decodeThirtyThreeChars(((0x70aeef3b ^ 0x61b9d870) + 73))).intern(), Logger.toSensitive(appId), e);
                                }
                            }
                        }
                    }
                }
                // Records are read after the deletions, so the returned list no longer holds rows
                // removed above.
                return stringDecoder2.getDatabase().getRecordsForApp(appMetadata.a);
            }
        }
        return new ArrayList();
    }

    /**
     * Seeds one slot from a constant XOR the argument, then fills each other slot by XORing an
     * already assigned slot with a small constant. The assignment order matters because every
     * right-hand slot must be set first.
     */
    private static char[] decodeTenChars(int i) {
        char[] cArr = new char[10];
        // The char cast keeps only the low 16 bits, so only the low half of 0xffffdd6d ^ i affects
        // the result.
        cArr[7] = (char) (0xffffdd6d ^ i);
        cArr[3] = (char) (cArr[7] ^ 48);
        cArr[9] = (char) (cArr[3] ^ 32);
        cArr[8] = (char) (cArr[9] ^ 22);
        cArr[6] = (char) (cArr[7] ^ 17);
        cArr[5] = (char) (cArr[6] ^ 7);
        cArr[0] = (char) (cArr[9] ^ 6);
        // XOR with 0 copies the character unchanged, so slots 1 and 6 are equal.
        cArr[1] = (char) (cArr[6] ^ 0);
        cArr[4] = (char) (cArr[1] ^ 29);
        cArr[2] = (char) (cArr[4] ^ 6);
        return cArr;
    }

    /**
     * Only slot 22 depends on the argument; the other 38 slots chain from it, so a different seed
     * changes every character.
     */
    private static char[] decodeThirtyNineCharsB(int i) {
        char[] cArr = new char[39];
        cArr[22] = (char) (0xffffbd94 ^ i);
        cArr[35] = (char) (cArr[22] ^ 7);
        cArr[34] = (char) (cArr[35] ^ 7);
        cArr[38] = (char) (cArr[34] ^ 3);
        cArr[25] = (char) (cArr[35] ^ 6);
        cArr[19] = (char) (cArr[35] ^ 16);
        cArr[11] = (char) (cArr[25] ^ 59);
        cArr[32] = (char) (cArr[25] ^ 31);
        cArr[7] = (char) (cArr[35] ^ 6);
        cArr[5] = (char) (cArr[38] ^ 23);
        cArr[24] = (char) (cArr[22] ^ 6);
        cArr[17] = (char) (cArr[22] ^ 3);
        cArr[10] = (char) (cArr[11] ^ 27);
        cArr[3] = (char) (cArr[5] ^ 14);
        cArr[29] = (char) (cArr[17] ^ 80);
        // XOR with 0 makes slot 12 a copy of slot 22.
        cArr[12] = (char) (cArr[22] ^ 0);
        cArr[27] = (char) (cArr[22] ^ 22);
        cArr[31] = (char) (cArr[12] ^ 26);
        cArr[16] = (char) (cArr[31] ^ 25);
        cArr[2] = (char) (cArr[29] ^ 82);
        cArr[26] = (char) (cArr[38] ^ 19);
        cArr[6] = (char) (cArr[12] ^ 22);
        cArr[18] = (char) (cArr[5] ^ 46);
        cArr[8] = (char) (cArr[27] ^ 69);
        cArr[37] = (char) (cArr[35] ^ 25);
        cArr[0] = (char) (cArr[35] ^ 84);
        cArr[30] = (char) (cArr[24] ^ 1);
        cArr[1] = (char) (cArr[3] ^ 29);
        cArr[36] = (char) (cArr[32] ^ 12);
        cArr[4] = (char) (cArr[38] ^ 23);
        cArr[13] = (char) (cArr[32] ^ 67);
        cArr[14] = (char) (cArr[6] ^ 69);
        cArr[28] = (char) (cArr[29] ^ 12);
        cArr[23] = (char) (cArr[31] ^ 6);
        cArr[15] = (char) (cArr[2] ^ 19);
        cArr[33] = (char) (cArr[0] ^ 69);
        cArr[9] = (char) (cArr[19] ^ 49);
        cArr[21] = (char) (cArr[31] ^ 73);
        cArr[20] = (char) (cArr[28] ^ 0);
        return cArr;
    }

    /**
     * Slot 4 is seeded first and slot 0 from it; slots 5 and 6 both derive from slot 0, so their
     * order relative to slot 0 must be kept.
     */
    private static char[] decodeSevenChars(int i) {
        char[] cArr = new char[7];
        cArr[4] = (char) (0xffffd54a ^ i);
        cArr[0] = (char) (cArr[4] ^ 53);
        cArr[5] = (char) (cArr[0] ^ 52);
        cArr[6] = (char) (cArr[0] ^ 112);
        cArr[1] = (char) (cArr[6] ^ 82);
        cArr[3] = (char) (cArr[4] ^ 11);
        cArr[2] = (char) (cArr[3] ^ 27);
        return cArr;
    }

    /**
     * The seed uses a positive constant, 14331, instead of a sign-extended one, but the char cast
     * still keeps only the low 16 bits of the XOR.
     */
    private static char[] decodeThirtyThreeChars(int i) {
        char[] cArr = new char[33];
        cArr[3] = (char) (14331 ^ i);
        cArr[28] = (char) (cArr[3] ^ 14);
        cArr[32] = (char) (cArr[3] ^ 11);
        cArr[20] = (char) (cArr[28] ^ 19);
        cArr[12] = (char) (cArr[3] ^ 8);
        cArr[13] = (char) (cArr[3] ^ 79);
        cArr[19] = (char) (cArr[12] ^ 2);
        cArr[7] = (char) (cArr[19] ^ 23);
        cArr[30] = (char) (cArr[3] ^ 31);
        cArr[5] = (char) (cArr[12] ^ 71);
        cArr[2] = (char) (cArr[3] ^ 29);
        cArr[9] = (char) (cArr[30] ^ 30);
        cArr[24] = (char) (cArr[12] ^ 46);
        cArr[10] = (char) (cArr[13] ^ 73);
        cArr[0] = (char) (cArr[9] ^ 43);
        cArr[27] = (char) (cArr[3] ^ 79);
        cArr[15] = (char) (cArr[2] ^ 0);
        cArr[17] = (char) (cArr[19] ^ 2);
        // XOR with 0 makes slot 4 a copy of slot 20.
        cArr[4] = (char) (cArr[20] ^ 0);
        cArr[25] = (char) (cArr[28] ^ 18);
        cArr[23] = (char) (cArr[15] ^ 32);
        cArr[11] = (char) (cArr[24] ^ 39);
        cArr[18] = (char) (cArr[0] ^ 34);
        cArr[26] = (char) (cArr[25] ^ 93);
        cArr[21] = (char) (cArr[26] ^ 14);
        cArr[16] = (char) (cArr[19] ^ 12);
        cArr[14] = (char) (cArr[12] ^ 19);
        cArr[22] = (char) (cArr[5] ^ 117);
        cArr[31] = (char) (cArr[14] ^ 61);
        cArr[1] = (char) (cArr[7] ^ 0);
        cArr[29] = (char) (cArr[20] ^ 2);
        cArr[8] = (char) (cArr[1] ^ 7);
        cArr[6] = (char) (cArr[18] ^ 23);
        return cArr;
    }

    /**
     * Seeds slot 36 from 19740 XOR the argument; slots 9 and 19 both take slot 36 XOR 17 and so
     * hold the same character.
     */
    private static char[] decodeThirtyNineCharsE(int i) {
        char[] cArr = new char[39];
        cArr[36] = (char) (19740 ^ i);
        cArr[9] = (char) (cArr[36] ^ 17);
        cArr[31] = (char) (cArr[36] ^ 27);
        cArr[24] = (char) (cArr[36] ^ 4);
        cArr[8] = (char) (cArr[36] ^ 23);
        cArr[32] = (char) (cArr[8] ^ 23);
        cArr[3] = (char) (cArr[8] ^ 67);
        cArr[12] = (char) (cArr[36] ^ 21);
        cArr[0] = (char) (cArr[12] ^ 52);
        cArr[19] = (char) (cArr[36] ^ 17);
        cArr[35] = (char) (cArr[12] ^ 0);
        cArr[23] = (char) (cArr[9] ^ 8);
        cArr[25] = (char) (cArr[24] ^ 3);
        cArr[11] = (char) (cArr[31] ^ 79);
        cArr[16] = (char) (cArr[23] ^ 25);
        cArr[14] = (char) (cArr[8] ^ 7);
        cArr[26] = (char) (cArr[35] ^ 65);
        cArr[33] = (char) (cArr[9] ^ 69);
        cArr[37] = (char) (cArr[32] ^ 23);
        cArr[7] = (char) (cArr[16] ^ 6);
        cArr[22] = (char) (cArr[12] ^ 0);
        cArr[38] = (char) (cArr[35] ^ 9);
        cArr[17] = (char) (cArr[37] ^ 10);
        cArr[20] = (char) (cArr[11] ^ 83);
        cArr[10] = (char) (cArr[38] ^ 27);
        cArr[21] = (char) (cArr[32] ^ 0);
        cArr[2] = (char) (cArr[9] ^ 12);
        cArr[28] = (char) (cArr[35] ^ 14);
        cArr[6] = (char) (cArr[25] ^ 6);
        cArr[5] = (char) (cArr[14] ^ 11);
        cArr[30] = (char) (cArr[22] ^ 15);
        cArr[15] = (char) (cArr[37] ^ 67);
        cArr[18] = (char) (cArr[17] ^ 4);
        cArr[29] = (char) (cArr[21] ^ 84);
        cArr[34] = (char) (cArr[5] ^ 2);
        cArr[13] = (char) (cArr[29] ^ 78);
        cArr[1] = (char) (cArr[6] ^ 7);
        cArr[4] = (char) (cArr[23] ^ 30);
        cArr[27] = (char) (cArr[21] ^ 16);
        return cArr;
    }

    /**
     * Slots 3 and 4 are both slot 6 XOR 21 and hold the same character; slot 11 differs from slot
     * 6 only in the lowest bit.
     */
    private static char[] decodeTwelveChars(int i) {
        char[] cArr = new char[12];
        cArr[6] = (char) (0xffffb252 ^ i);
        cArr[11] = (char) (cArr[6] ^ 1);
        cArr[3] = (char) (cArr[6] ^ 21);
        cArr[9] = (char) (cArr[3] ^ 21);
        cArr[5] = (char) (cArr[3] ^ 2);
        cArr[10] = (char) (cArr[6] ^ 27);
        cArr[0] = (char) (cArr[11] ^ 7);
        cArr[4] = (char) (cArr[6] ^ 21);
        cArr[7] = (char) (cArr[6] ^ 45);
        cArr[8] = (char) (cArr[6] ^ 7);
        cArr[2] = (char) (cArr[7] ^ 54);
        cArr[1] = (char) (cArr[5] ^ 23);
        return cArr;
    }

    /**
     * Seeds slot 7 from 25459 XOR the argument; all 44 other slots chain back to it through
     * already assigned slots.
     */
    private static char[] decodeFortyFiveChars(int i) {
        char[] cArr = new char[45];
        cArr[7] = (char) (25459 ^ i);
        cArr[33] = (char) (cArr[7] ^ 82);
        cArr[0] = (char) (cArr[33] ^ 12);
        cArr[42] = (char) (cArr[7] ^ 3);
        cArr[39] = (char) (cArr[33] ^ 1);
        cArr[12] = (char) (cArr[39] ^ 76);
        cArr[37] = (char) (cArr[0] ^ 8);
        cArr[29] = (char) (cArr[42] ^ 89);
        cArr[26] = (char) (cArr[0] ^ 21);
        cArr[9] = (char) (cArr[33] ^ 12);
        cArr[13] = (char) (cArr[33] ^ 30);
        cArr[10] = (char) (cArr[7] ^ 81);
        cArr[18] = (char) (cArr[37] ^ 12);
        // XOR with 0 makes slot 25 a copy of slot 12.
        cArr[25] = (char) (cArr[12] ^ 0);
        cArr[44] = (char) (cArr[29] ^ 90);
        cArr[36] = (char) (cArr[0] ^ 12);
        cArr[40] = (char) (cArr[25] ^ 73);
        cArr[19] = (char) (cArr[13] ^ 78);
        cArr[11] = (char) (cArr[0] ^ 5);
        cArr[16] = (char) (cArr[0] ^ 19);
        cArr[43] = (char) (cArr[16] ^ 79);
        cArr[32] = (char) (cArr[19] ^ 92);
        cArr[20] = (char) (cArr[32] ^ 94);
        cArr[2] = (char) (cArr[36] ^ 29);
        cArr[6] = (char) (cArr[20] ^ 2);
        cArr[21] = (char) (cArr[2] ^ 80);
        cArr[5] = (char) (cArr[29] ^ 1);
        cArr[30] = (char) (cArr[29] ^ 22);
        cArr[17] = (char) (cArr[29] ^ 6);
        cArr[24] = (char) (cArr[7] ^ 91);
        cArr[14] = (char) (cArr[6] ^ 82);
        cArr[1] = (char) (cArr[6] ^ 77);
        cArr[31] = (char) (cArr[19] ^ 73);
        cArr[28] = (char) (cArr[42] ^ 81);
        cArr[8] = (char) (cArr[36] ^ 77);
        cArr[22] = (char) (cArr[7] ^ 94);
        cArr[23] = (char) (cArr[0] ^ 15);
        cArr[27] = (char) (cArr[29] ^ 12);
        cArr[3] = (char) (cArr[31] ^ 43);
        cArr[15] = (char) (cArr[36] ^ 24);
        cArr[41] = (char) (cArr[18] ^ 22);
        cArr[4] = (char) (cArr[15] ^ 28);
        cArr[38] = (char) (cArr[30] ^ 31);
        cArr[34] = (char) (cArr[12] ^ 80);
        cArr[35] = (char) (cArr[24] ^ 59);
        return cArr;
    }

    /**
     * Seeds slot 3 and derives the remaining twelve slots; slots 7 and 6 come from slot 8, so slot
     * 8 must be assigned before them.
     */
    private static char[] decodeThirteenChars(int i) {
        char[] cArr = new char[13];
        cArr[3] = (char) (0xffffc38f ^ i);
        cArr[12] = (char) (cArr[3] ^ 39);
        cArr[8] = (char) (cArr[12] ^ 7);
        cArr[4] = (char) (cArr[3] ^ 61);
        cArr[9] = (char) (cArr[4] ^ 8);
        cArr[11] = (char) (cArr[9] ^ 17);
        cArr[5] = (char) (cArr[12] ^ 30);
        cArr[1] = (char) (cArr[12] ^ 1);
        cArr[2] = (char) (cArr[12] ^ 26);
        cArr[10] = (char) (cArr[3] ^ 57);
        cArr[0] = (char) (cArr[8] ^ 1);
        cArr[7] = (char) (cArr[8] ^ 7);
        cArr[6] = (char) (cArr[7] ^ 22);
        return cArr;
    }
}
