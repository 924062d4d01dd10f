/*
 * Stores measurement records as typed blobs in a local SQLite table and reads them back in
 * batches. The four store methods turn an object into Parcel bytes, reject blobs over 131072
 * bytes, and pass a type code and the bytes to insertRecord. insertRecord counts rows, prunes once
 * the count reaches 100000, and inserts inside one transaction. loadBatch reads up to 100 rows in
 * one transaction, rebuilds each blob by its type code, and issues a delete bound by the last row
 * id it read before committing. Every database method shares the disabled flag and gets its handle
 * from openDatabase; once a full disk, a non-lock SQLite error or a null handle sets the flag,
 * later calls return early.
 */
package app.strings;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzok;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Holds one database helper and one disabled flag on top of LifecycleGuard, whose
 * requireInitialized, requireRecorderReady, getContext and getEventSink calls it relies on. The
 * retrying methods follow one shape: at most five attempts, sleep and retry on a lock, disable on
 * a full disk or any other SQLite error, and close the handle after each attempt.
 */
public final class EventDatabase extends LifecycleGuard {
   /**
    * Created once in the constructor and never replaced; openDatabase asks it for a writable
    * handle on every attempt, and the retrying methods close that handle in their finally blocks,
    * so no handle is held between calls.
    */
   public final MeasurementDatabaseHelper dbHelper;
   /**
    * Starts false and is only ever set to true, never cleared, in this class. Once true,
    * openDatabase returns null, loadBatch returns null, insertRecord and clearLegacyRecords return
    * false, and deleteAll does nothing, so the store stays off until a new instance is made.
    */
   public boolean disabled;

   /**
    * Builds the database name from databaseNameChars and hands it, with the guard's context and
    * this instance, to the helper. This constructor makes no call that opens the database; that
    * waits until openDatabase is first called.
    */
   public EventDatabase(MeasurementContext measurementContext) {
      super(measurementContext);
      Context context = this.getContext();
      // The key is an int expression worked out here; databaseNameChars uses it as the seed for
      // its first character, so changing any operand here changes the whole name.
      char[] nameChars = EventDatabase.databaseNameChars(1465155315 - -150981614 - 46);
      // intern() returns the canonical String for this content, so every instance built with the
      // same name shares one String object.
      String databaseName = new String(nameChars).intern();
      this.dbHelper = new MeasurementDatabaseHelper(this, context, databaseName);
   }

   /**
    * Checks for the database file on disk without going through the helper. loadBatch and
    * clearLegacyRecords use it to return early when the file is absent instead of calling
    * openDatabase.
    */
   private final boolean databaseExists() {
      Context context = this.getContext();
      // The file name comes from databaseFileChars, not from the helper used in the constructor,
      // so this check only finds the real database if the two helpers produce the same name.
      char[] fileChars = this.databaseFileChars(-44 - 710816148 ^ 0xb1bffd7f);
      // getDatabasePath resolves the name inside the app's private database directory; exists()
      // only looks at the file and does not open it.
      return context.getDatabasePath(new String(fileChars).intern()).exists();
   }

   /**
    * Returns the long in the first column of the first row of a one-column query, or -1 when the
    * query yields no row. loadBatch calls it on its open transaction to decide whether to filter
    * its batch. The table, column, selection, its one argument, the order and the limit are each
    * assembled from XORed character constants, so editing any constant changes the SQL that runs.
    */
   public static long queryOldestRowId(SQLiteDatabase database) {
      Cursor cursor = null;
      try {
         // Each slot is set from one seed constant or from a slot set earlier, so the order of
         // assignments matters: a slot must be written before another slot reads it, or it reads
         // the default char 0.
         char[] tableChars = new char[8];
         tableChars[0] = (char) (0x2adf ^ 0x2ab2);
         tableChars[6] = (char) (tableChars[0] ^ 8);
         tableChars[5] = (char) (tableChars[0] ^ 0xa);
         tableChars[3] = (char) (tableChars[0] ^ 0x1e);
         tableChars[4] = (char) (tableChars[6] ^ 4);
         tableChars[1] = (char) (tableChars[4] ^ 4);
         tableChars[7] = (char) (tableChars[5] ^ 0x14);
         tableChars[2] = (char) (tableChars[5] ^ 0x14);
         // Interning gives one shared String for the table name each time the method runs.
         String table = new String(tableChars).intern();
         String[] columns = new String[1];
         char[] columnChars = new char[5];
         columnChars[1] = (char) (0x4bb7 ^ 0x4bd8);
         columnChars[2] = (char) (columnChars[1] ^ 0x18);
         columnChars[4] = (char) (columnChars[2] ^ 0x13);
         columnChars[0] = (char) (columnChars[1] ^ 0x1d);
         columnChars[3] = (char) (columnChars[2] ^ 0x1e);
         columns[0] = new String(columnChars).intern();
         char[] selectionChars = new char[6];
         selectionChars[0] = (char) (0x693c ^ 0x6948);
         selectionChars[1] = (char) (selectionChars[0] ^ 0xd);
         selectionChars[4] = (char) (selectionChars[1] ^ 0x44);
         selectionChars[2] = (char) (selectionChars[4] ^ 0x4d);
         selectionChars[3] = (char) (selectionChars[0] ^ 0x11);
         selectionChars[5] = (char) (selectionChars[2] ^ 0x4f);
         String selection = new String(selectionChars).intern();
         String[] selectionArgs = new String[1];
         // The cast to char keeps only the low 16 bits, and the matching high bits of the two
         // constants cancel in the XOR, so only their low halves decide this one-character
         // argument.
         char[] selectionArgChars = {(char) (0xffffaba0 ^ 0xffffab93)};
         selectionArgs[0] = new String(selectionArgChars).intern();
         char[] orderByChars = new char[10];
         orderByChars[3] = (char) (0x5f3d ^ 0x5f54);
         orderByChars[9] = (char) (orderByChars[3] ^ 0xa);
         orderByChars[8] = (char) (orderByChars[3] ^ 0x1a);
         orderByChars[6] = (char) (orderByChars[8] ^ 0x17);
         orderByChars[5] = (char) (orderByChars[6] ^ 0x44);
         orderByChars[0] = (char) (orderByChars[6] ^ 0x16);
         orderByChars[2] = (char) (orderByChars[8] ^ 4);
         orderByChars[4] = (char) (orderByChars[3] ^ 0xd);
         orderByChars[7] = (char) (orderByChars[6] ^ 1);
         orderByChars[1] = (char) (orderByChars[9] ^ 0xc);
         String orderBy = new String(orderByChars).intern();
         // The limit is passed as a one-character string, because SQLiteDatabase.query takes its
         // limit as text.
         char[] limitChars = {(char) (0x34f9 ^ 0x34c8)};
         // query returns a cursor even when nothing matches, so emptiness is tested through
         // moveToFirst below rather than by a null check.
         cursor = database.query(table, columns, selection, selectionArgs, null, null, orderBy, new String(limitChars).intern());
         // An empty result maps to -1, the value loadBatch tests for before it decides to drop its
         // selection.
         if (!cursor.moveToFirst()) {
            return -1L;
         }
         // Only column 0 of the first row is read; any further rows allowed by the limit are
         // ignored.
         return cursor.getLong(0);
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Deletes rows matched by a selection whose single bound argument is 3, inside one transaction,
    * and retries only when the database is locked. Returns true only after a committed delete.
    * Returns false when disabled, when the file is absent, after a disabling error (the next pass
    * gets a null handle and leaves), or after every attempt hits a lock.
    */
   public final boolean clearLegacyRecords() {
      // The error text is built before any early return, so it is ready for whichever catch block
      // below logs a failure.
      char[] errorChars = new char[51];
      errorChars[48] = (char) (0xffff85b1 ^ 0xffff85d0);
      errorChars[34] = (char) (errorChars[48] ^ 0xe);
      errorChars[2] = (char) (errorChars[34] ^ 0x1d);
      errorChars[38] = (char) (errorChars[34] ^ 0);
      errorChars[26] = (char) (errorChars[2] ^ 0x10);
      errorChars[29] = (char) (errorChars[38] ^ 0xe);
      errorChars[49] = (char) (errorChars[2] ^ 1);
      errorChars[8] = (char) (errorChars[34] ^ 3);
      errorChars[30] = (char) (errorChars[8] ^ 7);
      errorChars[14] = (char) (errorChars[8] ^ 0x4c);
      errorChars[18] = (char) (errorChars[2] ^ 0x52);
      errorChars[21] = (char) (errorChars[30] ^ 0x1e);
      errorChars[1] = (char) (errorChars[26] ^ 0x10);
      errorChars[45] = (char) (errorChars[30] ^ 0x1f);
      errorChars[15] = (char) (errorChars[26] ^ 3);
      errorChars[5] = (char) (errorChars[1] ^ 0x52);
      errorChars[41] = (char) (errorChars[48] ^ 0xd);
      errorChars[7] = (char) (errorChars[38] ^ 0xa);
      errorChars[24] = (char) (errorChars[26] ^ 0xa);
      errorChars[10] = (char) (errorChars[30] ^ 0x1f);
      errorChars[44] = (char) (errorChars[5] ^ 0x41);
      errorChars[50] = (char) (errorChars[38] ^ 0xa);
      errorChars[37] = (char) (errorChars[50] ^ 9);
      errorChars[25] = (char) (errorChars[45] ^ 0x54);
      errorChars[9] = (char) (errorChars[21] ^ 0x10);
      errorChars[47] = (char) (errorChars[10] ^ 0x16);
      errorChars[16] = (char) (errorChars[2] ^ 2);
      errorChars[12] = (char) (errorChars[10] ^ 0x1a);
      errorChars[43] = (char) (errorChars[26] ^ 6);
      errorChars[32] = (char) (errorChars[38] ^ 9);
      errorChars[13] = (char) (errorChars[48] ^ 6);
      errorChars[28] = (char) (errorChars[25] ^ 0x45);
      errorChars[4] = (char) (errorChars[32] ^ 0x14);
      errorChars[6] = (char) (errorChars[13] ^ 3);
      errorChars[33] = (char) (errorChars[1] ^ 0);
      errorChars[46] = (char) (errorChars[29] ^ 0);
      errorChars[39] = (char) (errorChars[9] ^ 6);
      errorChars[19] = (char) (errorChars[26] ^ 0xe);
      errorChars[36] = (char) (errorChars[37] ^ 0x4c);
      errorChars[40] = (char) (errorChars[26] ^ 3);
      errorChars[23] = (char) (errorChars[48] ^ 2);
      errorChars[3] = (char) (errorChars[48] ^ 0xe);
      errorChars[17] = (char) (errorChars[48] ^ 0x11);
      errorChars[27] = (char) (errorChars[10] ^ 6);
      errorChars[20] = (char) (errorChars[14] ^ 0x41);
      errorChars[31] = (char) (errorChars[1] ^ 0x52);
      errorChars[35] = (char) (errorChars[47] ^ 0xf);
      errorChars[11] = (char) (errorChars[16] ^ 0x19);
      errorChars[22] = (char) (errorChars[6] ^ 0xa);
      errorChars[42] = (char) (errorChars[35] ^ 0x4d);
      errorChars[0] = (char) (errorChars[8] ^ 0x29);
      String errorMessage = new String(errorChars).intern();
      // Runs before the disabled check, so the guard's own precondition is enforced even when the
      // store is already off.
      this.requireInitialized();
      // A disabled store skips all database work and reports that nothing was cleared.
      if (this.disabled) {
         return false;
      }
      // With no file on disk there is nothing to delete, so the method returns without calling
      // openDatabase.
      if (!this.databaseExists()) {
         return false;
      }
      // Backoff for locked attempts: the sleeps are 5, 25, 45, 65 and 85 ms, so five locked passes
      // wait 225 ms in total before the method gives up.
      int delay = 5;
      for (int attempt = 0; attempt < 5; attempt++) {
         SQLiteDatabase database = null;
         try {
            // Each pass asks for a fresh handle, because the finally block below closed the
            // previous one.
            database = this.openDatabase();
            // openDatabase also returns null once disabled is set, so after a catch block disables
            // the store the next pass ends here with false instead of retrying.
            if (database == null) {
               this.disabled = true;
               return false;
            }
            // The transaction makes the delete all or nothing; setTransactionSuccessful must come
            // before endTransaction or the delete is rolled back.
            database.beginTransaction();
            char[] tableChars = new char[8];
            tableChars[1] = (char) (0xffff944a ^ 0xffff942f);
            tableChars[6] = (char) (tableChars[1] ^ 0);
            tableChars[3] = (char) (tableChars[6] ^ 0x16);
            tableChars[4] = (char) (tableChars[6] ^ 4);
            tableChars[0] = (char) (tableChars[6] ^ 8);
            tableChars[7] = (char) (tableChars[0] ^ 0x1e);
            tableChars[2] = (char) (tableChars[6] ^ 0x16);
            tableChars[5] = (char) (tableChars[1] ^ 2);
            String table = new String(tableChars).intern();
            char[] selectionChars = new char[9];
            selectionChars[4] = (char) (0xffffa5c3 ^ 0xffffa5e3);
            selectionChars[3] = (char) (selectionChars[4] ^ 0x45);
            selectionChars[5] = (char) (selectionChars[3] ^ 0x58);
            selectionChars[7] = (char) (selectionChars[5] ^ 0x1d);
            selectionChars[2] = (char) (selectionChars[3] ^ 0x15);
            selectionChars[8] = (char) (selectionChars[5] ^ 2);
            selectionChars[1] = (char) (selectionChars[5] ^ 0x44);
            selectionChars[0] = (char) (selectionChars[8] ^ 0x4b);
            selectionChars[6] = (char) (selectionChars[4] ^ 0x1d);
            // The argument 3 is the same code storeEmptyRecord passes to insertRecord as its type,
            // bound as text because delete takes string arguments.
            database.delete(table, new String(selectionChars).intern(), new String[]{Integer.toString(3)});
            database.setTransactionSuccessful();
            database.endTransaction();
            return true;
         } catch (SQLiteFullException e) {
            this.getEventSink().error().logOne(errorMessage, e);
            this.disabled = true;
         } catch (SQLiteDatabaseLockedException e) {
            SystemClock.sleep(delay);
            delay += 20;
         } catch (SQLiteException e) {
            // Ends an open transaction without marking it successful, which rolls the delete back
            // before the store is disabled.
            if (database != null && database.inTransaction()) {
               database.endTransaction();
            }
            this.getEventSink().error().logOne(errorMessage, e);
            this.disabled = true;
         } finally {
            if (database != null) {
               database.close();
            }
         }
      }
      // Reached only when the loop runs out: five locked passes, or a disabling error on the last
      // pass, so no null-handle pass follows it. A notice is logged and false returned.
      ScopedLogger logger = this.getEventSink().notice();
      char[] messageChars = new char[70];
      messageChars[0] = (char) (0x16ec ^ 0x16a9);
      messageChars[17] = (char) (messageChars[0] ^ 0x35);
      messageChars[61] = (char) (messageChars[0] ^ 0x24);
      messageChars[8] = (char) (messageChars[61] ^ 0xd);
      messageChars[27] = (char) (messageChars[17] ^ 2);
      messageChars[7] = (char) (messageChars[8] ^ 9);
      messageChars[29] = (char) (messageChars[61] ^ 0);
      messageChars[59] = (char) (messageChars[0] ^ 0x2a);
      messageChars[6] = (char) (messageChars[59] ^ 0xb);
      messageChars[37] = (char) (messageChars[8] ^ 0);
      messageChars[18] = (char) (messageChars[0] ^ 0x65);
      messageChars[5] = (char) (messageChars[37] ^ 0x4c);
      messageChars[62] = (char) (messageChars[18] ^ 0x42);
      messageChars[14] = (char) (messageChars[8] ^ 0x4c);
      messageChars[33] = (char) (messageChars[27] ^ 0);
      messageChars[56] = (char) (messageChars[18] ^ 0x45);
      messageChars[44] = (char) (messageChars[18] ^ 0x41);
      messageChars[46] = (char) (messageChars[56] ^ 4);
      messageChars[60] = (char) (messageChars[0] ^ 0x2b);
      messageChars[39] = (char) (messageChars[44] ^ 2);
      messageChars[32] = (char) (messageChars[59] ^ 9);
      messageChars[68] = (char) (messageChars[18] ^ 0x4d);
      messageChars[41] = (char) (messageChars[27] ^ 0x1e);
      messageChars[51] = (char) (messageChars[32] ^ 0x46);
      messageChars[13] = (char) (messageChars[59] ^ 8);
      messageChars[53] = (char) (messageChars[18] ^ 0x4e);
      messageChars[23] = (char) (messageChars[39] ^ 0);
      messageChars[64] = (char) (messageChars[32] ^ 3);
      messageChars[30] = (char) (messageChars[7] ^ 0xe);
      messageChars[2] = (char) (messageChars[39] ^ 0x11);
      messageChars[65] = (char) (messageChars[14] ^ 0);
      messageChars[16] = (char) (messageChars[7] ^ 0x15);
      messageChars[52] = (char) (messageChars[29] ^ 8);
      messageChars[55] = (char) (messageChars[30] ^ 0x19);
      messageChars[45] = (char) (messageChars[61] ^ 0x15);
      messageChars[48] = (char) (messageChars[61] ^ 0);
      messageChars[67] = (char) (messageChars[46] ^ 8);
      messageChars[11] = (char) (messageChars[61] ^ 8);
      messageChars[4] = (char) (messageChars[37] ^ 0x1e);
      messageChars[63] = (char) (messageChars[13] ^ 0xb);
      messageChars[3] = (char) (messageChars[51] ^ 0x4f);
      messageChars[26] = (char) (messageChars[11] ^ 0xb);
      messageChars[1] = (char) (messageChars[4] ^ 0);
      messageChars[58] = (char) (messageChars[63] ^ 0x1f);
      messageChars[12] = (char) (messageChars[52] ^ 7);
      messageChars[49] = (char) (messageChars[18] ^ 0x53);
      messageChars[19] = (char) (messageChars[18] ^ 0x4c);
      messageChars[36] = (char) (messageChars[59] ^ 0x4f);
      messageChars[21] = (char) (messageChars[2] ^ 7);
      messageChars[15] = (char) (messageChars[33] ^ 0x13);
      messageChars[43] = (char) (messageChars[68] ^ 9);
      messageChars[47] = (char) (messageChars[19] ^ 0xe);
      messageChars[28] = (char) (messageChars[49] ^ 0x16);
      messageChars[34] = (char) (messageChars[62] ^ 0xd);
      messageChars[50] = (char) (messageChars[33] ^ 0x17);
      messageChars[31] = (char) (messageChars[41] ^ 0x4c);
      messageChars[54] = (char) (messageChars[21] ^ 0x55);
      messageChars[25] = (char) (messageChars[34] ^ 0x4f);
      messageChars[10] = (char) (messageChars[29] ^ 0x15);
      messageChars[38] = (char) (messageChars[64] ^ 0xa);
      messageChars[24] = (char) (messageChars[55] ^ 0x1a);
      messageChars[57] = (char) (messageChars[4] ^ 0x13);
      messageChars[69] = (char) (messageChars[0] ^ 0x20);
      messageChars[66] = (char) (messageChars[68] ^ 0x19);
      messageChars[40] = (char) (messageChars[2] ^ 0x13);
      messageChars[42] = (char) (messageChars[14] ^ 0);
      messageChars[35] = (char) (messageChars[39] ^ 0xe);
      messageChars[22] = (char) (messageChars[33] ^ 0x1c);
      messageChars[20] = (char) (messageChars[13] ^ 6);
      messageChars[9] = (char) (messageChars[33] ^ 0x17);
      logger.logPlain(new String(messageChars).intern());
      return false;
   }

   /**
    * Reads up to 100 rows in one transaction, rebuilds each blob by its type code, issues a delete
    * bound by the last row id read, and returns the rebuilt objects. It returns null when
    * disabled, after a disabling error or when retries run out, and an empty list when the file is
    * absent, so callers must treat null and empty differently.
    */
   public final List loadBatch(int maxCount) {
      // The error text is built once before the loop so both logging catch blocks can use it.
      char[] errorChars = this.loadErrorChars(1576109181 - -46919394 + 110);
      String errorMessage = new String(errorChars).intern();
      // The guard check comes first, as in the other entry points, before the disabled flag is
      // read.
      this.requireInitialized();
      // Null, not an empty list, tells the caller that the store is off.
      if (this.disabled) {
         return null;
      }
      // A raw list, because it holds zzbh, zzok and zzaf objects together; callers can only tell
      // them apart by runtime type.
      List list = new ArrayList<>();
      // No file means no rows, so an empty list is returned without opening the database.
      if (!this.databaseExists()) {
         return list;
      }
      // Same backoff as the other retrying methods: 5 ms, then 20 ms more after each locked pass.
      int delay = 5;
      for (int attempt = 0; attempt < 5; attempt++) {
         SQLiteDatabase database = null;
         Cursor cursor = null;
         try {
            database = this.openDatabase();
            if (database == null) {
               this.disabled = true;
               return null;
            }
            // Reading, deleting and committing share this one transaction, so a batch is either
            // fully taken or left in place.
            database.beginTransaction();
            // Cleared on every pass so that objects decoded in a pass that later hit a lock are
            // not returned twice after the retry.
            list.clear();
            // Runs on the same handle inside the transaction, so the bound it returns and the
            // batch read next see the same data.
            long oldestRowId = queryOldestRowId(database);
            // Stays -1 if the cursor yields no row; the delete below then receives "-1" as its
            // argument.
            long rowId = -1L;
            String selection;
            String[] selectionArgs;
            // With a bound, the query is filtered by a selection that takes the bound as its only
            // argument; with -1 the query runs unfiltered.
            if (oldestRowId != -1L) {
               char[] selectionChars = this.batchSelectionChars((0x24bf7ce6 ^ 0x17437fab) - 107);
               selection = new String(selectionChars).intern();
               selectionArgs = new String[]{String.valueOf(oldestRowId)};
            } else {
               // Null selection and arguments make SQLiteDatabase.query apply no WHERE clause.
               selection = null;
               selectionArgs = null;
            }
            // The table name is built from its own helper and key, separate from the table
            // queryOldestRowId builds, so the two must name the same table for the bound to apply.
            char[] tableChars = this.batchTableChars(2140653860 - 919419227 + 53);
            String table = new String(tableChars).intern();
            // The three columns are read back by position below: 0 as a long row id, 1 as an int
            // type code and 2 as a blob, so this order fixes those indexes.
            String[] columns = new String[3];
            char[] rowIdColumn = this.rowIdColumnChars((0x3baee2b3 ^ 0x646a43e0) + 21);
            columns[0] = new String(rowIdColumn).intern();
            char[] typeColumn = this.typeColumnChars(-6 - 215590085 ^ 0x83d65428);
            columns[1] = new String(typeColumn).intern();
            char[] entryColumn = this.entryColumnChars((0x4155c79e ^ 0x24b3e03b) + 78);
            columns[2] = new String(entryColumn).intern();
            char[] orderByChars = this.batchOrderByChars(150448978 + 1195496345 + 120);
            String orderBy = new String(orderByChars).intern();
            // The page size is fixed at 100 rows per call.
            String limit = Integer.toString(100);
            // The order clause decides which row is last, and so which row id the delete below
            // receives.
            cursor = database.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
            // rowId is overwritten on each row, so after the loop it holds the id of the last row
            // in query order.
            while (cursor.moveToNext()) {
               rowId = cursor.getLong(0);
               int type = cursor.getInt(1);
               byte[] blob = cursor.getBlob(2);
               // The codes match the writers: 0 from storeEvent, 1 from storeUserAttribute, 2 from
               // storeConditionalProperty and 3 from storeEmptyRecord; any other value is logged
               // as unknown and skipped.
               if (type == 0) {
                  // Each parsing branch obtains a pooled Parcel, copies the blob in, rewinds,
                  // decodes through the type's CREATOR, and recycles the Parcel in finally even
                  // when decoding fails.
                  Parcel parcel = Parcel.obtain();
                  zzbh event;
                  try {
                     // Copies the whole blob into the Parcel; a zero-length blob copies nothing
                     // and leaves CREATOR nothing to read.
                     parcel.unmarshall(blob, 0, blob.length);
                     // unmarshall leaves the read position after the data, so without this rewind
                     // createFromParcel would start reading at the end.
                     parcel.setDataPosition(0);
                     event = zzbh.CREATOR.createFromParcel(parcel);
                  } catch (SafeParcelReader.ParseException e) {
                     ScopedLogger logger = this.getEventSink().error();
                     char[] messageChars = this.eventParseErrorChars((0x285fb78f ^ 0x222b0ef1) - 126);
                     logger.logPlain(new String(messageChars).intern());
                     event = null;
                  } finally {
                     // Recycling returns the Parcel to the pool; the decoded object does not need
                     // the Parcel after createFromParcel returns.
                     parcel.recycle();
                  }
                  // Only a successfully decoded object is added, so the list can hold fewer items
                  // than the rows read.
                  if (event != null) {
                     list.add(event);
                  }
               } else if (type == 1) {
                  Parcel parcel = Parcel.obtain();
                  zzok userAttribute;
                  try {
                     parcel.unmarshall(blob, 0, blob.length);
                     parcel.setDataPosition(0);
                     userAttribute = zzok.CREATOR.createFromParcel(parcel);
                  } catch (SafeParcelReader.ParseException e) {
                     ScopedLogger logger = this.getEventSink().error();
                     char[] messageChars = this.userAttributeParseErrorChars(1058582595 + 681602426 - 2);
                     logger.logPlain(new String(messageChars).intern());
                     userAttribute = null;
                  } finally {
                     parcel.recycle();
                  }
                  if (userAttribute != null) {
                     list.add(userAttribute);
                  }
               } else if (type == 2) {
                  Parcel parcel = Parcel.obtain();
                  zzaf conditionalProperty;
                  try {
                     parcel.unmarshall(blob, 0, blob.length);
                     parcel.setDataPosition(0);
                     conditionalProperty = zzaf.CREATOR.createFromParcel(parcel);
                  } catch (SafeParcelReader.ParseException e) {
                     ScopedLogger logger = this.getEventSink().error();
                     char[] messageChars = this.conditionalPropertyParseErrorChars(1778709219 - 1193916179 - 104);
                     logger.logPlain(new String(messageChars).intern());
                     conditionalProperty = null;
                  } finally {
                     parcel.recycle();
                  }
                  if (conditionalProperty != null) {
                     list.add(conditionalProperty);
                  }
               } else if (type == 3) {
                  ScopedLogger logger = this.getEventSink().notice();
                  char[] messageChars = this.emptyRecordTypeChars(1957705448 - 791782567 - 15);
                  logger.logPlain(new String(messageChars).intern());
               } else {
                  ScopedLogger logger = this.getEventSink().error();
                  char[] messageChars = this.unknownTypeChars(1034320757 + 1063322563 + 81);
                  logger.logPlain(new String(messageChars).intern());
               }
            }
            // The delete runs in the same transaction as the read, bound by the last row id seen,
            // so reading and removing a batch commit or roll back together.
            char[] deleteTableChars = this.batchDeleteTableChars((0x1d2bb20f ^ 0x59cc1d32) + 58);
            String deleteTable = new String(deleteTableChars).intern();
            char[] deleteSelectionChars = this.batchDeleteSelectionChars((0x2de15081 ^ 0x61c9de74) - 43);
            // Compares rows deleted with objects returned, and logs only when fewer rows were
            // deleted than objects returned. Parse failures and type 3 rows add rows without
            // adding objects, so a delete count above the list size is not reported.
            if (database.delete(deleteTable, new String(deleteSelectionChars).intern(), new String[]{Long.toString(rowId)}) < list.size()) {
               ScopedLogger logger = this.getEventSink().error();
               char[] messageChars = this.batchDeleteMismatchChars(-100 - 1895220908 ^ 0xcdecd980);
               logger.logPlain(new String(messageChars).intern());
            }
            // Marking the transaction successful before ending it commits both the read and the
            // delete; the list is returned only after that commit.
            database.setTransactionSuccessful();
            database.endTransaction();
            return list;
         } catch (SQLiteFullException e) {
            this.getEventSink().error().logOne(errorMessage, e);
            this.disabled = true;
         } catch (SQLiteDatabaseLockedException e) {
            SystemClock.sleep(delay);
            delay += 20;
         } catch (SQLiteException e) {
            if (database != null && database.inTransaction()) {
               database.endTransaction();
            }
            this.getEventSink().error().logOne(errorMessage, e);
            this.disabled = true;
         } finally {
            if (cursor != null) {
               cursor.close();
            }
            if (database != null) {
               database.close();
            }
         }
      }
      // Reached only after the loop ends without a return, mostly when every pass was locked; a
      // notice is logged and null returned like any other failure.
      ScopedLogger logger = this.getEventSink().notice();
      char[] messageChars = this.loadRetriesExhaustedChars(982987670 + 976654341 - 80);
      logger.logPlain(new String(messageChars).intern());
      return null;
   }

   /**
    * Serializes a conditional property with ParcelUtils and stores it as type 2, or logs a warning
    * and returns false when the bytes exceed 131072. It calls requireRecorderReady before
    * serializing; storeEvent and storeUserAttribute make no such call, but all store methods reach
    * requireInitialized through insertRecord.
    */
   public final boolean storeConditionalProperty(zzaf conditionalProperty) {
      this.requireRecorderReady();
      // The size is checked on the serialized bytes, not on the object, so the limit applies to
      // exactly what would be written into the blob column.
      byte[] bytes = ParcelUtils.toByteArray(conditionalProperty);
      // The limit is strict: 131072 bytes (128 KiB) is accepted and 131073 rejected, with nothing
      // written to the database.
      if (bytes.length > 131072) {
         ScopedLogger logger = this.getEventSink().warning();
         char[] chars = new char[82];
         chars[28] = (char) (0xffffa253 ^ 0xffffa23c);
         chars[76] = (char) (chars[28] ^ 0xa);
         chars[74] = (char) (chars[28] ^ 0x4f);
         chars[38] = (char) (chars[28] ^ 0x4f);
         chars[73] = (char) (chars[28] ^ 0);
         chars[72] = (char) (chars[76] ^ 0x11);
         chars[55] = (char) (chars[72] ^ 0x27);
         chars[34] = (char) (chars[28] ^ 0x4f);
         chars[37] = (char) (chars[73] ^ 0x1d);
         chars[46] = (char) (chars[72] ^ 0x15);
         chars[53] = (char) (chars[72] ^ 0x5a);
         chars[22] = (char) (chars[37] ^ 0);
         chars[12] = (char) (chars[38] ^ 0x55);
         chars[23] = (char) (chars[76] ^ 0x11);
         chars[58] = (char) (chars[28] ^ 0xb);
         chars[61] = (char) (chars[34] ^ 0x47);
         chars[6] = (char) (chars[74] ^ 0x49);
         chars[69] = (char) (chars[23] ^ 0x18);
         chars[15] = (char) (chars[69] ^ 0x1e);
         chars[54] = (char) (chars[73] ^ 0x4f);
         chars[10] = (char) (chars[46] ^ 0xd);
         chars[52] = (char) (chars[72] ^ 0x11);
         chars[3] = (char) (chars[53] ^ 0x4a);
         chars[1] = (char) (chars[72] ^ 0x1b);
         chars[60] = (char) (chars[73] ^ 1);
         chars[27] = (char) (chars[1] ^ 0);
         chars[68] = (char) (chars[3] ^ 0x10);
         chars[75] = (char) (chars[38] ^ 0x53);
         chars[44] = (char) (chars[53] ^ 0xe);
         chars[66] = (char) (chars[27] ^ 0xa);
         chars[8] = (char) (chars[37] ^ 0x1c);
         chars[56] = (char) (chars[10] ^ 9);
         chars[0] = (char) (chars[44] ^ 0x63);
         chars[19] = (char) (chars[72] ^ 0x1b);
         chars[78] = (char) (chars[8] ^ 0x18);
         chars[48] = (char) (chars[10] ^ 0xd);
         chars[65] = (char) (chars[48] ^ 0x13);
         chars[31] = (char) (chars[61] ^ 8);
         chars[59] = (char) (chars[31] ^ 6);
         chars[40] = (char) (chars[15] ^ 0x1d);
         chars[7] = (char) (chars[22] ^ 0x1d);
         chars[47] = (char) (chars[54] ^ 0x54);
         chars[32] = (char) (chars[22] ^ 0x1c);
         chars[63] = (char) (chars[8] ^ 0xa);
         chars[43] = (char) (chars[56] ^ 9);
         chars[13] = (char) (chars[74] ^ 0x53);
         chars[33] = (char) (chars[55] ^ 0x34);
         chars[49] = (char) (chars[52] ^ 7);
         chars[35] = (char) (chars[68] ^ 0x12);
         chars[11] = (char) (chars[22] ^ 0x52);
         chars[67] = (char) (chars[78] ^ 0x15);
         chars[25] = (char) (chars[37] ^ 0x52);
         chars[21] = (char) (chars[28] ^ 0xa);
         chars[2] = (char) (chars[65] ^ 0x1c);
         chars[39] = (char) (chars[25] ^ 0x4c);
         chars[71] = (char) (chars[69] ^ 0x4c);
         chars[9] = (char) (chars[74] ^ 0x41);
         chars[57] = (char) (chars[68] ^ 0x1a);
         chars[64] = (char) (chars[75] ^ 0x1a);
         chars[30] = (char) (chars[59] ^ 5);
         chars[70] = (char) (chars[0] ^ 0x3a);
         chars[5] = (char) (chars[67] ^ 0x17);
         chars[41] = (char) (chars[71] ^ 0x43);
         chars[36] = (char) (chars[71] ^ 0x4f);
         chars[29] = (char) (chars[35] ^ 0x46);
         chars[81] = (char) (chars[67] ^ 6);
         chars[51] = (char) (chars[13] ^ 0);
         chars[42] = (char) (chars[35] ^ 7);
         chars[79] = (char) (chars[71] ^ 0x49);
         chars[4] = (char) (chars[29] ^ 0x49);
         chars[24] = (char) (chars[13] ^ 0xa);
         chars[77] = (char) (chars[67] ^ 0x11);
         chars[18] = (char) (chars[43] ^ 0x1e);
         chars[62] = (char) (chars[11] ^ 0);
         chars[20] = (char) (chars[38] ^ 0x50);
         chars[26] = (char) (chars[34] ^ 0x54);
         chars[50] = (char) (chars[74] ^ 0x41);
         chars[17] = (char) (chars[79] ^ 0x19);
         chars[14] = (char) (chars[36] ^ 0xa);
         chars[80] = (char) (chars[22] ^ 0x11);
         chars[45] = (char) (chars[37] ^ 0x16);
         chars[16] = (char) (chars[33] ^ 0x47);
         logger.logPlain(new String(chars).intern());
         return false;
      } else {
         // Type code 2 is the code loadBatch decodes with the zzaf CREATOR.
         return this.insertRecord(2, bytes);
      }
   }

   /**
    * Inserts a type 3 row with a zero-length blob; loadBatch logs such rows without returning an
    * object, and clearLegacyRecords passes the same code 3 to its delete.
    */
   public final boolean storeEmptyRecord() {
      return this.insertRecord(3, new byte[0]);
   }

   /**
    * Marshals the event through a pooled Parcel, applies the 131072-byte limit, and stores the
    * bytes as type 0, which loadBatch decodes with the zzbh CREATOR.
    */
   public final boolean storeEvent(zzbh event) {
      Parcel parcel = Parcel.obtain();
      // Flags 0 write the plain form of the object into the Parcel.
      event.writeToParcel(parcel, 0);
      byte[] bytes = parcel.marshall();
      // marshall returns its own byte array, so the Parcel can be recycled before the size check
      // and neither outcome leaves it out of the pool.
      parcel.recycle();
      // Same strict limit as the other writers: 131072 bytes passes, 131073 is rejected with a
      // warning and false.
      if (bytes.length > 131072) {
         ScopedLogger logger = this.getEventSink().warning();
         char[] chars = new char[71];
         chars[35] = (char) (0x3a9d ^ 0x3af8);
         chars[41] = (char) (chars[35] ^ 1);
         chars[9] = (char) (chars[35] ^ 0x11);
         chars[7] = (char) (chars[35] ^ 0x16);
         chars[23] = (char) (chars[9] ^ 0x1b);
         chars[6] = (char) (chars[23] ^ 6);
         chars[20] = (char) (chars[6] ^ 0x1b);
         chars[33] = (char) (chars[41] ^ 5);
         chars[49] = (char) (chars[41] ^ 0xa);
         chars[1] = (char) (chars[41] ^ 0x12);
         chars[42] = (char) (chars[33] ^ 8);
         chars[68] = (char) (chars[42] ^ 0);
         chars[10] = (char) (chars[23] ^ 0);
         chars[21] = (char) (chars[49] ^ 0x4e);
         chars[53] = (char) (chars[9] ^ 0x1d);
         chars[39] = (char) (chars[42] ^ 0xc);
         chars[46] = (char) (chars[1] ^ 0x13);
         chars[48] = (char) (chars[49] ^ 0xb);
         chars[63] = (char) (chars[33] ^ 0x41);
         chars[47] = (char) (chars[35] ^ 0x13);
         chars[27] = (char) (chars[1] ^ 0x56);
         chars[52] = (char) (chars[68] ^ 0xd);
         chars[37] = (char) (chars[47] ^ 0x56);
         chars[30] = (char) (chars[48] ^ 0x11);
         chars[59] = (char) (chars[30] ^ 0xd);
         chars[15] = (char) (chars[68] ^ 7);
         chars[13] = (char) (chars[20] ^ 0x1e);
         chars[64] = (char) (chars[33] ^ 0x12);
         chars[31] = (char) (chars[27] ^ 0x41);
         chars[65] = (char) (chars[41] ^ 1);
         chars[55] = (char) (chars[65] ^ 0);
         chars[44] = (char) (chars[6] ^ 0xe);
         chars[2] = (char) (chars[23] ^ 0xa);
         chars[14] = (char) (chars[21] ^ 0x4f);
         chars[24] = (char) (chars[53] ^ 0xa);
         chars[58] = (char) (chars[10] ^ 3);
         chars[50] = (char) (chars[37] ^ 0x54);
         chars[18] = (char) (chars[9] ^ 0x12);
         chars[32] = (char) (chars[13] ^ 0xe);
         chars[40] = (char) (chars[39] ^ 0xb);
         chars[3] = (char) (chars[32] ^ 0xc);
         chars[5] = (char) (chars[49] ^ 0x4e);
         chars[17] = (char) (chars[52] ^ 0x44);
         chars[66] = (char) (chars[5] ^ 0x52);
         chars[51] = (char) (chars[58] ^ 0x4c);
         chars[19] = (char) (chars[35] ^ 0xa);
         chars[67] = (char) (chars[31] ^ 0x17);
         chars[57] = (char) (chars[68] ^ 0x1d);
         chars[0] = (char) (chars[32] ^ 0x27);
         chars[60] = (char) (chars[51] ^ 0);
         chars[8] = (char) (chars[57] ^ 0x54);
         chars[56] = (char) (chars[21] ^ 0x43);
         chars[34] = (char) (chars[57] ^ 7);
         chars[12] = (char) (chars[17] ^ 0);
         chars[54] = (char) (chars[35] ^ 0x17);
         chars[16] = (char) (chars[44] ^ 0);
         chars[62] = (char) (chars[46] ^ 0xa);
         chars[11] = (char) (chars[52] ^ 0xb);
         chars[25] = (char) (chars[1] ^ 0x17);
         chars[70] = (char) (chars[59] ^ 0x1c);
         chars[22] = (char) (chars[57] ^ 0x18);
         chars[26] = (char) (chars[54] ^ 0x1e);
         chars[43] = (char) (chars[33] ^ 0xf);
         chars[61] = (char) (chars[5] ^ 0x54);
         chars[38] = (char) (chars[44] ^ 0x34);
         chars[45] = (char) (chars[68] ^ 0x49);
         chars[69] = (char) (chars[50] ^ 0x17);
         chars[4] = (char) (chars[6] ^ 0x1d);
         chars[28] = (char) (chars[16] ^ 3);
         chars[36] = (char) (chars[22] ^ 0x42);
         chars[29] = (char) (chars[33] ^ 0);
         logger.logPlain(new String(chars).intern());
         return false;
      }
      // Reaches insertRecord only for blobs of 131072 bytes or fewer.
      return this.insertRecord(0, bytes);
   }

   /**
    * Marshals the user attribute the same way as storeEvent and stores it as type 1, which
    * loadBatch decodes with the zzok CREATOR.
    */
   public final boolean storeUserAttribute(zzok userAttribute) {
      Parcel parcel = Parcel.obtain();
      userAttribute.writeToParcel(parcel, 0);
      byte[] bytes = parcel.marshall();
      parcel.recycle();
      // Oversized blobs are refused before any database work; the warning text is specific to this
      // writer.
      if (bytes.length > 131072) {
         ScopedLogger logger = this.getEventSink().warning();
         char[] chars = new char[70];
         chars[22] = (char) (0xfffff340 ^ 0xfffff360);
         chars[29] = (char) (chars[22] ^ 0x43);
         chars[23] = (char) (chars[22] ^ 0x46);
         chars[21] = (char) (chars[29] ^ 4);
         chars[3] = (char) (chars[22] ^ 0x52);
         chars[41] = (char) (chars[3] ^ 0x5c);
         chars[39] = (char) (chars[22] ^ 0x53);
         chars[19] = (char) (chars[22] ^ 0x4f);
         chars[65] = (char) (chars[3] ^ 0);
         chars[28] = (char) (chars[3] ^ 0x1d);
         chars[63] = (char) (chars[21] ^ 0x14);
         chars[56] = (char) (chars[22] ^ 0x54);
         chars[48] = (char) (chars[56] ^ 0x1a);
         chars[0] = (char) (chars[63] ^ 0x26);
         chars[27] = (char) (chars[19] ^ 3);
         chars[61] = (char) (chars[65] ^ 0x1d);
         chars[50] = (char) (chars[27] ^ 0x4c);
         chars[43] = (char) (chars[29] ^ 0x30);
         chars[40] = (char) (chars[22] ^ 0x45);
         chars[68] = (char) (chars[28] ^ 0xc);
         chars[67] = (char) (chars[63] ^ 0x1a);
         chars[66] = (char) (chars[48] ^ 0x18);
         chars[2] = (char) (chars[43] ^ 0x36);
         chars[47] = (char) (chars[40] ^ 0xc);
         chars[12] = (char) (chars[63] ^ 0xa);
         chars[18] = (char) (chars[68] ^ 0xf);
         chars[9] = (char) (chars[40] ^ 0);
         chars[46] = (char) (chars[67] ^ 0xd);
         chars[54] = (char) (chars[48] ^ 0xb);
         chars[4] = (char) (chars[28] ^ 0x4f);
         chars[45] = (char) (chars[68] ^ 0xd);
         chars[1] = (char) (chars[61] ^ 0x1c);
         chars[51] = (char) (chars[63] ^ 0x17);
         chars[6] = (char) (chars[3] ^ 0);
         chars[62] = (char) (chars[9] ^ 0x45);
         chars[34] = (char) (chars[12] ^ 0x18);
         chars[7] = (char) (chars[63] ^ 0x1c);
         chars[20] = (char) (chars[28] ^ 1);
         chars[59] = (char) (chars[63] ^ 0x53);
         chars[25] = (char) (chars[28] ^ 0x1d);
         chars[64] = (char) (chars[2] ^ 0);
         chars[33] = (char) (chars[45] ^ 0xa);
         chars[38] = (char) (chars[43] ^ 0x32);
         chars[8] = (char) (chars[48] ^ 0x1e);
         chars[30] = (char) (chars[7] ^ 0xe);
         chars[36] = (char) (chars[59] ^ 0x41);
         chars[49] = (char) (chars[12] ^ 0x1e);
         chars[11] = (char) (chars[63] ^ 7);
         chars[24] = (char) (chars[33] ^ 0xb);
         chars[37] = (char) (chars[66] ^ 0x14);
         chars[55] = (char) (chars[43] ^ 0x30);
         chars[10] = (char) (chars[1] ^ 1);
         chars[58] = (char) (chars[51] ^ 0x1d);
         chars[57] = (char) (chars[20] ^ 2);
         chars[15] = (char) (chars[2] ^ 0xa);
         chars[26] = (char) (chars[68] ^ 0x43);
         chars[42] = (char) (chars[2] ^ 0x45);
         chars[14] = (char) (chars[1] ^ 7);
         chars[16] = (char) (chars[0] ^ 0x3a);
         chars[35] = (char) (chars[29] ^ 0x17);
         chars[32] = (char) (chars[47] ^ 0x49);
         chars[60] = (char) (chars[8] ^ 4);
         chars[52] = (char) (chars[32] ^ 0x49);
         chars[53] = (char) (chars[27] ^ 0x1e);
         chars[44] = (char) (chars[28] ^ 0xa);
         chars[17] = (char) (chars[8] ^ 0x50);
         chars[69] = (char) (chars[15] ^ 0xa);
         chars[31] = (char) (chars[0] ^ 0x39);
         chars[5] = (char) (chars[53] ^ 2);
         chars[13] = (char) (chars[25] ^ 0x52);
         logger.logPlain(new String(chars).intern());
         return false;
      } else {
         // Type code 1 ties this blob to the user attribute branch of loadBatch.
         return this.insertRecord(1, bytes);
      }
   }

   /**
    * Removes every row from one table and logs the count at verbose level when it is positive.
    * Unlike the retrying methods it makes one attempt, uses no transaction, does not check for the
    * file first, and its catch block logs an SQLite error without setting disabled.
    */
   public final void deleteAll() {
      // The guard check runs before any database call, as in the other entry points.
      this.requireInitialized();
      try {
         // Returns null once disabled or when the helper gives no handle, and then the method does
         // nothing and logs nothing.
         SQLiteDatabase database = this.openDatabase();
         if (database != null) {
            char[] tableChars = new char[8];
            tableChars[1] = (char) (0x6d95 ^ 0x6df0);
            tableChars[0] = (char) (tableChars[1] ^ 8);
            tableChars[4] = (char) (tableChars[1] ^ 4);
            tableChars[5] = (char) (tableChars[0] ^ 0xa);
            tableChars[2] = (char) (tableChars[1] ^ 0x16);
            tableChars[6] = (char) (tableChars[5] ^ 2);
            tableChars[7] = (char) (tableChars[5] ^ 0x14);
            tableChars[3] = (char) (tableChars[0] ^ 0x1e);
            // A null where clause makes SQLiteDatabase.delete remove all rows and return how many
            // it removed.
            int deleted = database.delete(new String(tableChars).intern(), null, null);
            // An already empty table removes 0 rows and produces no log line.
            if (deleted > 0) {
               ScopedLogger logger = this.getEventSink().verbose();
               char[] messageChars = new char[35];
               messageChars[28] = (char) (0xfffffd30 ^ 0xfffffd42);
               messageChars[0] = (char) (messageChars[28] ^ 0x20);
               messageChars[10] = (char) (messageChars[28] ^ 0x1e);
               messageChars[2] = (char) (messageChars[28] ^ 1);
               messageChars[13] = (char) (messageChars[0] ^ 0x3c);
               messageChars[15] = (char) (messageChars[2] ^ 0x1f);
               messageChars[21] = (char) (messageChars[13] ^ 0x4e);
               messageChars[16] = (char) (messageChars[15] ^ 0x15);
               messageChars[32] = (char) (messageChars[21] ^ 0x52);
               messageChars[29] = (char) (messageChars[21] ^ 0x45);
               messageChars[27] = (char) (messageChars[13] ^ 0x4e);
               messageChars[12] = (char) (messageChars[27] ^ 0x41);
               messageChars[31] = (char) (messageChars[21] ^ 0x4f);
               messageChars[7] = (char) (messageChars[29] ^ 0xa);
               messageChars[26] = (char) (messageChars[13] ^ 0x40);
               messageChars[22] = (char) (messageChars[31] ^ 0xb);
               messageChars[4] = (char) (messageChars[13] ^ 0x1a);
               messageChars[23] = (char) (messageChars[2] ^ 0x12);
               messageChars[5] = (char) (messageChars[29] ^ 0x45);
               messageChars[9] = (char) (messageChars[15] ^ 0xd);
               messageChars[25] = (char) (messageChars[5] ^ 0x41);
               messageChars[6] = (char) (messageChars[15] ^ 0);
               messageChars[20] = (char) (messageChars[6] ^ 0x1f);
               messageChars[33] = (char) (messageChars[6] ^ 8);
               messageChars[34] = (char) (messageChars[16] ^ 0xa);
               messageChars[17] = (char) (messageChars[15] ^ 0x18);
               messageChars[14] = (char) (messageChars[10] ^ 0xd);
               messageChars[24] = (char) (messageChars[28] ^ 6);
               messageChars[1] = (char) (messageChars[23] ^ 4);
               messageChars[3] = (char) (messageChars[7] ^ 0xa);
               messageChars[11] = (char) (messageChars[31] ^ 0x4f);
               messageChars[19] = (char) (messageChars[31] ^ 0xc);
               messageChars[30] = (char) (messageChars[23] ^ 2);
               messageChars[18] = (char) (messageChars[2] ^ 0x1a);
               messageChars[8] = (char) (messageChars[24] ^ 0x17);
               logger.logOne(new String(messageChars).intern(), deleted);
            }
         }
      } catch (SQLiteException e) {
         ScopedLogger logger = this.getEventSink().error();
         char[] errorChars = new char[43];
         errorChars[14] = (char) (0xffff9b4c ^ 0xffff9b2b);
         errorChars[2] = (char) (errorChars[14] ^ 0x15);
         errorChars[3] = (char) (errorChars[14] ^ 8);
         errorChars[31] = (char) (errorChars[2] ^ 0x52);
         errorChars[33] = (char) (errorChars[14] ^ 6);
         errorChars[16] = (char) (errorChars[2] ^ 0x1e);
         errorChars[9] = (char) (errorChars[14] ^ 2);
         errorChars[21] = (char) (errorChars[2] ^ 0x52);
         errorChars[0] = (char) (errorChars[14] ^ 0x22);
         errorChars[37] = (char) (errorChars[33] ^ 0x41);
         errorChars[34] = (char) (errorChars[3] ^ 0x1b);
         errorChars[36] = (char) (errorChars[33] ^ 0x4f);
         errorChars[20] = (char) (errorChars[36] ^ 0x42);
         errorChars[4] = (char) (errorChars[37] ^ 0x52);
         errorChars[8] = (char) (errorChars[31] ^ 0x53);
         errorChars[17] = (char) (errorChars[21] ^ 0x4f);
         errorChars[10] = (char) (errorChars[36] ^ 0x5a);
         errorChars[41] = (char) (errorChars[8] ^ 0x1c);
         errorChars[42] = (char) (errorChars[21] ^ 0x52);
         errorChars[39] = (char) (errorChars[4] ^ 0);
         errorChars[15] = (char) (errorChars[42] ^ 0x52);
         errorChars[6] = (char) (errorChars[10] ^ 6);
         errorChars[40] = (char) (errorChars[8] ^ 1);
         errorChars[5] = (char) (errorChars[2] ^ 0x52);
         errorChars[19] = (char) (errorChars[17] ^ 0xe);
         errorChars[27] = (char) (errorChars[6] ^ 6);
         errorChars[29] = (char) (errorChars[4] ^ 0x11);
         errorChars[18] = (char) (errorChars[6] ^ 0x11);
         errorChars[22] = (char) (errorChars[37] ^ 0x41);
         errorChars[35] = (char) (errorChars[20] ^ 0xd);
         errorChars[24] = (char) (errorChars[33] ^ 0);
         errorChars[12] = (char) (errorChars[36] ^ 0x47);
         errorChars[30] = (char) (errorChars[39] ^ 1);
         errorChars[1] = (char) (errorChars[18] ^ 0x11);
         errorChars[7] = (char) (errorChars[16] ^ 9);
         errorChars[32] = (char) (errorChars[15] ^ 0x44);
         errorChars[23] = (char) (errorChars[35] ^ 0xf);
         errorChars[38] = (char) (errorChars[16] ^ 9);
         errorChars[28] = (char) (errorChars[4] ^ 0x1b);
         errorChars[26] = (char) (errorChars[38] ^ 0x1c);
         errorChars[11] = (char) (errorChars[28] ^ 0x1d);
         errorChars[13] = (char) (errorChars[6] ^ 0x1c);
         errorChars[25] = (char) (errorChars[5] ^ 0x4c);
         logger.logOne(new String(errorChars).intern(), e);
      }
   }

   /**
    * Always reports false to the lifecycle guard.
    */
   @Override
   public final boolean isStarted() {
      return false;
   }

   /**
    * The shared writer behind all four store methods. It puts the type code and blob into
    * ContentValues once, then on each attempt opens the database, counts rows, prunes when the
    * count reaches 100000, inserts and commits. Returns true only after a commit; false when
    * disabled, after a disabling error, or after five locked attempts.
    */
   public final boolean insertRecord(int type, byte[] data) {
      this.requireInitialized();
      // A disabled store refuses the write at once, before any values are built.
      if (this.disabled) {
         return false;
      }
      // The values are built once, outside the loop, and reused unchanged by every attempt. Their
      // keys come from typeKeyChars and entryKeyChars, so loadBatch only finds these rows if those
      // keys match the columns it queries.
      ContentValues values = new ContentValues();
      // Boxed to Integer so the ContentValues put overload for Integer is used.
      Integer typeValue = type;
      char[] typeKey = this.typeKeyChars(26182796 + 1932784791 - 97);
      values.put(new String(typeKey).intern(), typeValue);
      char[] entryKey = this.entryKeyChars((0x521e2dcf ^ 0x124e4a03) + 22);
      // The blob goes in as a byte array; a zero-length array from storeEmptyRecord is stored as
      // an empty blob.
      values.put(new String(entryKey).intern(), data);
      // Same backoff as the other retrying methods: sleeps of 5, 25, 45, 65 and 85 ms across five
      // locked passes.
      int delay = 5;
      for (int attempt = 0; attempt < 5; attempt++) {
         SQLiteDatabase database = null;
         Cursor cursor = null;
         try {
            database = this.openDatabase();
            if (database == null) {
               this.disabled = true;
               return false;
            }
            // Counting, pruning and inserting share this transaction, so a pruned row and the new
            // row are committed or rolled back together.
            database.beginTransaction();
            // The count comes from a raw query on the same handle inside the transaction, so the
            // pruning decision and the insert see the same state.
            char[] countQuery = this.rowCountQueryChars(1092722638 - 112413096 + 60);
            cursor = database.rawQuery(new String(countQuery).intern(), null);
            long count;
            // A null cursor or an empty result counts as zero rows, which skips pruning.
            if (cursor != null && cursor.moveToFirst()) {
               count = cursor.getLong(0);
            } else {
               count = 0L;
            }
            // The same table name is used for both the pruning delete and the insert.
            char[] tableChars = this.insertTableChars(24 - 234366890 ^ 0xebda09da);
            String table = new String(tableChars).intern();
            // Pruning starts at 100000 rows. Worked case: a count of 100000 gives excess 100001 -
            // 100000 = 1, passed as the selection's one argument; if exactly one row is deleted,
            // the insert brings the table back to 100000.
            if (count >= 100000L) {
               ScopedLogger logger = this.getEventSink().error();
               char[] noticeChars = this.pruneNoticeChars((0x3c7a7ad9 ^ 0x5c837583) - 110);
               logger.logPlain(new String(noticeChars).intern());
               String[] selectionArgs = new String[1];
               long excess = 100001L - count;
               char[] selectionChars = this.pruneSelectionChars(175780438 - -704753895 - 69);
               String selection = new String(selectionChars).intern();
               selectionArgs[0] = Long.toString(excess);
               // delete returns an int, widened to long here so it can be compared with excess
               // directly.
               long deleted = database.delete(table, selection, selectionArgs);
               // A mismatch logs three values: the requested count, the deleted count and their
               // difference; with excess 1 and 0 deleted, that logs 1, 0 and 1. The insert still
               // goes ahead.
               if (deleted != excess) {
                  ScopedLogger mismatchLogger = this.getEventSink().error();
                  char[] mismatchChars = this.pruneMismatchChars(1585363875 - 382760927 + 88);
                  mismatchLogger.logThree(new String(mismatchChars).intern(), excess, deleted, excess - deleted);
               }
            }
            // insertOrThrow throws on failure instead of returning -1, so a failed insert never
            // reaches the commit below.
            database.insertOrThrow(table, null, values);
            database.setTransactionSuccessful();
            database.endTransaction();
            return true;
         } catch (SQLiteFullException e) {
            ScopedLogger logger = this.getEventSink().error();
            char[] errorChars = this.insertFullErrorChars(776703169 - -7015493 + 104);
            logger.logOne(new String(errorChars).intern(), e);
            this.disabled = true;
         } catch (SQLiteDatabaseLockedException e) {
            SystemClock.sleep(delay);
            delay += 20;
         } catch (SQLiteException e) {
            if (database != null && database.inTransaction()) {
               database.endTransaction();
            }
            ScopedLogger logger = this.getEventSink().error();
            char[] errorChars = this.insertErrorChars(1028874209 + 898110672 - 104);
            logger.logOne(new String(errorChars).intern(), e);
            this.disabled = true;
         } finally {
            if (cursor != null) {
               cursor.close();
            }
            if (database != null) {
               database.close();
            }
         }
      }
      // Reached only when the loop ends without a return; unlike loadBatch, this path logs at
      // verbose level before returning false.
      ScopedLogger logger = this.getEventSink().verbose();
      char[] messageChars = this.insertRetriesExhaustedChars(1710293606 - 1128324185 + 52);
      logger.logPlain(new String(messageChars).intern());
      return false;
   }

   /**
    * The one place handles are obtained. Once disabled it returns null without touching the
    * helper, and a null handle from the helper disables the store, so callers only need a null
    * check.
    */
   public final SQLiteDatabase openDatabase() {
      if (this.disabled) {
         return null;
      }
      // Called on every attempt of every method; the retrying methods close the handle they get,
      // so each call here asks the helper again.
      SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
      // A null handle is treated like a fatal error: the flag is set and stays set for the life of
      // this instance.
      if (writableDatabase == null) {
         this.disabled = true;
         return null;
      }
      return writableDatabase;
   }

   /**
    * Builds the 4-character column name that loadBatch reads at index 1 as the type code. The
    * first slot set is a constant XORed with key, and each later slot is derived from a slot
    * already set, so the result depends on the exact key the caller computes and on the assignment
    * order.
    */
   private char[] typeColumnChars(int key) {
      char[] value = new char[4];
      value[1] = (char) (0xf64 ^ key);
      value[0] = (char) (value[1] ^ 0xd);
      value[3] = (char) (value[0] ^ 0x11);
      value[2] = (char) (value[0] ^ 4);
      return value;
   }

   /**
    * Builds the 48-character message loadBatch logs when a type 1 blob fails to parse, from one
    * key in the same slot-by-slot way.
    */
   private char[] userAttributeParseErrorChars(int key) {
      char[] value = new char[48];
      value[17] = (char) (0x1dde ^ key);
      value[0] = (char) (value[17] ^ 0x23);
      value[14] = (char) (value[0] ^ 0x66);
      value[44] = (char) (value[14] ^ 0x42);
      value[41] = (char) (value[14] ^ 0x41);
      value[8] = (char) (value[14] ^ 0x4f);
      value[26] = (char) (value[14] ^ 0x54);
      value[18] = (char) (value[8] ^ 0x1d);
      value[13] = (char) (value[44] ^ 6);
      value[11] = (char) (value[14] ^ 0x4f);
      value[37] = (char) (value[13] ^ 5);
      value[30] = (char) (value[44] ^ 0x10);
      value[38] = (char) (value[11] ^ 3);
      value[24] = (char) (value[17] ^ 0);
      value[20] = (char) (value[11] ^ 0x1f);
      value[35] = (char) (value[11] ^ 0);
      value[46] = (char) (value[38] ^ 0x1f);
      value[21] = (char) (value[24] ^ 0x17);
      value[1] = (char) (value[13] ^ 5);
      value[27] = (char) (value[46] ^ 0xa);
      value[43] = (char) (value[41] ^ 0);
      value[31] = (char) (value[46] ^ 0x1c);
      value[25] = (char) (value[44] ^ 0x10);
      value[29] = (char) (value[20] ^ 0x16);
      value[42] = (char) (value[25] ^ 6);
      value[12] = (char) (value[21] ^ 0x13);
      value[28] = (char) (value[1] ^ 0x41);
      value[23] = (char) (value[24] ^ 0x15);
      value[36] = (char) (value[31] ^ 0xc);
      value[5] = (char) (value[36] ^ 7);
      value[40] = (char) (value[17] ^ 1);
      value[34] = (char) (value[28] ^ 0x4c);
      value[10] = (char) (value[21] ^ 0x1e);
      value[32] = (char) (value[8] ^ 2);
      value[4] = (char) (value[41] ^ 4);
      value[45] = (char) (value[8] ^ 0xe);
      value[2] = (char) (value[37] ^ 8);
      value[3] = (char) (value[11] ^ 3);
      value[22] = (char) (value[17] ^ 0xa);
      value[33] = (char) (value[24] ^ 0x45);
      value[47] = (char) (value[4] ^ 0);
      value[16] = (char) (value[40] ^ 0x17);
      value[9] = (char) (value[27] ^ 0x59);
      value[39] = (char) (value[37] ^ 0x41);
      value[7] = (char) (value[12] ^ 0x15);
      value[19] = (char) (value[11] ^ 0x4f);
      value[15] = (char) (value[14] ^ 0x55);
      value[6] = (char) (value[47] ^ 0x45);
      return value;
   }

   /**
    * Builds the 40-character message insertRecord logs together with the exception when the disk
    * is full.
    */
   private char[] insertFullErrorChars(int key) {
      char[] value = new char[40];
      value[15] = (char) (0xffff9900 ^ key);
      value[11] = (char) (value[15] ^ 0);
      value[38] = (char) (value[15] ^ 2);
      value[27] = (char) (value[38] ^ 8);
      value[18] = (char) (value[15] ^ 0x17);
      value[34] = (char) (value[38] ^ 9);
      value[13] = (char) (value[34] ^ 0x45);
      value[12] = (char) (value[15] ^ 9);
      value[10] = (char) (value[18] ^ 0x10);
      value[7] = (char) (value[27] ^ 0x16);
      value[19] = (char) (value[38] ^ 0x57);
      value[23] = (char) (value[13] ^ 0x43);
      value[22] = (char) (value[11] ^ 1);
      value[33] = (char) (value[34] ^ 0x16);
      value[3] = (char) (value[38] ^ 3);
      value[25] = (char) (value[18] ^ 0x15);
      value[6] = (char) (value[33] ^ 4);
      value[37] = (char) (value[10] ^ 0x1c);
      value[36] = (char) (value[6] ^ 0x11);
      value[24] = (char) (value[18] ^ 0x18);
      value[8] = (char) (value[37] ^ 0x1c);
      value[28] = (char) (value[33] ^ 0x12);
      value[5] = (char) (value[23] ^ 0x43);
      value[30] = (char) (value[24] ^ 0);
      value[16] = (char) (value[34] ^ 0x11);
      value[29] = (char) (value[25] ^ 0x18);
      value[31] = (char) (value[6] ^ 0x15);
      value[17] = (char) (value[11] ^ 0x1c);
      value[26] = (char) (value[6] ^ 0x57);
      value[32] = (char) (value[8] ^ 8);
      value[39] = (char) (value[31] ^ 0xe);
      value[9] = (char) (value[33] ^ 7);
      value[1] = (char) (value[6] ^ 5);
      value[0] = (char) (value[32] ^ 0x24);
      value[21] = (char) (value[38] ^ 0);
      value[35] = (char) (value[18] ^ 0x59);
      value[14] = (char) (value[16] ^ 0x11);
      value[4] = (char) (value[25] ^ 0x1e);
      value[20] = (char) (value[15] ^ 0x4e);
      value[2] = (char) (value[37] ^ 7);
      return value;
   }

   /**
    * Builds the 10-character selection for the batch delete in loadBatch; it has one placeholder,
    * filled with the last row id read.
    */
   private char[] batchDeleteSelectionChars(int key) {
      char[] value = new char[10];
      value[8] = (char) (0xffff8eea ^ key);
      value[1] = (char) (value[8] ^ 0x4f);
      value[5] = (char) (value[1] ^ 0x4f);
      value[4] = (char) (value[1] ^ 0xb);
      value[7] = (char) (value[4] ^ 0x59);
      value[9] = (char) (value[8] ^ 0x1f);
      value[0] = (char) (value[4] ^ 0x16);
      value[3] = (char) (value[8] ^ 0x49);
      value[6] = (char) (value[0] ^ 0x4e);
      value[2] = (char) (value[6] ^ 0x4b);
      return value;
   }

   /**
    * Builds the 41-character error text loadBatch logs together with the exception on a full disk
    * or another SQLite error.
    */
   private char[] loadErrorChars(int key) {
      char[] value = new char[41];
      value[28] = (char) (0x73a2 ^ key);
      value[39] = (char) (value[28] ^ 0x1c);
      value[34] = (char) (value[28] ^ 0xe);
      value[21] = (char) (value[39] ^ 0x53);
      value[18] = (char) (value[28] ^ 6);
      value[25] = (char) (value[18] ^ 4);
      value[37] = (char) (value[21] ^ 0x42);
      value[17] = (char) (value[37] ^ 0x10);
      value[8] = (char) (value[21] ^ 0x41);
      value[32] = (char) (value[21] ^ 0);
      value[19] = (char) (value[28] ^ 0xa);
      value[15] = (char) (value[37] ^ 0xc);
      value[13] = (char) (value[25] ^ 0x4d);
      value[23] = (char) (value[32] ^ 0x52);
      value[1] = (char) (value[13] ^ 0x52);
      value[40] = (char) (value[32] ^ 0x45);
      value[36] = (char) (value[13] ^ 0x41);
      value[29] = (char) (value[18] ^ 0xa);
      value[27] = (char) (value[21] ^ 0x4c);
      value[12] = (char) (value[32] ^ 0x47);
      value[35] = (char) (value[25] ^ 0x19);
      value[11] = (char) (value[23] ^ 0x1c);
      value[2] = (char) (value[23] ^ 0);
      value[24] = (char) (value[2] ^ 0x1d);
      value[5] = (char) (value[2] ^ 0x52);
      value[14] = (char) (value[15] ^ 0xb);
      value[7] = (char) (value[28] ^ 0xa);
      value[30] = (char) (value[27] ^ 0xd);
      value[38] = (char) (value[19] ^ 4);
      value[4] = (char) (value[21] ^ 0x52);
      value[31] = (char) (value[25] ^ 1);
      value[22] = (char) (value[17] ^ 0x14);
      value[33] = (char) (value[15] ^ 0xa);
      value[3] = (char) (value[25] ^ 2);
      value[26] = (char) (value[33] ^ 0x44);
      value[10] = (char) (value[35] ^ 0x1d);
      value[20] = (char) (value[38] ^ 0x12);
      value[16] = (char) (value[5] ^ 0x54);
      value[0] = (char) (value[12] ^ 0x22);
      value[6] = (char) (value[14] ^ 0x17);
      value[9] = (char) (value[16] ^ 0x10);
      return value;
   }

   /**
    * Builds the 7-character selection loadBatch applies when queryOldestRowId finds a row; its one
    * placeholder takes that id.
    */
   private char[] batchSelectionChars(int key) {
      char[] value = new char[7];
      value[0] = (char) (0x290 ^ key);
      value[1] = (char) (value[0] ^ 0x1d);
      value[6] = (char) (value[1] ^ 0x50);
      value[3] = (char) (value[0] ^ 0x1b);
      value[2] = (char) (value[3] ^ 0x1e);
      value[4] = (char) (value[0] ^ 0x16);
      value[5] = (char) (value[0] ^ 0x4e);
      return value;
   }

   /**
    * Builds the 55-character message loadBatch logs when fewer rows were deleted than objects were
    * returned.
    */
   private char[] batchDeleteMismatchChars(int key) {
      char[] value = new char[55];
      value[23] = (char) (0xffffe102 ^ key);
      value[28] = (char) (value[23] ^ 0x1d);
      value[47] = (char) (value[23] ^ 0x17);
      value[45] = (char) (value[28] ^ 1);
      value[0] = (char) (value[23] ^ 0x34);
      value[51] = (char) (value[23] ^ 0x11);
      value[50] = (char) (value[0] ^ 0x23);
      value[10] = (char) (value[51] ^ 0xa);
      value[29] = (char) (value[28] ^ 0xc);
      value[54] = (char) (value[51] ^ 7);
      value[40] = (char) (value[51] ^ 6);
      value[27] = (char) (value[28] ^ 3);
      value[34] = (char) (value[47] ^ 4);
      value[14] = (char) (value[45] ^ 0x1c);
      value[39] = (char) (value[34] ^ 0x12);
      value[33] = (char) (value[50] ^ 1);
      value[36] = (char) (value[47] ^ 4);
      value[25] = (char) (value[50] ^ 8);
      value[3] = (char) (value[14] ^ 0x17);
      value[11] = (char) (value[47] ^ 0);
      value[44] = (char) (value[50] ^ 4);
      value[30] = (char) (value[11] ^ 4);
      value[52] = (char) (value[45] ^ 0x1a);
      value[19] = (char) (value[52] ^ 0x11);
      value[32] = (char) (value[0] ^ 0x66);
      value[38] = (char) (value[0] ^ 0x27);
      value[53] = (char) (value[50] ^ 0);
      value[16] = (char) (value[34] ^ 0xc);
      value[37] = (char) (value[44] ^ 3);
      value[1] = (char) (value[54] ^ 1);
      value[22] = (char) (value[25] ^ 0xb);
      value[26] = (char) (value[54] ^ 0x44);
      value[46] = (char) (value[25] ^ 0x4d);
      value[21] = (char) (value[40] ^ 0x45);
      value[43] = (char) (value[21] ^ 0x48);
      value[24] = (char) (value[30] ^ 0xe);
      value[18] = (char) (value[36] ^ 0x17);
      value[12] = (char) (value[43] ^ 0x1b);
      value[8] = (char) (value[18] ^ 2);
      value[4] = (char) (value[46] ^ 0x52);
      value[5] = (char) (value[44] ^ 0x41);
      value[7] = (char) (value[23] ^ 0x1c);
      value[48] = (char) (value[23] ^ 0xa);
      value[31] = (char) (value[22] ^ 0xa);
      value[15] = (char) (value[46] ^ 0x45);
      value[6] = (char) (value[1] ^ 0);
      value[41] = (char) (value[50] ^ 0x45);
      value[20] = (char) (value[18] ^ 0x12);
      value[9] = (char) (value[24] ^ 0x1d);
      value[2] = (char) (value[39] ^ 4);
      value[42] = (char) (value[8] ^ 0);
      value[17] = (char) (value[38] ^ 0xe);
      value[13] = (char) (value[14] ^ 0x52);
      value[35] = (char) (value[36] ^ 0x15);
      value[49] = (char) (value[5] ^ 0x50);
      return value;
   }

   /**
    * Builds the 4-character key under which insertRecord stores the type code; loadBatch finds the
    * rows only if this names the column it reads at index 1.
    */
   private char[] typeKeyChars(int key) {
      char[] value = new char[4];
      value[2] = (char) (0x78b2 ^ key);
      value[3] = (char) (value[2] ^ 0x15);
      value[1] = (char) (value[3] ^ 0x1c);
      value[0] = (char) (value[2] ^ 4);
      return value;
   }

   /**
    * Builds the 31-character file name databaseExists looks up; it must equal the name the
    * constructor gives the helper for that check to see the real file.
    */
   private char[] databaseFileChars(int key) {
      char[] value = new char[31];
      value[4] = (char) (0x3353 ^ key);
      value[24] = (char) (value[4] ^ 3);
      value[27] = (char) (value[4] ^ 0);
      value[17] = (char) (value[24] ^ 0xa);
      value[13] = (char) (value[17] ^ 4);
      value[18] = (char) (value[24] ^ 2);
      value[5] = (char) (value[27] ^ 9);
      value[25] = (char) (value[5] ^ 6);
      value[8] = (char) (value[17] ^ 0x15);
      value[20] = (char) (value[25] ^ 0xd);
      value[22] = (char) (value[4] ^ 0x33);
      value[0] = (char) (value[17] ^ 2);
      value[7] = (char) (value[25] ^ 2);
      value[16] = (char) (value[13] ^ 0x13);
      value[3] = (char) (value[8] ^ 0x17);
      value[11] = (char) (value[27] ^ 1);
      value[6] = (char) (value[16] ^ 0x2d);
      value[1] = (char) (value[0] ^ 8);
      value[29] = (char) (value[1] ^ 0xb);
      value[9] = (char) (value[1] ^ 0x1f);
      value[19] = (char) (value[24] ^ 0xa);
      value[26] = (char) (value[22] ^ 0x3e);
      value[10] = (char) (value[29] ^ 0x3b);
      value[23] = (char) (value[20] ^ 2);
      value[30] = (char) (value[16] ^ 0x10);
      value[12] = (char) (value[18] ^ 8);
      value[14] = (char) (value[10] ^ 0x2c);
      value[2] = (char) (value[10] ^ 0x30);
      value[15] = (char) (value[13] ^ 0x14);
      value[21] = (char) (value[15] ^ 1);
      value[28] = (char) (value[1] ^ 0x41);
      return value;
   }

   /**
    * Builds the 40-character message loadBatch logs when a type 0 blob fails to parse.
    */
   private char[] eventParseErrorChars(int key) {
      char[] value = new char[40];
      value[9] = (char) (0xffffb920 ^ key);
      value[30] = (char) (value[9] ^ 0x4c);
      value[39] = (char) (value[9] ^ 0x45);
      value[22] = (char) (value[9] ^ 0x52);
      value[11] = (char) (value[22] ^ 0x1d);
      value[13] = (char) (value[9] ^ 0x44);
      value[35] = (char) (value[22] ^ 0x13);
      value[16] = (char) (value[39] ^ 0x13);
      value[38] = (char) (value[39] ^ 0x16);
      value[12] = (char) (value[11] ^ 0xe);
      value[2] = (char) (value[22] ^ 0x1b);
      value[8] = (char) (value[35] ^ 0xe);
      value[29] = (char) (value[11] ^ 0xe);
      value[19] = (char) (value[8] ^ 0x1b);
      value[34] = (char) (value[16] ^ 2);
      value[4] = (char) (value[30] ^ 9);
      value[20] = (char) (value[2] ^ 0x49);
      value[36] = (char) (value[20] ^ 0x42);
      value[7] = (char) (value[4] ^ 0x11);
      value[10] = (char) (value[9] ^ 0x4c);
      value[5] = (char) (value[11] ^ 0xb);
      value[25] = (char) (value[35] ^ 0x41);
      value[32] = (char) (value[34] ^ 0x10);
      value[17] = (char) (value[9] ^ 0x45);
      value[26] = (char) (value[7] ^ 0x18);
      value[0] = (char) (value[20] ^ 0x66);
      value[23] = (char) (value[38] ^ 0x1c);
      value[6] = (char) (value[29] ^ 0x41);
      value[18] = (char) (value[38] ^ 0x1d);
      value[33] = (char) (value[12] ^ 0);
      value[27] = (char) (value[29] ^ 0xe);
      value[28] = (char) (value[7] ^ 0x17);
      value[21] = (char) (value[20] ^ 0x46);
      value[14] = (char) (value[33] ^ 0x41);
      value[24] = (char) (value[16] ^ 0x1b);
      value[3] = (char) (value[27] ^ 3);
      value[37] = (char) (value[39] ^ 4);
      value[31] = (char) (value[16] ^ 0x56);
      value[15] = (char) (value[25] ^ 0x45);
      value[1] = (char) (value[0] ^ 0x27);
      return value;
   }

   /**
    * Builds the 64-character selection insertRecord passes to its pruning delete; it takes one
    * argument, the excess computed there.
    */
   private char[] pruneSelectionChars(int key) {
      char[] value = new char[64];
      value[30] = (char) (0xffffe28b ^ key);
      value[43] = (char) (value[30] ^ 0x11);
      value[26] = (char) (value[43] ^ 0xf);
      value[22] = (char) (value[26] ^ 0x4d);
      value[6] = (char) (value[30] ^ 0x1a);
      value[44] = (char) (value[30] ^ 0xa);
      value[42] = (char) (value[30] ^ 0x53);
      value[15] = (char) (value[43] ^ 0x16);
      value[10] = (char) (value[42] ^ 0x53);
      value[5] = (char) (value[42] ^ 0);
      value[3] = (char) (value[15] ^ 0x1d);
      value[59] = (char) (value[22] ^ 0x49);
      value[49] = (char) (value[59] ^ 0);
      value[54] = (char) (value[26] ^ 0xe);
      value[1] = (char) (value[5] ^ 0x4f);
      value[39] = (char) (value[3] ^ 0xd);
      value[32] = (char) (value[5] ^ 0x41);
      value[18] = (char) (value[54] ^ 0xc);
      value[17] = (char) (value[54] ^ 0x11);
      value[19] = (char) (value[42] ^ 0x57);
      value[37] = (char) (value[15] ^ 0x1b);
      value[57] = (char) (value[39] ^ 0xd);
      value[48] = (char) (value[5] ^ 0x57);
      value[21] = (char) (value[39] ^ 0);
      value[8] = (char) (value[48] ^ 0x57);
      value[4] = (char) (value[42] ^ 0x44);
      value[45] = (char) (value[15] ^ 0x54);
      value[20] = (char) (value[10] ^ 0x1a);
      value[52] = (char) (value[54] ^ 2);
      value[0] = (char) (value[18] ^ 0x1d);
      value[62] = (char) (value[20] ^ 0x56);
      value[27] = (char) (value[45] ^ 0);
      value[60] = (char) (value[5] ^ 0x54);
      value[13] = (char) (value[1] ^ 0xa);
      value[46] = (char) (value[52] ^ 0x13);
      value[50] = (char) (value[19] ^ 0x13);
      value[11] = (char) (value[50] ^ 1);
      value[40] = (char) (value[20] ^ 0xc);
      value[38] = (char) (value[10] ^ 1);
      value[16] = (char) (value[40] ^ 0x45);
      value[29] = (char) (value[39] ^ 1);
      value[58] = (char) (value[30] ^ 0x1e);
      value[34] = (char) (value[39] ^ 1);
      value[24] = (char) (value[20] ^ 0x1b);
      value[35] = (char) (value[37] ^ 0x1c);
      value[9] = (char) (value[19] ^ 0x5f);
      value[61] = (char) (value[60] ^ 0x54);
      value[31] = (char) (value[59] ^ 0x1a);
      value[33] = (char) (value[26] ^ 0xa);
      value[51] = (char) (value[6] ^ 0x49);
      value[55] = (char) (value[32] ^ 0x41);
      value[53] = (char) (value[19] ^ 4);
      value[12] = (char) (value[58] ^ 1);
      value[63] = (char) (value[48] ^ 0x5e);
      value[47] = (char) (value[58] ^ 2);
      value[28] = (char) (value[32] ^ 0xc);
      value[56] = (char) (value[43] ^ 0xe);
      value[36] = (char) (value[51] ^ 0);
      value[14] = (char) (value[51] ^ 0x43);
      value[2] = (char) (value[34] ^ 0x12);
      value[7] = (char) (value[16] ^ 0x4e);
      value[23] = (char) (value[29] ^ 3);
      value[25] = (char) (value[13] ^ 0xa);
      value[41] = (char) (value[61] ^ 0x52);
      return value;
   }

   /**
    * Builds the 80-character format text for the three values insertRecord logs when the pruning
    * delete removes a different number of rows than requested.
    */
   private char[] pruneMismatchChars(int key) {
      char[] value = new char[80];
      value[16] = (char) (0x443c ^ key);
      value[61] = (char) (value[16] ^ 0x45);
      value[25] = (char) (value[61] ^ 4);
      value[70] = (char) (value[61] ^ 1);
      value[75] = (char) (value[16] ^ 0x52);
      value[24] = (char) (value[75] ^ 0x1a);
      value[56] = (char) (value[24] ^ 0xd);
      value[63] = (char) (value[25] ^ 4);
      value[36] = (char) (value[61] ^ 0x45);
      value[74] = (char) (value[70] ^ 1);
      value[5] = (char) (value[16] ^ 0x52);
      value[19] = (char) (value[70] ^ 0x11);
      value[11] = (char) (value[61] ^ 0);
      value[4] = (char) (value[24] ^ 0xd);
      value[58] = (char) (value[63] ^ 0x49);
      value[78] = (char) (value[36] ^ 0x43);
      value[48] = (char) (value[61] ^ 0x4b);
      value[27] = (char) (value[4] ^ 0x45);
      value[62] = (char) (value[70] ^ 7);
      value[18] = (char) (value[74] ^ 0xa);
      value[46] = (char) (value[19] ^ 0x11);
      value[10] = (char) (value[75] ^ 0x16);
      value[72] = (char) (value[5] ^ 0x14);
      value[50] = (char) (value[4] ^ 0);
      value[79] = (char) (value[11] ^ 0);
      value[69] = (char) (value[48] ^ 0xe);
      value[68] = (char) (value[24] ^ 0x44);
      value[23] = (char) (value[62] ^ 0x17);
      value[33] = (char) (value[10] ^ 0x10);
      value[21] = (char) (value[50] ^ 0x11);
      value[47] = (char) (value[36] ^ 0x42);
      value[31] = (char) (value[56] ^ 0);
      value[13] = (char) (value[33] ^ 0x11);
      value[39] = (char) (value[31] ^ 0x45);
      value[59] = (char) (value[33] ^ 0x54);
      value[6] = (char) (value[47] ^ 7);
      value[15] = (char) (value[4] ^ 0);
      value[65] = (char) (value[16] ^ 0x56);
      value[12] = (char) (value[36] ^ 0x4c);
      value[28] = (char) (value[65] ^ 0x13);
      value[52] = (char) (value[50] ^ 0x15);
      value[26] = (char) (value[11] ^ 0xb);
      value[41] = (char) (value[63] ^ 0xa);
      value[53] = (char) (value[12] ^ 9);
      value[38] = (char) (value[68] ^ 0x42);
      value[55] = (char) (value[31] ^ 0x11);
      value[3] = (char) (value[46] ^ 2);
      value[51] = (char) (value[25] ^ 0x19);
      value[7] = (char) (value[3] ^ 8);
      value[40] = (char) (value[16] ^ 0x4c);
      value[73] = (char) (value[48] ^ 0x48);
      value[20] = (char) (value[68] ^ 0x42);
      value[54] = (char) (value[36] ^ 0x43);
      value[22] = (char) (value[46] ^ 0x44);
      value[8] = (char) (value[62] ^ 0x17);
      value[76] = (char) (value[65] ^ 0x13);
      value[44] = (char) (value[72] ^ 0xa);
      value[14] = (char) (value[52] ^ 4);
      value[77] = (char) (value[79] ^ 0xb);
      value[45] = (char) (value[46] ^ 0x44);
      value[67] = (char) (value[20] ^ 0xa);
      value[0] = (char) (value[65] ^ 0x32);
      value[71] = (char) (value[4] ^ 0xc);
      value[57] = (char) (value[61] ^ 1);
      value[43] = (char) (value[74] ^ 4);
      value[29] = (char) (value[75] ^ 0xa);
      value[60] = (char) (value[70] ^ 0x16);
      value[32] = (char) (value[7] ^ 0xd);
      value[34] = (char) (value[0] ^ 0x21);
      value[66] = (char) (value[53] ^ 0);
      value[64] = (char) (value[73] ^ 0xf);
      value[9] = (char) (value[79] ^ 0x45);
      value[30] = (char) (value[15] ^ 0x15);
      value[49] = (char) (value[70] ^ 0x44);
      value[37] = (char) (value[60] ^ 0x1b);
      value[42] = (char) (value[14] ^ 0x17);
      value[17] = (char) (value[21] ^ 0x17);
      value[2] = (char) (value[38] ^ 8);
      value[1] = (char) (value[8] ^ 0x1d);
      value[35] = (char) (value[7] ^ 0xa);
      return value;
   }

   /**
    * Builds the 54-character notice loadBatch logs when its attempts run out.
    */
   private char[] loadRetriesExhaustedChars(int key) {
      char[] value = new char[54];
      value[44] = (char) (0xffffc325 ^ key);
      value[5] = (char) (value[44] ^ 0xa);
      value[1] = (char) (value[5] ^ 5);
      value[4] = (char) (value[44] ^ 0xb);
      value[23] = (char) (value[44] ^ 0x1c);
      value[32] = (char) (value[23] ^ 0x13);
      value[29] = (char) (value[44] ^ 0x1a);
      value[3] = (char) (value[44] ^ 2);
      value[12] = (char) (value[23] ^ 0x13);
      value[34] = (char) (value[32] ^ 4);
      value[15] = (char) (value[44] ^ 0xb);
      value[6] = (char) (value[32] ^ 0x41);
      value[38] = (char) (value[1] ^ 0x41);
      value[9] = (char) (value[6] ^ 0);
      value[48] = (char) (value[12] ^ 4);
      value[37] = (char) (value[23] ^ 0x1c);
      value[24] = (char) (value[9] ^ 0x4f);
      value[20] = (char) (value[6] ^ 0x53);
      value[46] = (char) (value[48] ^ 7);
      value[19] = (char) (value[24] ^ 0x1b);
      value[2] = (char) (value[23] ^ 0x1b);
      value[42] = (char) (value[4] ^ 0x16);
      value[51] = (char) (value[24] ^ 6);
      value[26] = (char) (value[42] ^ 0x53);
      value[43] = (char) (value[44] ^ 1);
      value[16] = (char) (value[23] ^ 4);
      value[50] = (char) (value[29] ^ 0);
      value[0] = (char) (value[34] ^ 0x23);
      value[49] = (char) (value[43] ^ 0x4f);
      value[14] = (char) (value[9] ^ 0);
      value[41] = (char) (value[6] ^ 0x41);
      value[30] = (char) (value[51] ^ 8);
      value[7] = (char) (value[6] ^ 0x54);
      value[27] = (char) (value[0] ^ 0x22);
      value[18] = (char) (value[30] ^ 0xf);
      value[10] = (char) (value[9] ^ 0x52);
      value[31] = (char) (value[4] ^ 7);
      value[45] = (char) (value[5] ^ 5);
      value[28] = (char) (value[37] ^ 0xf);
      value[8] = (char) (value[1] ^ 0xe);
      value[53] = (char) (value[34] ^ 0);
      value[11] = (char) (value[8] ^ 0xa);
      value[36] = (char) (value[5] ^ 0xd);
      value[40] = (char) (value[28] ^ 4);
      value[52] = (char) (value[19] ^ 0x19);
      value[17] = (char) (value[49] ^ 0x45);
      value[13] = (char) (value[43] ^ 0xb);
      value[22] = (char) (value[14] ^ 0x46);
      value[35] = (char) (value[46] ^ 0x42);
      value[33] = (char) (value[31] ^ 0x11);
      value[39] = (char) (value[40] ^ 0x17);
      value[25] = (char) (value[5] ^ 9);
      value[47] = (char) (value[17] ^ 9);
      value[21] = (char) (value[30] ^ 0x41);
      return value;
   }

   /**
    * Builds the 37-character message loadBatch logs for a type code other than 0 to 3.
    */
   private char[] unknownTypeChars(int key) {
      char[] value = new char[37];
      value[26] = (char) (0x7fe8 ^ key);
      value[8] = (char) (value[26] ^ 0x13);
      value[12] = (char) (value[26] ^ 0x13);
      value[33] = (char) (value[8] ^ 0x10);
      value[5] = (char) (value[8] ^ 5);
      value[30] = (char) (value[8] ^ 0x13);
      value[16] = (char) (value[33] ^ 0x1b);
      value[13] = (char) (value[8] ^ 0x16);
      value[4] = (char) (value[5] ^ 0x18);
      value[14] = (char) (value[16] ^ 0x59);
      value[7] = (char) (value[4] ^ 0x4f);
      value[20] = (char) (value[12] ^ 0x1b);
      value[19] = (char) (value[14] ^ 0);
      value[10] = (char) (value[16] ^ 0x1a);
      value[22] = (char) (value[30] ^ 0x41);
      value[3] = (char) (value[20] ^ 7);
      value[27] = (char) (value[19] ^ 0x4c);
      value[15] = (char) (value[20] ^ 0x1d);
      value[28] = (char) (value[16] ^ 0x59);
      value[18] = (char) (value[14] ^ 0x45);
      value[1] = (char) (value[12] ^ 0x1c);
      value[23] = (char) (value[16] ^ 0x15);
      value[31] = (char) (value[20] ^ 0x1d);
      value[29] = (char) (value[16] ^ 0x1d);
      value[36] = (char) (value[10] ^ 6);
      value[32] = (char) (value[27] ^ 0xd);
      value[25] = (char) (value[20] ^ 0xa);
      value[21] = (char) (value[22] ^ 0x4e);
      value[35] = (char) (value[22] ^ 0x53);
      value[34] = (char) (value[25] ^ 2);
      value[0] = (char) (value[8] ^ 0x27);
      value[17] = (char) (value[33] ^ 0x12);
      value[24] = (char) (value[20] ^ 6);
      value[2] = (char) (value[12] ^ 0x19);
      value[11] = (char) (value[21] ^ 1);
      value[9] = (char) (value[8] ^ 0x17);
      value[6] = (char) (value[16] ^ 0x17);
      return value;
   }

   /**
    * Builds the 60-character message loadBatch logs when a type 2 blob fails to parse.
    */
   private char[] conditionalPropertyParseErrorChars(int key) {
      char[] value = new char[60];
      value[16] = (char) (0x3b07 ^ key);
      value[6] = (char) (value[16] ^ 0x4f);
      value[51] = (char) (value[6] ^ 0);
      value[29] = (char) (value[6] ^ 0x45);
      value[7] = (char) (value[16] ^ 0x1b);
      value[14] = (char) (value[29] ^ 0x45);
      value[28] = (char) (value[7] ^ 7);
      value[0] = (char) (value[51] ^ 0x66);
      value[2] = (char) (value[0] ^ 0x2f);
      value[25] = (char) (value[14] ^ 0x4c);
      value[45] = (char) (value[29] ^ 0x45);
      value[13] = (char) (value[51] ^ 0x44);
      value[37] = (char) (value[51] ^ 0x52);
      value[26] = (char) (value[25] ^ 0x4c);
      value[11] = (char) (value[45] ^ 0x4f);
      value[59] = (char) (value[37] ^ 0x17);
      value[8] = (char) (value[2] ^ 6);
      value[57] = (char) (value[0] ^ 0x27);
      value[55] = (char) (value[6] ^ 0x41);
      value[39] = (char) (value[8] ^ 0x16);
      value[4] = (char) (value[57] ^ 4);
      value[24] = (char) (value[29] ^ 4);
      value[47] = (char) (value[45] ^ 0x4f);
      value[18] = (char) (value[7] ^ 0x10);
      value[22] = (char) (value[11] ^ 0);
      value[12] = (char) (value[16] ^ 0xe);
      value[48] = (char) (value[24] ^ 2);
      value[20] = (char) (value[37] ^ 6);
      value[50] = (char) (value[45] ^ 0x4c);
      value[9] = (char) (value[59] ^ 0x45);
      value[19] = (char) (value[16] ^ 6);
      value[41] = (char) (value[59] ^ 3);
      value[35] = (char) (value[57] ^ 0x11);
      value[49] = (char) (value[12] ^ 0);
      value[42] = (char) (value[26] ^ 0x52);
      value[17] = (char) (value[55] ^ 0xf);
      value[34] = (char) (value[14] ^ 0x4f);
      value[54] = (char) (value[47] ^ 0x1b);
      value[36] = (char) (value[26] ^ 0x45);
      value[23] = (char) (value[29] ^ 0xb);
      value[3] = (char) (value[23] ^ 2);
      value[32] = (char) (value[35] ^ 0);
      value[5] = (char) (value[16] ^ 0xb);
      value[31] = (char) (value[42] ^ 0x52);
      value[30] = (char) (value[36] ^ 0x17);
      value[58] = (char) (value[8] ^ 0x1c);
      value[43] = (char) (value[31] ^ 0x4f);
      value[52] = (char) (value[49] ^ 5);
      value[44] = (char) (value[23] ^ 3);
      value[53] = (char) (value[49] ^ 0);
      value[40] = (char) (value[42] ^ 0x52);
      value[56] = (char) (value[20] ^ 0x16);
      value[38] = (char) (value[55] ^ 0x15);
      value[33] = (char) (value[20] ^ 6);
      value[21] = (char) (value[48] ^ 0xa);
      value[46] = (char) (value[33] ^ 0x1e);
      value[15] = (char) (value[13] ^ 7);
      value[10] = (char) (value[25] ^ 0);
      value[27] = (char) (value[49] ^ 0x14);
      value[1] = (char) (value[26] ^ 0x41);
      return value;
   }

   /**
    * Builds the 39-character verbose message insertRecord logs when its attempts run out.
    */
   private char[] insertRetriesExhaustedChars(int key) {
      char[] value = new char[39];
      value[0] = (char) (0x2607 ^ key);
      value[30] = (char) (value[0] ^ 0x66);
      value[5] = (char) (value[0] ^ 0x22);
      value[23] = (char) (value[5] ^ 0xb);
      value[14] = (char) (value[5] ^ 1);
      value[6] = (char) (value[30] ^ 0);
      value[8] = (char) (value[30] ^ 0x4f);
      value[29] = (char) (value[30] ^ 0x4c);
      value[21] = (char) (value[23] ^ 0x4f);
      value[2] = (char) (value[6] ^ 0x49);
      value[28] = (char) (value[5] ^ 5);
      value[34] = (char) (value[23] ^ 0xe);
      value[10] = (char) (value[0] ^ 0x31);
      value[26] = (char) (value[6] ^ 0x4f);
      value[32] = (char) (value[28] ^ 0);
      value[22] = (char) (value[21] ^ 0x54);
      value[20] = (char) (value[23] ^ 0x16);
      value[9] = (char) (value[6] ^ 0);
      value[11] = (char) (value[10] ^ 5);
      value[13] = (char) (value[22] ^ 0);
      value[24] = (char) (value[11] ^ 0x52);
      value[38] = (char) (value[28] ^ 4);
      value[3] = (char) (value[23] ^ 3);
      value[18] = (char) (value[10] ^ 3);
      value[16] = (char) (value[10] ^ 0x12);
      value[33] = (char) (value[0] ^ 0x32);
      value[12] = (char) (value[30] ^ 0x49);
      value[36] = (char) (value[20] ^ 0x18);
      value[4] = (char) (value[8] ^ 0xa);
      value[15] = (char) (value[34] ^ 0x41);
      value[7] = (char) (value[3] ^ 0x18);
      value[17] = (char) (value[8] ^ 1);
      value[19] = (char) (value[11] ^ 0);
      value[27] = (char) (value[23] ^ 0xc);
      value[35] = (char) (value[3] ^ 0xe);
      value[31] = (char) (value[12] ^ 0xd);
      value[37] = (char) (value[31] ^ 0x17);
      value[1] = (char) (value[9] ^ 0x41);
      value[25] = (char) (value[15] ^ 0x4c);
      return value;
   }

   /**
    * Builds the 5-character name of the column loadBatch reads at index 2 as the blob.
    */
   private char[] entryColumnChars(int key) {
      char[] value = new char[5];
      value[1] = (char) (0x279d ^ key);
      value[0] = (char) (value[1] ^ 0xb);
      value[4] = (char) (value[1] ^ 0x17);
      value[2] = (char) (value[4] ^ 0xd);
      value[3] = (char) (value[0] ^ 0x17);
      return value;
   }

   /**
    * Builds the 29-character raw query insertRecord runs to count rows; its result is read as a
    * long from column 0 of the first row.
    */
   private char[] rowCountQueryChars(int key) {
      char[] value = new char[29];
      value[23] = (char) (0x5611 ^ key);
      value[20] = (char) (value[23] ^ 0x53);
      value[15] = (char) (value[20] ^ 0);
      value[0] = (char) (value[23] ^ 0);
      value[2] = (char) (value[0] ^ 0x1f);
      value[3] = (char) (value[23] ^ 0x16);
      value[14] = (char) (value[15] ^ 9);
      value[19] = (char) (value[15] ^ 0x4d);
      value[5] = (char) (value[2] ^ 0x18);
      value[26] = (char) (value[23] ^ 0x14);
      value[28] = (char) (value[0] ^ 0);
      value[8] = (char) (value[5] ^ 0x1b);
      value[7] = (char) (value[20] ^ 0x43);
      value[18] = (char) (value[20] ^ 0x4f);
      value[12] = (char) (value[23] ^ 0x5b);
      value[4] = (char) (value[18] ^ 0xc);
      value[10] = (char) (value[20] ^ 0x4e);
      value[11] = (char) (value[26] ^ 0x13);
      value[22] = (char) (value[7] ^ 6);
      value[21] = (char) (value[0] ^ 0x1e);
      value[17] = (char) (value[7] ^ 0x11);
      value[27] = (char) (value[21] ^ 8);
      value[24] = (char) (value[28] ^ 0);
      value[25] = (char) (value[3] ^ 4);
      value[1] = (char) (value[27] ^ 0);
      value[9] = (char) (value[26] ^ 0x12);
      value[16] = (char) (value[21] ^ 0xb);
      value[6] = (char) (value[25] ^ 0x41);
      value[13] = (char) (value[14] ^ 0x18);
      return value;
   }

   /**
    * Builds the 25-character notice loadBatch logs for each type 3 row.
    */
   private char[] emptyRecordTypeChars(int key) {
      char[] value = new char[25];
      value[16] = (char) (0xffff925c ^ key);
      value[21] = (char) (value[16] ^ 0x1c);
      value[1] = (char) (value[16] ^ 5);
      value[10] = (char) (value[21] ^ 2);
      value[20] = (char) (value[10] ^ 0x12);
      value[4] = (char) (value[20] ^ 0x12);
      value[15] = (char) (value[1] ^ 0x1e);
      value[6] = (char) (value[4] ^ 0x1e);
      value[5] = (char) (value[15] ^ 0x1c);
      value[17] = (char) (value[21] ^ 0x11);
      value[11] = (char) (value[4] ^ 0);
      value[2] = (char) (value[15] ^ 0x1c);
      value[0] = (char) (value[2] ^ 0x3a);
      value[18] = (char) (value[20] ^ 0xa);
      value[24] = (char) (value[15] ^ 0x1e);
      value[22] = (char) (value[24] ^ 0xe);
      value[3] = (char) (value[21] ^ 2);
      value[7] = (char) (value[22] ^ 2);
      value[13] = (char) (value[21] ^ 0x1e);
      value[12] = (char) (value[13] ^ 0x4c);
      value[19] = (char) (value[5] ^ 0x49);
      value[14] = (char) (value[1] ^ 0xa);
      value[23] = (char) (value[6] ^ 0xf);
      value[9] = (char) (value[10] ^ 0x11);
      value[8] = (char) (value[23] ^ 0x41);
      return value;
   }

   /**
    * Builds the 8-character table name loadBatch queries for its batch.
    */
   private char[] batchTableChars(int key) {
      char[] value = new char[8];
      value[3] = (char) (0xffff8f8d ^ key);
      value[4] = (char) (value[3] ^ 0x12);
      value[0] = (char) (value[3] ^ 0x1e);
      value[7] = (char) (value[4] ^ 0x12);
      value[1] = (char) (value[0] ^ 8);
      value[6] = (char) (value[3] ^ 0x16);
      value[2] = (char) (value[3] ^ 0);
      value[5] = (char) (value[2] ^ 0x14);
      return value;
   }

   /**
    * Builds the 5-character key under which insertRecord stores the blob; it must name the column
    * loadBatch reads at index 2.
    */
   private char[] entryKeyChars(int key) {
      char[] value = new char[5];
      value[1] = (char) (0x678c ^ key);
      value[0] = (char) (value[1] ^ 0xb);
      value[4] = (char) (value[1] ^ 0x17);
      value[3] = (char) (value[1] ^ 0x1c);
      value[2] = (char) (value[0] ^ 0x11);
      return value;
   }

   /**
    * Builds the 24-character error message insertRecord logs before pruning once the count reaches
    * 100000.
    */
   private char[] pruneNoticeChars(int key) {
      char[] value = new char[24];
      value[17] = (char) (0xe88 ^ key);
      value[20] = (char) (value[17] ^ 2);
      value[6] = (char) (value[17] ^ 0xb);
      value[10] = (char) (value[6] ^ 0x4f);
      value[14] = (char) (value[20] ^ 7);
      value[2] = (char) (value[17] ^ 0x10);
      value[16] = (char) (value[2] ^ 0x54);
      value[23] = (char) (value[2] ^ 0x18);
      value[4] = (char) (value[20] ^ 0x46);
      value[11] = (char) (value[23] ^ 0);
      value[8] = (char) (value[20] ^ 0x15);
      value[1] = (char) (value[8] ^ 0x12);
      value[5] = (char) (value[6] ^ 3);
      value[7] = (char) (value[14] ^ 0x12);
      value[15] = (char) (value[20] ^ 0xa);
      value[0] = (char) (value[8] ^ 0x37);
      value[12] = (char) (value[11] ^ 3);
      value[22] = (char) (value[16] ^ 0x4c);
      value[13] = (char) (value[8] ^ 0x10);
      value[18] = (char) (value[7] ^ 0x11);
      value[9] = (char) (value[1] ^ 0x4d);
      value[21] = (char) (value[13] ^ 0x16);
      value[19] = (char) (value[9] ^ 0xc);
      value[3] = (char) (value[12] ^ 0xe);
      return value;
   }

   /**
    * Builds the 8-character table name loadBatch deletes from after reading its batch.
    */
   private char[] batchDeleteTableChars(int key) {
      char[] value = new char[8];
      value[2] = (char) (0xffffaf04 ^ key);
      value[5] = (char) (value[2] ^ 0x14);
      value[4] = (char) (value[2] ^ 0x12);
      value[6] = (char) (value[4] ^ 4);
      value[7] = (char) (value[2] ^ 0);
      value[3] = (char) (value[6] ^ 0x16);
      value[1] = (char) (value[2] ^ 0x16);
      value[0] = (char) (value[6] ^ 8);
      return value;
   }

   /**
    * Builds the 8-character table name insertRecord both prunes and inserts into.
    */
   private char[] insertTableChars(int key) {
      char[] value = new char[8];
      value[7] = (char) (0xffffd1c7 ^ key);
      value[3] = (char) (value[7] ^ 0);
      value[4] = (char) (value[7] ^ 0x12);
      value[5] = (char) (value[4] ^ 6);
      value[1] = (char) (value[7] ^ 0x16);
      value[0] = (char) (value[3] ^ 0x1e);
      value[2] = (char) (value[1] ^ 0x16);
      value[6] = (char) (value[5] ^ 2);
      return value;
   }

   /**
    * Builds the 37-character message insertRecord logs together with the exception for a non-lock
    * SQLite error other than a full disk.
    */
   private char[] insertErrorChars(int key) {
      char[] value = new char[37];
      value[4] = (char) (0x743b ^ key);
      value[34] = (char) (value[4] ^ 0x13);
      value[10] = (char) (value[34] ^ 8);
      value[29] = (char) (value[4] ^ 0x16);
      value[26] = (char) (value[10] ^ 8);
      value[23] = (char) (value[29] ^ 8);
      value[24] = (char) (value[10] ^ 6);
      value[14] = (char) (value[10] ^ 0xc);
      value[6] = (char) (value[26] ^ 0x16);
      value[18] = (char) (value[4] ^ 0xb);
      value[16] = (char) (value[18] ^ 0xd);
      value[12] = (char) (value[4] ^ 0x15);
      value[36] = (char) (value[16] ^ 0x11);
      value[21] = (char) (value[16] ^ 0x1b);
      value[1] = (char) (value[10] ^ 0x1b);
      value[7] = (char) (value[14] ^ 0x17);
      value[17] = (char) (value[23] ^ 0x1e);
      value[27] = (char) (value[12] ^ 0xb);
      value[33] = (char) (value[26] ^ 3);
      value[0] = (char) (value[6] ^ 0x32);
      value[31] = (char) (value[21] ^ 0x1b);
      value[28] = (char) (value[26] ^ 0x41);
      value[5] = (char) (value[29] ^ 0x44);
      value[15] = (char) (value[7] ^ 0x1c);
      value[13] = (char) (value[23] ^ 0x4c);
      value[19] = (char) (value[0] ^ 0x65);
      value[3] = (char) (value[36] ^ 0xa);
      value[32] = (char) (value[24] ^ 0xe);
      value[8] = (char) (value[19] ^ 0x49);
      value[22] = (char) (value[29] ^ 0x44);
      value[30] = (char) (value[33] ^ 3);
      value[20] = (char) (value[30] ^ 0x15);
      value[9] = (char) (value[4] ^ 6);
      value[11] = (char) (value[12] ^ 9);
      value[2] = (char) (value[9] ^ 6);
      value[35] = (char) (value[20] ^ 7);
      value[25] = (char) (value[28] ^ 0x43);
      return value;
   }

   /**
    * Builds the 9-character order clause for the batch query; it decides which row is read last
    * and so which id bounds the delete.
    */
   private char[] batchOrderByChars(int key) {
      char[] value = new char[9];
      value[3] = (char) (0x7f0a ^ key);
      value[6] = (char) (value[3] ^ 8);
      value[8] = (char) (value[3] ^ 0xa);
      value[1] = (char) (value[3] ^ 6);
      value[0] = (char) (value[1] ^ 0x1d);
      value[4] = (char) (value[6] ^ 5);
      value[7] = (char) (value[4] ^ 0x17);
      value[5] = (char) (value[4] ^ 0x44);
      value[2] = (char) (value[4] ^ 0x13);
      return value;
   }

   /**
    * Static so the constructor can call it without touching instance state; builds the
    * 31-character database name given to the helper.
    */
   private static char[] databaseNameChars(int key) {
      char[] value = new char[31];
      value[25] = (char) (0x4ad0 ^ key);
      value[18] = (char) (value[25] ^ 0xe);
      value[6] = (char) (value[18] ^ 0x32);
      value[16] = (char) (value[6] ^ 0x2d);
      value[29] = (char) (value[6] ^ 0x3b);
      value[23] = (char) (value[6] ^ 0x33);
      value[21] = (char) (value[6] ^ 0x2b);
      value[8] = (char) (value[21] ^ 4);
      value[27] = (char) (value[16] ^ 0x1e);
      value[24] = (char) (value[27] ^ 3);
      value[13] = (char) (value[24] ^ 0xe);
      value[3] = (char) (value[8] ^ 0x17);
      value[7] = (char) (value[23] ^ 0xd);
      value[19] = (char) (value[25] ^ 6);
      value[26] = (char) (value[24] ^ 0xe);
      value[0] = (char) (value[3] ^ 0);
      value[30] = (char) (value[8] ^ 0x12);
      value[14] = (char) (value[25] ^ 0x10);
      value[20] = (char) (value[8] ^ 0x1e);
      value[2] = (char) (value[26] ^ 0xe);
      value[9] = (char) (value[16] ^ 2);
      value[28] = (char) (value[19] ^ 0x4b);
      value[1] = (char) (value[6] ^ 0x30);
      value[12] = (char) (value[25] ^ 6);
      value[4] = (char) (value[30] ^ 0xe);
      value[5] = (char) (value[3] ^ 2);
      value[10] = (char) (value[28] ^ 0x71);
      value[22] = (char) (value[21] ^ 0x2b);
      value[17] = (char) (value[25] ^ 6);
      value[11] = (char) (value[26] ^ 0xc);
      value[15] = (char) (value[16] ^ 7);
      return value;
   }

   /**
    * Builds the 5-character name of the column loadBatch reads at index 0 as the row id that
    * bounds its delete.
    */
   private char[] rowIdColumnChars(int key) {
      char[] value = new char[5];
      value[3] = (char) (0xffffa101 ^ key);
      value[0] = (char) (value[3] ^ 0x1b);
      value[1] = (char) (value[3] ^ 6);
      value[4] = (char) (value[1] ^ 0xb);
      value[2] = (char) (value[3] ^ 0x1e);
      return value;
   }
}
