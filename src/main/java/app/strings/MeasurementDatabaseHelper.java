/*
 * Opens one fixed-version SQLite database for an EventDatabase owner and tries to repair it when
 * opening fails. getWritableDatabase defers to the superclass and rethrows a lock error. Any other
 * SQLiteException is logged, the database file located through the owner's Context is deleted, and
 * one more open is tried; if that also fails, the method returns null. onCreate only adjusts file
 * permissions through SchemaUtils, while onOpen hands three strings to
 * SchemaUtils.ensureTableColumns on each open. Every log message and name is rebuilt at run time
 * by XOR chains over char arrays, and decodeChars supplies the file name used for deletion.
 */
package app.strings;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;

import com.google.android.gms.internal.measurement.zzck;

/**
 * Holds no state besides owner, so every log call, permission fix and schema check is routed
 * through the single EventDatabase given at construction.
 */
public final class MeasurementDatabaseHelper extends zzck {
    /**
     * Read afresh inside each callback rather than cached in locals across calls: it provides the
     * event sink used for logging and SchemaUtils calls, and the Context used to resolve the file
     * path in the recovery branch.
     */
    public final EventDatabase owner;

    /**
     * No cursor factory is passed, and the schema version is fixed at 1. Because onUpgrade and
     * onDowngrade below are empty, no version-based migration ever runs. Table shape is handled on every open instead.
     */
    public MeasurementDatabaseHelper(EventDatabase eventDatabase, Context context, String str) {
        // str is the name the superclass opens. The recovery branch below deletes the file named
        // by decodeChars instead, so the two must name the same file for the retry to start from a
        // fresh database rather than reopen the one that failed.
        super(context, str, null, 1);
        this.owner = eventDatabase;
    }

    // On a failed open, deletes the database file and retries once.
    @Override
    public final SQLiteDatabase getWritableDatabase() {
        // First attempt. On success the result goes straight back and no recovery code runs.
        try {
            return super.getWritableDatabase();
        } catch (SQLiteDatabaseLockedException e) {
            // SQLiteDatabaseLockedException extends SQLiteException, so it has to be caught first.
            // Rethrowing it means a database held by another connection is never treated as broken
            // and never deleted.
            throw e;
        } catch (SQLiteException openFailure) {
            // Logs the first failure through logPlain, which gets only the message text. The
            // exception itself is not recorded at this point.
            ScopedLogger logger = this.owner.getEventSink().getScopedLogger();
            char[] messageChars = new char[61];
            // Seed of the chain. Both constants share their upper 16 bits, so XOR cancels them and
            // the (char) cast loses nothing. Each later entry is an earlier entry XORed with a
            // small constant, so the assignments must keep this order: an entry read before it is
            // written is still zero and would corrupt every entry derived from it.
            messageChars[57] = (char) (0xffffb827 ^ 0xffffb840);
            messageChars[1] = (char) (messageChars[57] ^ 0x17);
            messageChars[8] = (char) (messageChars[57] ^ 0x13);
            messageChars[36] = (char) (messageChars[1] ^ 2);
            messageChars[23] = (char) (messageChars[57] ^ 6);
            messageChars[47] = (char) (messageChars[8] ^ 0x54);
            messageChars[44] = (char) (messageChars[47] ^ 0x41);
            messageChars[45] = (char) (messageChars[44] ^ 0xf);
            messageChars[33] = (char) (messageChars[1] ^ 0x5c);
            // XOR with 0 copies an entry, so messageChars[56] ends up equal to messageChars[45].
            // The same pattern produces other duplicated characters throughout these chains.
            messageChars[56] = (char) (messageChars[45] ^ 0);
            messageChars[42] = (char) (messageChars[1] ^ 0x17);
            messageChars[20] = (char) (messageChars[8] ^ 0);
            messageChars[5] = (char) (messageChars[57] ^ 9);
            messageChars[54] = (char) (messageChars[47] ^ 0x54);
            messageChars[12] = (char) (messageChars[8] ^ 0x18);
            messageChars[40] = (char) (messageChars[47] ^ 0x49);
            messageChars[10] = (char) (messageChars[23] ^ 4);
            messageChars[16] = (char) (messageChars[1] ^ 0x1c);
            messageChars[60] = (char) (messageChars[54] ^ 0);
            messageChars[9] = (char) (messageChars[12] ^ 4);
            messageChars[7] = (char) (messageChars[40] ^ 0x49);
            messageChars[48] = (char) (messageChars[12] ^ 0x1e);
            messageChars[6] = (char) (messageChars[45] ^ 9);
            messageChars[24] = (char) (messageChars[23] ^ 0x12);
            messageChars[21] = (char) (messageChars[57] ^ 6);
            messageChars[27] = (char) (messageChars[42] ^ 1);
            messageChars[37] = (char) (messageChars[54] ^ 0x1b);
            messageChars[28] = (char) (messageChars[36] ^ 0x13);
            messageChars[35] = (char) (messageChars[44] ^ 5);
            messageChars[11] = (char) (messageChars[12] ^ 0x4c);
            messageChars[58] = (char) (messageChars[11] ^ 0);
            messageChars[50] = (char) (messageChars[44] ^ 2);
            messageChars[53] = (char) (messageChars[27] ^ 7);
            messageChars[25] = (char) (messageChars[12] ^ 9);
            messageChars[41] = (char) (messageChars[42] ^ 9);
            messageChars[55] = (char) (messageChars[23] ^ 8);
            messageChars[32] = (char) (messageChars[12] ^ 8);
            messageChars[38] = (char) (messageChars[20] ^ 4);
            messageChars[51] = (char) (messageChars[16] ^ 0x1e);
            messageChars[52] = (char) (messageChars[6] ^ 2);
            messageChars[14] = (char) (messageChars[40] ^ 0xa);
            messageChars[59] = (char) (messageChars[51] ^ 0x1b);
            messageChars[26] = (char) (messageChars[28] ^ 0x41);
            messageChars[31] = (char) (messageChars[5] ^ 0xb);
            messageChars[43] = (char) (messageChars[25] ^ 0x45);
            messageChars[17] = (char) (messageChars[60] ^ 0x54);
            messageChars[0] = (char) (messageChars[48] ^ 0x3d);
            messageChars[39] = (char) (messageChars[55] ^ 0x19);
            messageChars[49] = (char) (messageChars[10] ^ 0);
            messageChars[46] = (char) (messageChars[40] ^ 0xd);
            messageChars[4] = (char) (messageChars[16] ^ 5);
            messageChars[13] = (char) (messageChars[37] ^ 0);
            messageChars[34] = (char) (messageChars[35] ^ 0x44);
            messageChars[2] = (char) (messageChars[34] ^ 0x45);
            messageChars[18] = (char) (messageChars[49] ^ 1);
            messageChars[19] = (char) (messageChars[12] ^ 0xd);
            messageChars[29] = (char) (messageChars[34] ^ 0x49);
            messageChars[15] = (char) (messageChars[33] ^ 0x4d);
            messageChars[3] = (char) (messageChars[51] ^ 0x1c);
            messageChars[22] = (char) (messageChars[5] ^ 0xc);
            messageChars[30] = (char) (messageChars[20] ^ 0x18);
            // intern() returns the pooled canonical instance, so repeated open failures reuse one
            // String for this message instead of allocating a new one each time.
            logger.logPlain(new String(messageChars).intern());
            Context context = this.owner.getContext();
            // The key is folded from int constants. Subtracting a negative adds it, and the sum
            // stays below Integer.MAX_VALUE, so no wraparound occurs before decodeChars receives
            // it.
            String databaseName = new String(decodeChars(202706222 - -1229754174 - 126)).intern();
            // File.delete reports failure by returning false rather than throwing, for example
            // when the file is absent. That case is only logged, and the retry below runs either
            // way. Only the path for this one name is deleted here.
            if (!context.getDatabasePath(databaseName).delete()) {
                ScopedLogger deleteLogger = this.owner.getEventSink().getScopedLogger();
                char[] deleteChars = new char[40];
                // Second message, 40 chars, built with the same ordered XOR scheme. As before, the
                // two seed constants share their upper bits, so their XOR fits a char.
                deleteChars[5] = (char) (0xffffe9f1 ^ 0xffffe995);
                deleteChars[32] = (char) (deleteChars[5] ^ 0x44);
                deleteChars[7] = (char) (deleteChars[32] ^ 0x54);
                deleteChars[28] = (char) (deleteChars[7] ^ 0x1b);
                deleteChars[10] = (char) (deleteChars[28] ^ 0xb);
                deleteChars[36] = (char) (deleteChars[5] ^ 2);
                deleteChars[12] = (char) (deleteChars[36] ^ 0xa);
                deleteChars[15] = (char) (deleteChars[12] ^ 9);
                deleteChars[6] = (char) (deleteChars[28] ^ 0x4f);
                deleteChars[13] = (char) (deleteChars[28] ^ 0xa);
                deleteChars[33] = (char) (deleteChars[15] ^ 1);
                deleteChars[14] = (char) (deleteChars[13] ^ 0x11);
                deleteChars[26] = (char) (deleteChars[36] ^ 0x46);
                deleteChars[21] = (char) (deleteChars[14] ^ 1);
                deleteChars[38] = (char) (deleteChars[32] ^ 0x4c);
                deleteChars[20] = (char) (deleteChars[13] ^ 0x17);
                deleteChars[30] = (char) (deleteChars[21] ^ 0x14);
                deleteChars[23] = (char) (deleteChars[6] ^ 0x54);
                deleteChars[24] = (char) (deleteChars[20] ^ 0x17);
                deleteChars[35] = (char) (deleteChars[30] ^ 0x41);
                deleteChars[27] = (char) (deleteChars[13] ^ 9);
                deleteChars[1] = (char) (deleteChars[15] ^ 4);
                deleteChars[29] = (char) (deleteChars[38] ^ 0xf);
                deleteChars[34] = (char) (deleteChars[7] ^ 0x16);
                deleteChars[11] = (char) (deleteChars[21] ^ 0x10);
                deleteChars[16] = (char) (deleteChars[23] ^ 0x54);
                deleteChars[39] = (char) (deleteChars[16] ^ 0x45);
                deleteChars[25] = (char) (deleteChars[10] ^ 0);
                deleteChars[17] = (char) (deleteChars[7] ^ 0x17);
                deleteChars[8] = (char) (deleteChars[32] ^ 0x4f);
                deleteChars[9] = (char) (deleteChars[26] ^ 0);
                deleteChars[3] = (char) (deleteChars[6] ^ 0x4c);
                deleteChars[31] = (char) (deleteChars[32] ^ 0x4c);
                deleteChars[37] = (char) (deleteChars[24] ^ 0xc);
                deleteChars[18] = (char) (deleteChars[23] ^ 0x1b);
                deleteChars[19] = (char) (deleteChars[32] ^ 0x52);
                deleteChars[0] = (char) (deleteChars[16] ^ 0x66);
                deleteChars[22] = (char) (deleteChars[12] ^ 0x1c);
                deleteChars[2] = (char) (deleteChars[15] ^ 0xc);
                deleteChars[4] = (char) (deleteChars[19] ^ 0x17);
                // logOne receives the resolved database name as its one extra argument, so the log
                // identifies which file could not be removed.
                deleteLogger.logOne(new String(deleteChars).intern(), databaseName);
            }
            try {
                // Single retry with no loop around it, so a persistent failure costs exactly two
                // open attempts and one delete.
                return super.getWritableDatabase();
            } catch (SQLiteException retryFailure) {
                ScopedLogger retryLogger = this.owner.getEventSink().getScopedLogger();
                char[] retryChars = new char[63];
                // Third message, 63 chars, seeded and chained the same way. Its entries are fully
                // built before being wrapped in a String below.
                retryChars[22] = (char) (0xffffbdd3 ^ 0xffffbdb2);
                retryChars[52] = (char) (retryChars[22] ^ 2);
                retryChars[53] = (char) (retryChars[52] ^ 2);
                retryChars[7] = (char) (retryChars[53] ^ 0x15);
                retryChars[24] = (char) (retryChars[7] ^ 0x15);
                retryChars[46] = (char) (retryChars[53] ^ 0);
                retryChars[23] = (char) (retryChars[53] ^ 0x15);
                retryChars[50] = (char) (retryChars[52] ^ 0xf);
                retryChars[0] = (char) (retryChars[24] ^ 0x27);
                retryChars[28] = (char) (retryChars[24] ^ 4);
                retryChars[62] = (char) (retryChars[28] ^ 0);
                retryChars[12] = (char) (retryChars[53] ^ 4);
                retryChars[8] = (char) (retryChars[62] ^ 0xa);
                retryChars[36] = (char) (retryChars[12] ^ 0x16);
                retryChars[43] = (char) (retryChars[0] ^ 0x24);
                retryChars[60] = (char) (retryChars[8] ^ 0xe);
                retryChars[49] = (char) (retryChars[46] ^ 0x41);
                retryChars[27] = (char) (retryChars[49] ^ 0x53);
                retryChars[45] = (char) (retryChars[43] ^ 0x12);
                retryChars[54] = (char) (retryChars[23] ^ 0x18);
                retryChars[37] = (char) (retryChars[12] ^ 0x45);
                retryChars[51] = (char) (retryChars[0] ^ 0x29);
                retryChars[34] = (char) (retryChars[46] ^ 0xf);
                retryChars[44] = (char) (retryChars[37] ^ 0x59);
                retryChars[39] = (char) (retryChars[62] ^ 0xc);
                retryChars[14] = (char) (retryChars[60] ^ 0x41);
                retryChars[25] = (char) (retryChars[36] ^ 0x11);
                retryChars[29] = (char) (retryChars[23] ^ 0x5a);
                retryChars[30] = (char) (retryChars[39] ^ 0x49);
                retryChars[32] = (char) (retryChars[52] ^ 0x15);
                retryChars[2] = (char) (retryChars[62] ^ 0xc);
                retryChars[59] = (char) (retryChars[37] ^ 0x52);
                retryChars[16] = (char) (retryChars[25] ^ 0xd);
                retryChars[1] = (char) (retryChars[43] ^ 3);
                retryChars[40] = (char) (retryChars[37] ^ 0x4c);
                retryChars[47] = (char) (retryChars[36] ^ 0);
                retryChars[58] = (char) (retryChars[46] ^ 0xe);
                retryChars[38] = (char) (retryChars[47] ^ 4);
                retryChars[55] = (char) (retryChars[45] ^ 0x50);
                retryChars[42] = (char) (retryChars[7] ^ 0x54);
                retryChars[26] = (char) (retryChars[53] ^ 0);
                retryChars[6] = (char) (retryChars[25] ^ 0x42);
                retryChars[33] = (char) (retryChars[26] ^ 4);
                retryChars[61] = (char) (retryChars[34] ^ 9);
                retryChars[4] = (char) (retryChars[43] ^ 7);
                retryChars[3] = (char) (retryChars[27] ^ 0x1f);
                retryChars[57] = (char) (retryChars[58] ^ 0x1b);
                retryChars[48] = (char) (retryChars[3] ^ 0x1f);
                retryChars[13] = (char) (retryChars[30] ^ 0x4e);
                retryChars[19] = (char) (retryChars[55] ^ 0x4c);
                retryChars[20] = (char) (retryChars[40] ^ 0x4c);
                retryChars[18] = (char) (retryChars[60] ^ 0);
                retryChars[5] = (char) (retryChars[30] ^ 0x44);
                retryChars[15] = (char) (retryChars[34] ^ 2);
                retryChars[31] = (char) (retryChars[4] ^ 0x20);
                retryChars[21] = (char) (retryChars[36] ^ 0x17);
                retryChars[11] = (char) (retryChars[38] ^ 7);
                retryChars[10] = (char) (retryChars[32] ^ 0x19);
                retryChars[56] = (char) (retryChars[36] ^ 0);
                retryChars[41] = (char) (retryChars[1] ^ 0xd);
                retryChars[17] = (char) (retryChars[36] ^ 0x10);
                retryChars[9] = (char) (retryChars[38] ^ 0x57);
                retryChars[35] = (char) (retryChars[50] ^ 0x18);
                // Unlike the first failure log, this call passes retryFailure along, so the second
                // exception's details reach the logger.
                retryLogger.logOne(new String(retryChars).intern(), retryFailure);
                // After two failed opens, callers get null instead of an exception, so every
                // caller of getWritableDatabase must check for null before issuing queries.
                return null;
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Creates no tables itself. It only passes the owner's event sink and the new database to
        // SchemaUtils.fixDatabaseFilePermissions, and table shape is left to the schema check in
        // onOpen.
        SchemaUtils.fixDatabaseFilePermissions(this.owner.getEventSink(), database);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Builds three strings and hands them to SchemaUtils.ensureTableColumns each time a connection
     * opens. This repeated check is what brings an existing file's table into shape without
     * version-based migrations.
     */
    @Override
    public final void onOpen(SQLiteDatabase database) {
        // First string, 10 chars. firstChars[5] is seeded from two constants whose upper byte
        // cancels, and every other entry chains from it in the order written.
        char[] firstChars = new char[10];
        firstChars[5] = (char) (0x4278 ^ 0x421d);
        // XOR with 0 makes firstChars[3] a copy of firstChars[5]. firstChars[0] and firstChars[7]
        // then both come from firstChars[3] XOR 0x11, so they are equal too.
        firstChars[3] = (char) (firstChars[5] ^ 0);
        firstChars[7] = (char) (firstChars[3] ^ 0x11);
        firstChars[4] = (char) (firstChars[5] ^ 0x49);
        firstChars[0] = (char) (firstChars[3] ^ 0x11);
        firstChars[2] = (char) (firstChars[7] ^ 4);
        firstChars[1] = (char) (firstChars[5] ^ 0x1c);
        firstChars[9] = (char) (firstChars[7] ^ 0xd);
        firstChars[8] = (char) (firstChars[4] ^ 0x5e);
        firstChars[6] = (char) (firstChars[2] ^ 0x1e);
        String first = new String(firstChars).intern();
        char[] secondChars = new char[8];
        // Second string, 8 chars. Its seed constants share the upper byte 0x13, so only the low
        // bytes contribute to secondChars[4].
        secondChars[4] = (char) (0x13a8 ^ 0x13c9);
        secondChars[1] = (char) (secondChars[4] ^ 4);
        secondChars[0] = (char) (secondChars[1] ^ 8);
        secondChars[5] = (char) (secondChars[0] ^ 0xa);
        secondChars[2] = (char) (secondChars[5] ^ 0x14);
        secondChars[3] = (char) (secondChars[1] ^ 0x16);
        // secondChars[6] copies secondChars[1], and secondChars[7] copies secondChars[2], through
        // XOR with 0.
        secondChars[6] = (char) (secondChars[1] ^ 0);
        secondChars[7] = (char) (secondChars[2] ^ 0);
        String second = new String(secondChars).intern();
        char[] thirdChars = new char[81];
        // Third string, 81 chars, the longest input to the schema check. It is built with the same
        // ordered chain from thirdChars[14].
        thirdChars[14] = (char) (0xffffd6df ^ 0xffffd6b9);
        thirdChars[10] = (char) (thirdChars[14] ^ 0xa);
        thirdChars[40] = (char) (thirdChars[10] ^ 0x1c);
        thirdChars[5] = (char) (thirdChars[40] ^ 0x15);
        thirdChars[27] = (char) (thirdChars[10] ^ 1);
        thirdChars[29] = (char) (thirdChars[27] ^ 0x1e);
        thirdChars[64] = (char) (thirdChars[27] ^ 0x1f);
        thirdChars[72] = (char) (thirdChars[40] ^ 0x3e);
        thirdChars[11] = (char) (thirdChars[5] ^ 0);
        thirdChars[46] = (char) (thirdChars[5] ^ 0x20);
        thirdChars[43] = (char) (thirdChars[5] ^ 0x2c);
        thirdChars[3] = (char) (thirdChars[46] ^ 0x24);
        thirdChars[52] = (char) (thirdChars[64] ^ 0x3d);
        thirdChars[37] = (char) (thirdChars[3] ^ 0x41);
        thirdChars[70] = (char) (thirdChars[27] ^ 0x2f);
        thirdChars[23] = (char) (thirdChars[10] ^ 0x1f);
        thirdChars[16] = (char) (thirdChars[5] ^ 0xb);
        thirdChars[68] = (char) (thirdChars[43] ^ 5);
        thirdChars[74] = (char) (thirdChars[40] ^ 0x24);
        thirdChars[19] = (char) (thirdChars[10] ^ 0x4c);
        thirdChars[61] = (char) (thirdChars[27] ^ 8);
        thirdChars[21] = (char) (thirdChars[43] ^ 0x31);
        thirdChars[76] = (char) (thirdChars[52] ^ 1);
        thirdChars[71] = (char) (thirdChars[64] ^ 0x52);
        thirdChars[24] = (char) (thirdChars[3] ^ 0x15);
        thirdChars[79] = (char) (thirdChars[23] ^ 0x3f);
        thirdChars[65] = (char) (thirdChars[68] ^ 0x35);
        thirdChars[38] = (char) (thirdChars[3] ^ 0x15);
        thirdChars[15] = (char) (thirdChars[27] ^ 0x4d);
        thirdChars[53] = (char) (thirdChars[29] ^ 0x27);
        thirdChars[32] = (char) (thirdChars[79] ^ 0x2b);
        thirdChars[0] = (char) (thirdChars[43] ^ 0x2a);
        thirdChars[75] = (char) (thirdChars[32] ^ 0x47);
        thirdChars[1] = (char) (thirdChars[38] ^ 6);
        thirdChars[39] = (char) (thirdChars[53] ^ 0x2d);
        thirdChars[49] = (char) (thirdChars[79] ^ 0x1e);
        thirdChars[69] = (char) (thirdChars[46] ^ 0xa);
        thirdChars[63] = (char) (thirdChars[79] ^ 0x38);
        thirdChars[80] = (char) (thirdChars[19] ^ 9);
        thirdChars[20] = (char) (thirdChars[76] ^ 0x2b);
        thirdChars[66] = (char) (thirdChars[3] ^ 0x41);
        thirdChars[8] = (char) (thirdChars[19] ^ 0x41);
        thirdChars[50] = (char) (thirdChars[39] ^ 0x59);
        thirdChars[22] = (char) (thirdChars[1] ^ 0x1b);
        thirdChars[78] = (char) (thirdChars[21] ^ 0x34);
        thirdChars[41] = (char) (thirdChars[19] ^ 0x45);
        thirdChars[7] = (char) (thirdChars[72] ^ 0x3a);
        thirdChars[77] = (char) (thirdChars[10] ^ 0x39);
        thirdChars[9] = (char) (thirdChars[11] ^ 7);
        thirdChars[42] = (char) (thirdChars[68] ^ 0x6c);
        thirdChars[26] = (char) (thirdChars[24] ^ 0x54);
        thirdChars[58] = (char) (thirdChars[74] ^ 0x18);
        // thirdChars[54] copies thirdChars[42]. Changing an upstream entry such as thirdChars[68]
        // therefore shifts both positions together.
        thirdChars[54] = (char) (thirdChars[42] ^ 0);
        thirdChars[45] = (char) (thirdChars[80] ^ 0x7d);
        thirdChars[55] = (char) (thirdChars[68] ^ 2);
        thirdChars[62] = (char) (thirdChars[74] ^ 0x3a);
        thirdChars[12] = (char) (thirdChars[72] ^ 0x6e);
        thirdChars[51] = (char) (thirdChars[49] ^ 0x1c);
        thirdChars[2] = (char) (thirdChars[71] ^ 0x45);
        thirdChars[34] = (char) (thirdChars[40] ^ 3);
        thirdChars[31] = (char) (thirdChars[3] ^ 0);
        thirdChars[48] = (char) (thirdChars[1] ^ 0x37);
        thirdChars[25] = (char) (thirdChars[69] ^ 0x3c);
        thirdChars[36] = (char) (thirdChars[61] ^ 0x4d);
        thirdChars[13] = (char) (thirdChars[22] ^ 0);
        thirdChars[35] = (char) (thirdChars[13] ^ 0x49);
        thirdChars[60] = (char) (thirdChars[24] ^ 0x54);
        thirdChars[17] = (char) (thirdChars[1] ^ 0x1d);
        thirdChars[59] = (char) (thirdChars[15] ^ 0xc);
        thirdChars[6] = (char) (thirdChars[23] ^ 0x53);
        thirdChars[18] = (char) (thirdChars[80] ^ 0x5d);
        thirdChars[44] = (char) (thirdChars[12] ^ 0x6e);
        thirdChars[30] = (char) (thirdChars[8] ^ 0x12);
        thirdChars[4] = (char) (thirdChars[62] ^ 0x1a);
        thirdChars[67] = (char) (thirdChars[50] ^ 0x62);
        thirdChars[56] = (char) (thirdChars[31] ^ 0x34);
        thirdChars[47] = (char) (thirdChars[61] ^ 0x22);
        thirdChars[57] = (char) (thirdChars[72] ^ 2);
        thirdChars[28] = (char) (thirdChars[75] ^ 0x45);
        thirdChars[73] = (char) (thirdChars[24] ^ 0x3b);
        thirdChars[33] = (char) (thirdChars[73] ^ 0x2a);
        // Argument order is second, third, first, then null, with the owner's event sink first.
        // Altering any of the three strings changes what ensureTableColumns is asked to verify on
        // every open.
        SchemaUtils.ensureTableColumns(this.owner.getEventSink(), database, second, new String(thirdChars).intern(), first, null);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Rebuilds a 31-char array from key. Only chars[26] reads key, and its (char) cast keeps just
     * the low 16 bits of key XOR the mask, so keys that differ only above bit 15 give identical
     * output. Each of the 31 positions is written exactly once, each from an entry already
     * written, so reordering these lines would read a zero entry and change the result.
     */
    private final char[] decodeChars(int key) {
        char[] chars = new char[31];
        chars[26] = (char) (key ^ 0xffff9b8f);
        chars[4] = (char) (chars[26] ^ 13);
        chars[14] = (char) (chars[4] ^ 31);
        chars[24] = (char) (chars[4] ^ 3);
        chars[25] = (char) (chars[26] ^ 2);
        chars[13] = (char) (chars[24] ^ 14);
        chars[11] = (char) (chars[4] ^ 1);
        chars[18] = (char) (chars[25] ^ 14);
        chars[22] = (char) (chars[24] ^ 48);
        chars[0] = (char) (chars[4] ^ 11);
        chars[12] = (char) (chars[24] ^ 10);
        chars[5] = (char) (chars[24] ^ 10);
        // XOR with 0 copies, so chars[2] equals chars[24]. chars[5] and chars[12] are both
        // chars[24] XOR 10, so they are equal, and chars[17] copies chars[12], making all three
        // the same char.
        chars[2] = (char) (chars[24] ^ 0);
        chars[28] = (char) (chars[14] ^ 93);
        chars[30] = (char) (chars[4] ^ 14);
        chars[9] = (char) (chars[28] ^ 94);
        chars[19] = (char) (chars[13] ^ 4);
        chars[27] = (char) (chars[30] ^ 14);
        chars[10] = (char) (chars[27] ^ 51);
        chars[21] = (char) (chars[28] ^ 90);
        chars[23] = (char) (chars[28] ^ 66);
        chars[17] = (char) (chars[12] ^ 0);
        chars[15] = (char) (chars[11] ^ 24);
        chars[29] = (char) (chars[9] ^ 20);
        chars[20] = (char) (chars[24] ^ 1);
        chars[1] = (char) (chars[5] ^ 10);
        chars[3] = (char) (chars[11] ^ 10);
        chars[16] = (char) (chars[9] ^ 2);
        chars[7] = (char) (chars[30] ^ 3);
        chars[8] = (char) (chars[29] ^ 20);
        chars[6] = (char) (chars[20] ^ 49);
        // Returns a new array on each call. The caller wraps it in a String and interns it, so the
        // array itself is not kept.
        return chars;
    }
}
