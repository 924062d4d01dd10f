/*
 * Opens a second SQLite database through the platform helper at schema version 2, named by a
 * 23-character string assembled in databaseName(). The construction follows the same chained-XOR
 * pattern as the other helper, but with its own seed and constants, so the two files never share a
 * name by construction. The lifecycle hooks are where creation and upgrades from versions below 2
 * are handled.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelperB extends SQLiteOpenHelper {

    public DatabaseOpenHelperB(Context context) {
        // Version 2 means a file stored at version 1 takes the onUpgrade path with oldVersion 1
        // and newVersion 2.
        super(context, databaseName(), null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Database file name, assembled at runtime.
    private static String databaseName() {
        // Slots are assigned in dependency order; each read must come after that slot's own
        // assignment.
        char[] chars = new char[23];
        chars[20] = (char) (0x52dd ^ 0x52b8);
        chars[7] = (char) (chars[20] ^ 0x3a);
        // XOR with zero copies the character, so slots 17 and 7 always hold the same value.
        chars[17] = (char) (chars[7] ^ 0);
        chars[16] = (char) (chars[7] ^ 0x2b);
        chars[8] = (char) (chars[17] ^ 0x37);
        chars[13] = (char) (chars[7] ^ 0x37);
        chars[15] = (char) (chars[13] ^ 0xe);
        chars[9] = (char) (chars[16] ^ 0x11);
        chars[3] = (char) (chars[17] ^ 0x2c);
        chars[6] = (char) (chars[3] ^ 0x11);
        chars[10] = (char) (chars[3] ^ 0x1f);
        chars[18] = (char) (chars[8] ^ 0x1d);
        chars[1] = (char) (chars[17] ^ 0);
        chars[22] = (char) (chars[20] ^ 0x16);
        chars[21] = (char) (chars[10] ^ 0x1e);
        chars[2] = (char) (chars[1] ^ 0x37);
        chars[14] = (char) (chars[1] ^ 0x36);
        chars[4] = (char) (chars[20] ^ 0x3a);
        chars[11] = (char) (chars[14] ^ 0x19);
        chars[5] = (char) (chars[3] ^ 0x17);
        chars[12] = (char) (chars[9] ^ 0x16);
        chars[19] = (char) (chars[17] ^ 0x2c);
        chars[0] = (char) (chars[5] ^ 0x3b);
        return new String(chars).intern();
    }
}
