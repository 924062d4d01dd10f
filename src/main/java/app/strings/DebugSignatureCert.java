/*
 * Keeps an SQLite table in line with an expected column list, limits the database file's
 * permissions to its owner, and answers whether a table exists. ensureTableColumns first asks
 * tableExists and, when that returns false, runs the caller's create statement; it then reads the
 * live column set through tableColumns and consumes that set step by step: each required name must
 * be removed from it, each optional name not found gets its add statement run, and whatever is
 * left is logged as a warning. Each method that takes a Logger rejects a null one with
 * IllegalArgumentException before touching the database, and otherwise only fetches warn or error
 * loggers from it or passes it on. All state lives inside a single call; the only object shared
 * across calls is the caller's SQLiteDatabase, on which ensureTableColumns may run schema
 * statements.
 */
package app.strings;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzcf;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Static helpers that create a table and check its columns, restrict the database file to its
 * owner, and test whether a table exists. Every helper takes an Logger only for its loggers.
 */
public abstract class DebugSignatureCert
{
    // addedColumns holds pairs: a column name followed by the SQL that adds it.
    public static void ensureTableColumns(
            final Logger escaper,
            final SQLiteDatabase db,
            final String tableName,
            final String columns,
            final String appended,
            final String[] addedColumns )
    {

        // The null check comes before any database work, so a call without a logger changes
        // nothing in the schema.
        if ( escaper == null )
        {
            // The exception message is assembled in a fixed-size char array by XOR of a constant
            // and of slots set earlier, so the assignments depend on their order and are only read
            // once the array is complete.
            char[] finishedgood = new char[24];
            finishedgood[22] = (char)( 11450 ^ 11478 );
            finishedgood[6] = (char)( finishedgood[22] ^ 30 );
            finishedgood[11] = (char)( finishedgood[22] ^ 24 );
            finishedgood[4] = (char)( finishedgood[6] ^ 6 );
            finishedgood[18] = (char)( finishedgood[4] ^ 17 );
            finishedgood[3] = (char)( finishedgood[18] ^ 12 );
            finishedgood[23] = (char)( finishedgood[3] ^ 5 );
            finishedgood[5] = (char)( finishedgood[23] ^ 3 );
            finishedgood[21] = (char)( finishedgood[6] ^ 7 );
            finishedgood[7] = (char)( finishedgood[22] ^ 76 );
            finishedgood[8] = (char)( finishedgood[21] ^ 24 );
            finishedgood[0] = (char)( finishedgood[4] ^ 57 );
            finishedgood[17] = (char)( finishedgood[3] ^ 11 );
            finishedgood[10] = (char)( finishedgood[22] ^ 31 );
            finishedgood[15] = (char)( finishedgood[23] ^ 24 );
            finishedgood[14] = (char)( finishedgood[4] ^ 27 );
            finishedgood[2] = (char)( finishedgood[5] ^ 1 );
            finishedgood[20] = (char)( finishedgood[18] ^ 11 );
            finishedgood[1] = (char)( finishedgood[5] ^ 0 );
            finishedgood[16] = (char)( finishedgood[17] ^ 66 );
            finishedgood[19] = (char)( finishedgood[4] ^ 84 );
            finishedgood[13] = (char)( finishedgood[0] ^ 35 );
            finishedgood[12] = (char)( finishedgood[10] ^ 83 );
            finishedgood[9] = (char)( finishedgood[2] ^ 27 );
            String errgetMessage3 = new String(finishedgood).intern();
            throw new IllegalArgumentException( errgetMessage3 );
        }

        // The existence check runs outside the try below, so a failure here or in the create
        // statement propagates to the caller without the error log the catch adds.
        if ( !tableExists( escaper, db, tableName ) )
        {
            // appended must be a complete statement that creates the table; right after it runs,
            // tableColumns reads the columns it defined, so a create statement that omits a
            // required column makes the check below throw.
            db.execSQL( appended );
        }

        try
        {
            // A fresh mutable set of the table's current column names; the rest of the method
            // removes names from it, so its final contents are the columns nobody asked for.
            final Set<String> cols = tableColumns( db, tableName );
            // The required list is split on a one-character separator built from a XOR pair;
            // String.split treats that text as a regular expression.
            char[] finding = { (char)( 13985 ^ 13965 ) };
            for ( final String sh : columns.split( new String( finding ).intern() ) )
            {
                // remove both tests membership and consumes the name, so a required name listed
                // twice fails on its second occurrence. Example: live columns {id, name, extra}
                // with required id and name leaves cols as {extra}. An empty required list splits
                // into one empty name, which fails unless the table has a column with that name.
                if ( !cols.remove( sh ) )
                {
                    // The error text is built as a fixed prefix, the table name, a fixed middle
                    // part and the missing column's name.
                    char[] head = new char[6];
                    head[4] = (char)( 30567 ^ 30466 );
                    head[3] = (char)( head[4] ^ 9 );
                    head[1] = (char)( head[4] ^ 4 );
                    head[0] = (char)( head[4] ^ 49 );
                    head[5] = (char)( head[1] ^ 65 );
                    head[2] = (char)( head[1] ^ 3 );
                    final StringBuilder sb = new StringBuilder( new String(head).intern() ).append( tableName );
                    char[] bits = new char[29];
                    bits[4] = (char)( 46868 ^ 46969 );
                    bits[14] = (char)( bits[4] ^ 28 );
                    bits[26] = (char)( bits[4] ^ 3 );
                    bits[12] = (char)( bits[4] ^ 31 );
                    bits[11] = (char)( bits[14] ^ 81 );
                    bits[6] = (char)( bits[12] ^ 1 );
                    bits[18] = (char)( bits[11] ^ 69 );
                    bits[0] = (char)( bits[11] ^ 0 );
                    bits[2] = (char)( bits[12] ^ 1 );
                    bits[9] = (char)( bits[26] ^ 0 );
                    bits[15] = (char)( bits[12] ^ 7 );
                    bits[10] = (char)( bits[9] ^ 9 );
                    bits[22] = (char)( bits[26] ^ 1 );
                    bits[16] = (char)( bits[0] ^ 73 );
                    bits[20] = (char)( bits[0] ^ 0 );
                    bits[8] = (char)( bits[6] ^ 26 );
                    bits[3] = (char)( bits[11] ^ 0 );
                    bits[7] = (char)( bits[4] ^ 30 );
                    bits[24] = (char)( bits[11] ^ 85 );
                    bits[17] = (char)( bits[4] ^ 31 );
                    bits[21] = (char)( bits[16] ^ 10 );
                    bits[13] = (char)( bits[7] ^ 22 );
                    bits[25] = (char)( bits[13] ^ 8 );
                    bits[23] = (char)( bits[20] ^ 76 );
                    bits[27] = (char)( bits[12] ^ 72 );
                    bits[19] = (char)( bits[11] ^ 68 );
                    bits[1] = (char)( bits[27] ^ 83 );
                    bits[28] = (char)( bits[21] ^ 67 );
                    bits[5] = (char)( bits[0] ^ 73 );
                    String errputMessage = sb.append( new String(bits).intern() ).append( sh ).toString();
                    // Thrown inside the try, so the catch below logs it at error level with the
                    // table name and then rethrows this same exception to the caller.
                    throw new SQLiteException( errputMessage );
                }

            }

            // A null addedColumns means no optional columns; the leftover check still runs.
            if ( addedColumns != null )
            {
                // Steps two at a time: even slots hold column names and odd slots the statement
                // that adds that column. The array must have even length, since a trailing name
                // without a statement that is absent from the table makes addedColumns[i + 1] go
                // out of bounds.
                for ( int i = 0; i < addedColumns.length; i += 2 )
                {
                    // A column that already exists is removed so it does not count as a leftover;
                    // only an absent one gets its statement run. Example: cols {extra} with
                    // addedColumns {"extra", s1, "flag", s2} removes extra, runs s2 because flag
                    // is missing, and ends with cols empty.
                    if ( !cols.remove( addedColumns[i] ) )
                    {
                        // cols was read before this runs and is not refreshed, which is harmless
                        // because only leftover names are reported afterwards. An error from this
                        // statement goes to the catch below.
                        db.execSQL( addedColumns[i + 1] );
                    }

                }

            }

            // Columns still present exist in the table but were named neither as required nor as
            // optional; they are only reported, never dropped, and do not make the call fail.
            if ( !cols.isEmpty() )
            {
                final Logger lvl = escaper.getWarnLogger();
                char[] wn = new char[39];
                wn[23] = (char)( 39859 ^ 39837 );
                wn[14] = (char)( wn[23] ^ 79 );
                wn[34] = (char)( wn[14] ^ 13 );
                wn[6] = (char)( wn[23] ^ 70 );
                wn[38] = (char)( wn[14] ^ 18 );
                wn[12] = (char)( wn[23] ^ 90 );
                wn[22] = (char)( wn[12] ^ 7 );
                wn[10] = (char)( wn[14] ^ 4 );
                wn[30] = (char)( wn[10] ^ 73 );
                wn[13] = (char)( wn[14] ^ 19 );
                wn[1] = (char)( wn[14] ^ 0 );
                wn[27] = (char)( wn[14] ^ 3 );
                wn[35] = (char)( wn[14] ^ 20 );
                wn[37] = (char)( wn[27] ^ 12 );
                wn[8] = (char)( wn[1] ^ 18 );
                wn[25] = (char)( wn[8] ^ 7 );
                wn[16] = (char)( wn[25] ^ 23 );
                wn[32] = (char)( wn[10] ^ 6 );
                wn[3] = (char)( wn[1] ^ 13 );
                wn[31] = (char)( wn[14] ^ 65 );
                wn[2] = (char)( wn[1] ^ 3 );
                wn[24] = (char)( wn[10] ^ 69 );
                wn[5] = (char)( wn[23] ^ 14 );
                wn[4] = (char)( wn[22] ^ 22 );
                wn[18] = (char)( wn[34] ^ 0 );
                wn[28] = (char)( wn[22] ^ 31 );
                wn[21] = (char)( wn[25] ^ 26 );
                wn[9] = (char)( wn[22] ^ 83 );
                wn[0] = (char)( wn[16] ^ 55 );
                wn[26] = (char)( wn[0] ^ 53 );
                wn[33] = (char)( wn[1] ^ 14 );
                wn[19] = (char)( wn[25] ^ 1 );
                wn[11] = (char)( wn[18] ^ 20 );
                wn[15] = (char)( wn[4] ^ 69 );
                wn[20] = (char)( wn[21] ^ 3 );
                wn[36] = (char)( wn[16] ^ 14 );
                wn[29] = (char)( wn[35] ^ 16 );
                wn[17] = (char)( wn[32] ^ 12 );
                wn[7] = (char)( wn[18] ^ 13 );
                String warngetMessage = new String(wn).intern();
                // The leftover names are joined with a two-character separator; their order
                // follows HashSet iteration, so it is not sorted and may differ between runs.
                char[] wn2 = new char[2];
                wn2[1] = (char)( 12072 ^ 12040 );
                wn2[0] = (char)( wn2[1] ^ 12 );
                String warnjoinMessage = TextUtils.join( new String(wn2).intern(), cols );

                // The warning gets the fixed message, the table name and the joined list of extra
                // columns as its two arguments.
                lvl.logTwo( warngetMessage, tableName, warnjoinMessage );
            }

        }
        catch ( final SQLiteException e )
        {
            // Catches failures from reading the columns, from the missing-column check and from
            // any add statement, but not from the existence check or the create statement, which
            // run before the try.
            final Logger lvlget = escaper.getErrorLogger();
            char[] get = new char[55];
            get[27] = (char)( 20687 ^ 20719 );
            get[45] = (char)( get[27] ^ 83 );
            get[41] = (char)( get[45] ^ 0 );
            get[10] = (char)( get[41] ^ 5 );
            get[6] = (char)( get[27] ^ 0 );
            get[40] = (char)( get[41] ^ 18 );
            get[22] = (char)( get[45] ^ 29 );
            get[50] = (char)( get[41] ^ 22 );
            get[23] = (char)( get[27] ^ 83 );
            get[7] = (char)( get[40] ^ 21 );
            get[34] = (char)( get[22] ^ 26 );
            get[18] = (char)( get[22] ^ 1 );
            get[49] = (char)( get[41] ^ 1 );
            get[8] = (char)( get[27] ^ 79 );
            get[24] = (char)( get[7] ^ 84 );
            get[26] = (char)( get[22] ^ 0 );
            get[0] = (char)( get[49] ^ 52 );
            get[29] = (char)( get[34] ^ 21 );
            get[21] = (char)( get[18] ^ 2 );
            get[30] = (char)( get[50] ^ 7 );
            get[12] = (char)( get[45] ^ 1 );
            get[2] = (char)( get[10] ^ 31 );
            get[52] = (char)( get[49] ^ 6 );
            get[44] = (char)( get[45] ^ 6 );
            get[53] = (char)( get[7] ^ 17 );
            get[13] = (char)( get[24] ^ 73 );
            get[47] = (char)( get[23] ^ 83 );
            get[15] = (char)( get[18] ^ 22 );
            get[4] = (char)( get[18] ^ 10 );
            get[36] = (char)( get[27] ^ 65 );
            get[20] = (char)( get[53] ^ 16 );
            get[11] = (char)( get[49] ^ 23 );
            get[33] = (char)( get[30] ^ 66 );
            get[28] = (char)( get[20] ^ 1 );
            get[54] = (char)( get[15] ^ 29 );
            get[16] = (char)( get[40] ^ 65 );
            get[19] = (char)( get[36] ^ 13 );
            get[3] = (char)( get[30] ^ 14 );
            get[25] = (char)( get[34] ^ 27 );
            get[14] = (char)( get[21] ^ 11 );
            get[31] = (char)( get[29] ^ 13 );
            get[39] = (char)( get[45] ^ 4 );
            get[37] = (char)( get[7] ^ 0 );
            get[42] = (char)( get[45] ^ 83 );
            get[5] = (char)( get[45] ^ 23 );
            get[38] = (char)( get[44] ^ 85 );
            get[32] = (char)( get[21] ^ 8 );
            get[9] = (char)( get[23] ^ 83 );
            get[43] = (char)( get[47] ^ 74 );
            get[1] = (char)( get[37] ^ 21 );
            get[35] = (char)( get[28] ^ 28 );
            get[48] = (char)( get[34] ^ 23 );
            get[51] = (char)( get[13] ^ 8 );
            get[46] = (char)( get[33] ^ 84 );
            get[17] = (char)( get[28] ^ 23 );
            String errgetMessage2 = new String(get).intern();
            // The error log receives only the table name, not the exception or the column that
            // failed.
            lvlget.logOne( errgetMessage2, tableName );
            // Rethrown unchanged so the caller still sees the original failure; the log adds
            // context but does not handle the error.
            throw e;
        }

    }

    /**
     * Requires a non-null Logger; a null one skips all file changes and ends in the
     * IllegalArgumentException at the bottom of the method.
     */
    public static void fixDatabaseFilePermissions( final Logger escaper, final SQLiteDatabase db )
    {
        if ( escaper != null )
        {
            // The database path is passed through zzcf.zza().zza, and the returned string names
            // the file whose permission bits are changed.
            final String canonical = zzcf.zza().zza( db.getPath() );
            final File file = new File( canonical );
            // The first two calls clear read and write for everyone (ownerOnly false), and the
            // last two grant them back to the owner only. The order matters: the grants must come
            // after the clears, because clearing last would also strip the owner's access and
            // leave nobody able to read or write the file. Execute permission is never touched.
            if ( !file.setReadable( false, false ) )
            {
                final Logger lvl = escaper.getWarnLogger();
                char[] fails = new char[43];
                fails[2] = (char)( 0x1BF3 ^ 0x1B9A );
                fails[18] = (char)( fails[2] ^ 73 );
                fails[0] = (char)( fails[18] ^ 102 );
                fails[5] = (char)( fails[2] ^ 13 );
                fails[37] = (char)( fails[18] ^ 73 );
                fails[36] = (char)( fails[2] ^ 4 );
                fails[40] = (char)( fails[37] ^ 0 );
                fails[16] = (char)( fails[18] ^ 70 );
                fails[10] = (char)( fails[18] ^ 84 );
                fails[17] = (char)( fails[36] ^ 11 );
                fails[19] = (char)( fails[40] ^ 13 );
                fails[11] = (char)( fails[37] ^ 28 );
                fails[12] = (char)( fails[40] ^ 27 );
                fails[39] = (char)( fails[0] ^ 53 );
                fails[27] = (char)( fails[11] ^ 85 );
                fails[20] = (char)( fails[39] ^ 18 );
                fails[31] = (char)( fails[20] ^ 5 );
                fails[15] = (char)( fails[19] ^ 11 );
                fails[21] = (char)( fails[18] ^ 84 );
                fails[34] = (char)( fails[2] ^ 12 );
                fails[4] = (char)( fails[39] ^ 22 );
                fails[28] = (char)( fails[39] ^ 1 );
                fails[41] = (char)( fails[31] ^ 11 );
                fails[30] = (char)( fails[18] ^ 65 );
                fails[32] = (char)( fails[34] ^ 69 );
                fails[33] = (char)( fails[16] ^ 22 );
                fails[13] = (char)( fails[37] ^ 7 );
                fails[24] = (char)( fails[37] ^ 8 );
                fails[8] = (char)( fails[37] ^ 6 );
                fails[29] = (char)( fails[34] ^ 0 );
                fails[9] = (char)( fails[29] ^ 69 );
                fails[26] = (char)( fails[28] ^ 23 );
                fails[1] = (char)( fails[26] ^ 4 );
                fails[3] = (char)( fails[36] ^ 1 );
                fails[23] = (char)( fails[8] ^ 13 );
                fails[42] = (char)( fails[2] ^ 7 );
                fails[38] = (char)( fails[32] ^ 83 );
                fails[14] = (char)( fails[1] ^ 65 );
                fails[35] = (char)( fails[11] ^ 7 );
                fails[22] = (char)( fails[20] ^ 0 );
                fails[6] = (char)( fails[20] ^ 65 );
                fails[25] = (char)( fails[42] ^ 29 );
                fails[7] = (char)( fails[1] ^ 21 );
                String errsetMessage = new String(fails).intern();
                lvl.logPlain( errsetMessage );
            }

            // Clears write permission for owner and others alike, before the owner-only grant
            // below.
            if ( !file.setWritable( false, false ) )
            {
                final Logger lvlset = escaper.getWarnLogger();
                char[] writableFalse = new char[44];
                writableFalse[40] = (char)( 10101 ^ 9990 );
                writableFalse[2] = (char)( writableFalse[40] ^ 26 );
                writableFalse[42] = (char)( writableFalse[2] ^ 6 );
                writableFalse[24] = (char)( writableFalse[40] ^ 18 );
                writableFalse[28] = (char)( writableFalse[40] ^ 4 );
                writableFalse[37] = (char)( writableFalse[42] ^ 2 );
                writableFalse[25] = (char)( writableFalse[40] ^ 0 );
                writableFalse[41] = (char)( writableFalse[40] ^ 26 );
                writableFalse[30] = (char)( writableFalse[41] ^ 0 );
                writableFalse[5] = (char)( writableFalse[40] ^ 23 );
                writableFalse[15] = (char)( writableFalse[28] ^ 24 );
                writableFalse[11] = (char)( writableFalse[28] ^ 2 );
                writableFalse[13] = (char)( writableFalse[2] ^ 7 );
                writableFalse[8] = (char)( writableFalse[37] ^ 2 );
                writableFalse[17] = (char)( writableFalse[15] ^ 9 );
                writableFalse[10] = (char)( writableFalse[25] ^ 7 );
                writableFalse[14] = (char)( writableFalse[41] ^ 73 );
                writableFalse[16] = (char)( writableFalse[5] ^ 2 );
                writableFalse[9] = (char)( writableFalse[30] ^ 73 );
                writableFalse[36] = (char)( writableFalse[25] ^ 1 );
                writableFalse[19] = (char)( writableFalse[28] ^ 19 );
                writableFalse[3] = (char)( writableFalse[15] ^ 3 );
                writableFalse[1] = (char)( writableFalse[28] ^ 22 );
                writableFalse[43] = (char)( writableFalse[9] ^ 78 );
                writableFalse[0] = (char)( writableFalse[15] ^ 41 );
                writableFalse[35] = (char)( writableFalse[30] ^ 12 );
                writableFalse[34] = (char)( writableFalse[40] ^ 3 );
                writableFalse[38] = (char)( writableFalse[10] ^ 29 );
                writableFalse[23] = (char)( writableFalse[11] ^ 23 );
                writableFalse[22] = (char)( writableFalse[2] ^ 8 );
                writableFalse[6] = (char)( writableFalse[19] ^ 68 );
                writableFalse[29] = (char)( writableFalse[36] ^ 0 );
                writableFalse[7] = (char)( writableFalse[41] ^ 29 );
                writableFalse[39] = (char)( writableFalse[1] ^ 18 );
                writableFalse[4] = (char)( writableFalse[34] ^ 21 );
                writableFalse[26] = (char)( writableFalse[30] ^ 12 );
                writableFalse[18] = (char)( writableFalse[10] ^ 84 );
                writableFalse[31] = (char)( writableFalse[25] ^ 7 );
                writableFalse[20] = (char)( writableFalse[23] ^ 3 );
                writableFalse[27] = (char)( writableFalse[4] ^ 69 );
                writableFalse[12] = (char)( writableFalse[31] ^ 6 );
                writableFalse[32] = (char)( writableFalse[11] ^ 16 );
                writableFalse[33] = (char)( writableFalse[28] ^ 87 );
                writableFalse[21] = (char)( writableFalse[22] ^ 21 );
                String errsetMessage2 = new String(writableFalse).intern();
                lvlset.logPlain( errsetMessage2 );
            }

            // Grants read back to the owner only; with the earlier clear, no other user keeps read
            // access.
            if ( !file.setReadable( true, true ) )
            {
                final Logger lvlget = escaper.getWarnLogger();
                char[] readable = new char[52];
                readable[32] = (char)( 60575 ^ 60655 );
                readable[16] = (char)( readable[32] ^ 30 );
                readable[14] = (char)( readable[32] ^ 80 );
                readable[43] = (char)( readable[14] ^ 70 );
                readable[17] = (char)( readable[43] ^ 70 );
                readable[4] = (char)( readable[17] ^ 69 );
                readable[25] = (char)( readable[4] ^ 0 );
                readable[28] = (char)( readable[43] ^ 3 );
                readable[47] = (char)( readable[28] ^ 10 );
                readable[15] = (char)( readable[16] ^ 1 );
                readable[21] = (char)( readable[4] ^ 4 );
                readable[39] = (char)( readable[14] ^ 73 );
                readable[44] = (char)( readable[32] ^ 31 );
                readable[13] = (char)( readable[4] ^ 11 );
                readable[31] = (char)( readable[28] ^ 69 );
                readable[19] = (char)( readable[28] ^ 4 );
                readable[12] = (char)( readable[17] ^ 82 );
                readable[33] = (char)( readable[31] ^ 69 );
                readable[7] = (char)( readable[4] ^ 17 );
                readable[45] = (char)( readable[44] ^ 29 );
                readable[40] = (char)( readable[47] ^ 0 );
                readable[6] = (char)( readable[31] ^ 0 );
                readable[51] = (char)( readable[13] ^ 28 );
                readable[49] = (char)( readable[12] ^ 28 );
                readable[5] = (char)( readable[45] ^ 22 );
                readable[22] = (char)( readable[39] ^ 11 );
                readable[27] = (char)( readable[45] ^ 0 );
                readable[41] = (char)( readable[13] ^ 0 );
                readable[0] = (char)( readable[4] ^ 35 );
                readable[10] = (char)( readable[43] ^ 18 );
                readable[2] = (char)( readable[51] ^ 27 );
                readable[11] = (char)( readable[12] ^ 7 );
                readable[46] = (char)( readable[32] ^ 80 );
                readable[30] = (char)( readable[0] ^ 34 );
                readable[3] = (char)( readable[10] ^ 24 );
                readable[37] = (char)( readable[16] ^ 29 );
                readable[38] = (char)( readable[47] ^ 28 );
                readable[42] = (char)( readable[2] ^ 73 );
                readable[36] = (char)( readable[27] ^ 27 );
                readable[20] = (char)( readable[17] ^ 84 );
                readable[29] = (char)( readable[38] ^ 18 );
                readable[23] = (char)( readable[21] ^ 0 );
                readable[9] = (char)( readable[19] ^ 65 );
                readable[8] = (char)( readable[14] ^ 79 );
                readable[26] = (char)( readable[20] ^ 84 );
                readable[1] = (char)( readable[42] ^ 65 );
                readable[48] = (char)( readable[26] ^ 87 );
                readable[50] = (char)( readable[43] ^ 3 );
                readable[18] = (char)( readable[8] ^ 11 );
                readable[24] = (char)( readable[14] ^ 83 );
                readable[35] = (char)( readable[13] ^ 3 );
                readable[34] = (char)( readable[2] ^ 27 );
                String errsetMessage3 = new String(readable).intern();
                lvlget.logPlain( errsetMessage3 );
            }

            // Grants write back to the owner only; after all four calls succeed, the file is
            // readable and writable by its owner alone.
            if ( !file.setWritable( true, true ) )
            {
                final Logger lvlset2 = escaper.getWarnLogger();
                char[] writableTrue = new char[53];
                writableTrue[22] = (char)( 64132 ^ 64230 );
                writableTrue[43] = (char)( writableTrue[22] ^ 66 );
                writableTrue[9] = (char)( writableTrue[43] ^ 0 );
                writableTrue[31] = (char)( writableTrue[22] ^ 7 );
                writableTrue[1] = (char)( writableTrue[9] ^ 65 );
                writableTrue[26] = (char)( writableTrue[22] ^ 66 );
                writableTrue[19] = (char)( writableTrue[43] ^ 65 );
                writableTrue[34] = (char)( writableTrue[9] ^ 69 );
                writableTrue[42] = (char)( writableTrue[43] ^ 78 );
                writableTrue[6] = (char)( writableTrue[22] ^ 66 );
                writableTrue[0] = (char)( writableTrue[34] ^ 35 );
                writableTrue[29] = (char)( writableTrue[42] ^ 7 );
                writableTrue[4] = (char)( writableTrue[42] ^ 11 );
                writableTrue[46] = (char)( writableTrue[22] ^ 16 );
                writableTrue[12] = (char)( writableTrue[43] ^ 82 );
                writableTrue[16] = (char)( writableTrue[42] ^ 0 );
                writableTrue[27] = (char)( writableTrue[42] ^ 25 );
                writableTrue[11] = (char)( writableTrue[1] ^ 20 );
                writableTrue[44] = (char)( writableTrue[4] ^ 3 );
                writableTrue[18] = (char)( writableTrue[19] ^ 5 );
                writableTrue[13] = (char)( writableTrue[27] ^ 25 );
                writableTrue[20] = (char)( writableTrue[31] ^ 17 );
                writableTrue[48] = (char)( writableTrue[42] ^ 1 );
                writableTrue[50] = (char)( writableTrue[18] ^ 10 );
                writableTrue[45] = (char)( writableTrue[29] ^ 6 );
                writableTrue[15] = (char)( writableTrue[29] ^ 6 );
                writableTrue[21] = (char)( writableTrue[29] ^ 8 );
                writableTrue[35] = (char)( writableTrue[27] ^ 5 );
                writableTrue[2] = (char)( writableTrue[26] ^ 73 );
                writableTrue[33] = (char)( writableTrue[29] ^ 25 );
                writableTrue[30] = (char)( writableTrue[1] ^ 21 );
                writableTrue[47] = (char)( writableTrue[30] ^ 84 );
                writableTrue[38] = (char)( writableTrue[33] ^ 3 );
                writableTrue[7] = (char)( writableTrue[26] ^ 84 );
                writableTrue[51] = (char)( writableTrue[33] ^ 21 );
                writableTrue[8] = (char)( writableTrue[7] ^ 27 );
                writableTrue[23] = (char)( writableTrue[12] ^ 19 );
                writableTrue[40] = (char)( writableTrue[46] ^ 27 );
                writableTrue[17] = (char)( writableTrue[21] ^ 65 );
                writableTrue[41] = (char)( writableTrue[51] ^ 10 );
                writableTrue[39] = (char)( writableTrue[34] ^ 22 );
                writableTrue[36] = (char)( writableTrue[9] ^ 77 );
                writableTrue[49] = (char)( writableTrue[50] ^ 25 );
                writableTrue[25] = (char)( writableTrue[15] ^ 10 );
                writableTrue[32] = (char)( writableTrue[48] ^ 79 );
                writableTrue[24] = (char)( writableTrue[30] ^ 7 );
                writableTrue[5] = (char)( writableTrue[2] ^ 13 );
                writableTrue[3] = (char)( writableTrue[36] ^ 1 );
                writableTrue[14] = (char)( writableTrue[1] ^ 65 );
                writableTrue[52] = (char)( writableTrue[16] ^ 28 );
                writableTrue[28] = (char)( writableTrue[21] ^ 19 );
                writableTrue[10] = (char)( writableTrue[9] ^ 84 );
                writableTrue[37] = (char)( writableTrue[51] ^ 12 );
                String errsetMessage4 = new String(writableTrue).intern();
                lvlset2.logPlain( errsetMessage4 );
            }

            // Returning here keeps the normal path from reaching the null-logger throw below; a
            // call that runs to this point never throws, even if every permission change failed.
            return;
        }

        // Only reached when escaper is null, and nothing on disk has been changed yet.
        char[] fails = new char[24];
        fails[4] = (char)( 0x40AB ^ 0x40DF );
        fails[2] = (char)( fails[4] ^ 26 );
        fails[18] = (char)( fails[2] ^ 11 );
        fails[22] = (char)( fails[2] ^ 2 );
        fails[5] = (char)( fails[22] ^ 3 );
        fails[7] = (char)( fails[4] ^ 84 );
        fails[21] = (char)( fails[4] ^ 1 );
        fails[9] = (char)( fails[21] ^ 0 );
        fails[11] = (char)( fails[5] ^ 27 );
        fails[8] = (char)( fails[21] ^ 24 );
        fails[17] = (char)( fails[11] ^ 22 );
        fails[16] = (char)( fails[18] ^ 69 );
        fails[13] = (char)( fails[4] ^ 26 );
        fails[1] = (char)( fails[22] ^ 3 );
        fails[0] = (char)( fails[4] ^ 57 );
        fails[14] = (char)( fails[11] ^ 27 );
        fails[19] = (char)( fails[16] ^ 0 );
        fails[12] = (char)( fails[11] ^ 84 );
        fails[15] = (char)( fails[5] ^ 27 );
        fails[6] = (char)( fails[13] ^ 28 );
        fails[3] = (char)( fails[8] ^ 4 );
        fails[23] = (char)( fails[18] ^ 9 );
        fails[10] = (char)( fails[8] ^ 30 );
        fails[20] = (char)( fails[16] ^ 78 );
        String errgetMessage = new String(fails).intern();
        throw new IllegalArgumentException( errgetMessage );
    }

    // Reads the column names of the table without fetching any rows.
    public static Set<String> tableColumns( final SQLiteDatabase db, final String tableName )
    {
        // A HashSet, so column order is lost and names returned twice by the cursor would collapse
        // into one entry; the caller gets a new mutable set that it may consume.
        final Set<String> columns = new HashSet<String>();
        char[] prefix = new char[14];
        prefix[6] = (char)( 19184 ^ 19152 );
        prefix[8] = (char)( prefix[6] ^ 0 );
        prefix[5] = (char)( prefix[6] ^ 116 );
        prefix[12] = (char)( prefix[5] ^ 25 );
        prefix[1] = (char)( prefix[6] ^ 101 );
        prefix[11] = (char)( prefix[8] ^ 111 );
        prefix[13] = (char)( prefix[8] ^ 0 );
        prefix[0] = (char)( prefix[12] ^ 30 );
        prefix[10] = (char)( prefix[8] ^ 114 );
        prefix[7] = (char)( prefix[11] ^ 101 );
        prefix[2] = (char)( prefix[0] ^ 31 );
        prefix[9] = (char)( prefix[1] ^ 3 );
        prefix[3] = (char)( prefix[12] ^ 8 );
        prefix[4] = (char)( prefix[5] ^ 23 );
        String prefixMessage = new String(prefix).intern();
        // The query text is a fixed prefix, then tableName, then a fixed suffix. The table name is
        // concatenated into the SQL, not bound as an argument, so it has to be a valid table
        // reference as given; a null name is appended as the text "null", and the query then
        // fails.
        final StringBuilder sb = new StringBuilder( prefixMessage ).append( tableName );
        char[] suffix = new char[8];
        suffix[3] = (char)( 36442 ^ 36375 );
        suffix[1] = (char)( suffix[3] ^ 1 );
        suffix[6] = (char)( suffix[3] ^ 109 );
        suffix[5] = (char)( suffix[3] ^ 25 );
        suffix[7] = (char)( suffix[5] ^ 100 );
        suffix[2] = (char)( suffix[6] ^ 105 );
        suffix[4] = (char)( suffix[1] ^ 5 );
        suffix[0] = (char)( suffix[2] ^ 105 );
        String sbMessage = new String(suffix).intern();
        // rawQuery gets no bind arguments; the names come from the cursor's column metadata, so an
        // empty table yields the same set as a full one. If rawQuery throws, no cursor exists and
        // the SQLiteException reaches the caller, which in ensureTableColumns is its catch block.
        final Cursor c = db.rawQuery( sb.append( sbMessage ).toString(), null );
        try
        {
            Collections.addAll( columns, c.getColumnNames() );
        }
        finally
        {
            // Closing in finally releases the cursor even when reading the names throws.
            c.close();
        }

        return columns;
    }

    /**
     * Returns true only when the lookup finds at least one row. A query failure is logged and
     * reported as false rather than thrown, so false can mean either that the table is absent or
     * that the check failed; ensureTableColumns then tries to create the table anyway.
     */
    public static boolean tableExists( final Logger escaper, final SQLiteDatabase db, final String tableName )
    {
        if ( escaper == null )
        {
            char[] located = new char[24];
            located[19] = (char)( 34578 ^ 34610 );
            located[23] = (char)( located[19] ^ 76 );
            located[6] = (char)( located[19] ^ 82 );
            located[3] = (char)( located[6] ^ 27 );
            located[22] = (char)( located[6] ^ 30 );
            located[20] = (char)( located[6] ^ 28 );
            located[2] = (char)( located[19] ^ 78 );
            located[15] = (char)( located[20] ^ 26 );
            located[0] = (char)( located[20] ^ 35 );
            located[14] = (char)( located[3] ^ 6 );
            located[12] = (char)( located[23] ^ 76 );
            located[21] = (char)( located[22] ^ 25 );
            located[9] = (char)( located[21] ^ 0 );
            located[7] = (char)( located[14] ^ 79 );
            located[17] = (char)( located[12] ^ 66 );
            located[16] = (char)( located[9] ^ 85 );
            located[11] = (char)( located[17] ^ 22 );
            located[10] = (char)( located[6] ^ 1 );
            located[1] = (char)( located[2] ^ 1 );
            located[13] = (char)( located[0] ^ 35 );
            located[8] = (char)( located[10] ^ 30 );
            located[4] = (char)( located[0] ^ 57 );
            located[5] = (char)( located[0] ^ 34 );
            located[18] = (char)( located[14] ^ 10 );
            String locatedMessage = new String(located).intern();
            throw new IllegalArgumentException( locatedMessage );
        }

        // Stays false unless the query succeeds and returns a row.
        boolean ret = false;
        // Declared outside the try so the finally block can close it; it is still null if the
        // query throws before returning a cursor.
        Cursor c = null;
        try
        {
            // The queried table name, the one selected column and the selection clause are all
            // built from XOR constants; only tableName comes from the caller.
            char[] found = new char[13];
            found[3] = (char)( 891 ^ 818 );
            found[0] = (char)( found[3] ^ 26 );
            found[10] = (char)( found[0] ^ 7 );
            found[7] = (char)( found[3] ^ 4 );
            found[6] = (char)( found[10] ^ 11 );
            found[12] = (char)( found[0] ^ 1 );
            found[4] = (char)( found[7] ^ 25 );
            found[8] = (char)( found[10] ^ 21 );
            found[2] = (char)( found[6] ^ 19 );
            found[9] = (char)( found[8] ^ 18 );
            found[1] = (char)( found[9] ^ 2 );
            found[11] = (char)( found[10] ^ 17 );
            found[5] = (char)( found[3] ^ 12 );
            String foundMessage = new String(found).intern();
            char[] column = new char[4];
            column[2] = (char)( 17908 ^ 17817 );
            column[0] = (char)( column[2] ^ 3 );
            column[1] = (char)( column[0] ^ 15 );
            column[3] = (char)( column[1] ^ 4 );
            String[] selectedColumns = { new String(column).intern() };
            char[] ENTME = new char[6];
            ENTME[0] = (char)( 42198 ^ 42168 );
            ENTME[5] = (char)( ENTME[0] ^ 81 );
            ENTME[3] = (char)( ENTME[0] ^ 11 );
            ENTME[2] = (char)( ENTME[3] ^ 8 );
            ENTME[4] = (char)( ENTME[0] ^ 83 );
            ENTME[1] = (char)( ENTME[2] ^ 12 );
            String ENTMEMessage = new String(ENTME).intern();
            // tableName is passed as a bound selection argument rather than spliced into the SQL,
            // so a name with quotes or other special characters needs no escaping here, unlike in
            // tableColumns.
            String[] selectionArgs = { tableName };
            // Group-by, having and order-by are all null, since only whether a row exists is
            // needed.
            c = db.query( foundMessage, selectedColumns, ENTMEMessage, selectionArgs, null, null, null );
            // moveToFirst returns false on an empty cursor, so a table with no matching row yields
            // false; the selected value itself is never read.
            ret = c.moveToFirst();
        }
        catch ( final SQLiteException e )
        {
            // Only SQLiteException is handled; any other exception propagates, and the finally
            // block still closes the cursor.
            final Logger lvl = escaper.getWarnLogger();
            char[] checking = new char[24];
            checking[15] = (char)( 49054 ^ 49144 );
            checking[2] = (char)( checking[15] ^ 20 );
            checking[4] = (char)( checking[2] ^ 0 );
            checking[23] = (char)( checking[15] ^ 3 );
            checking[20] = (char)( checking[4] ^ 19 );
            checking[9] = (char)( checking[23] ^ 23 );
            checking[13] = (char)( checking[15] ^ 1 );
            checking[6] = (char)( checking[23] ^ 20 );
            checking[16] = (char)( checking[23] ^ 10 );
            checking[19] = (char)( checking[13] ^ 19 );
            checking[7] = (char)( checking[20] ^ 20 );
            checking[18] = (char)( checking[20] ^ 65 );
            checking[11] = (char)( checking[15] ^ 15 );
            checking[17] = (char)( checking[16] ^ 29 );
            checking[22] = (char)( checking[7] ^ 25 );
            checking[10] = (char)( checking[22] ^ 21 );
            checking[21] = (char)( checking[10] ^ 27 );
            checking[12] = (char)( checking[15] ^ 8 );
            checking[1] = (char)( checking[19] ^ 6 );
            checking[5] = (char)( checking[23] ^ 69 );
            checking[14] = (char)( checking[16] ^ 79 );
            checking[0] = (char)( checking[20] ^ 36 );
            checking[8] = (char)( checking[11] ^ 12 );
            checking[3] = (char)( checking[18] ^ 79 );
            String checkingMessage = new String(checking).intern();

            // Unlike the error log in ensureTableColumns, this warning gets the exception as well
            // as the table name.
            lvl.logTwo( checkingMessage, tableName, e );
        }
        finally
        {
            // c is null when the query threw before returning a cursor, and this check guards that
            // case.
            if ( c != null )
            {
                c.close();
            }

        }

        return ret;
    }
}
