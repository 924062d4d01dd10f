/*
 * Opens a SQLite database through the platform helper at schema version 1, with a file name that
 * is put together from character arithmetic when the constructor runs. The name exists only as the
 * result of databaseName(), so nothing else in the class stores it. The onCreate and onUpgrade
 * hooks are the places the helper calls when the file is first created or its stored version is
 * below 1.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelperA extends SQLiteOpenHelper {

    public DatabaseOpenHelperA(Context context) {
        // The version passed here is what SQLiteOpenHelper compares with the version stored in the
        // file to decide whether onUpgrade runs.
        super(context, databaseName(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Database file name, assembled at runtime.
    private static String databaseName() {
        // Each slot is filled exactly once, and each value is derived from a slot already set, so
        // reordering these lines would read a slot that still holds zero.
        char[] chars = new char[27];
        // The seed character comes from XOR-ing two constants, and every later character chains
        // from it.
        chars[14] = (char) (0xffffd8dd ^ 0xffffd8af);
        chars[6] = (char) (chars[14] ^ 0x16);
        chars[17] = (char) (chars[14] ^ 0x19);
        chars[4] = (char) (chars[6] ^ 0x3b);
        chars[25] = (char) (chars[4] ^ 0x3a);
        chars[24] = (char) (chars[17] ^ 0x1e);
        chars[1] = (char) (chars[24] ^ 0x2a);
        chars[10] = (char) (chars[25] ^ 0x10);
        chars[0] = (char) (chars[24] ^ 0x2a);
        chars[12] = (char) (chars[4] ^ 0x2f);
        chars[20] = (char) (chars[14] ^ 0x2d);
        chars[7] = (char) (chars[6] ^ 6);
        chars[8] = (char) (chars[10] ^ 0x2a);
        chars[16] = (char) (chars[7] ^ 0x3d);
        chars[18] = (char) (chars[8] ^ 0x3a);
        chars[13] = (char) (chars[20] ^ 0x30);
        chars[21] = (char) (chars[17] ^ 0x1d);
        chars[26] = (char) (chars[25] ^ 0x16);
        chars[9] = (char) (chars[4] ^ 0x2c);
        chars[23] = (char) (chars[16] ^ 0x33);
        chars[15] = (char) (chars[20] ^ 0x2b);
        chars[5] = (char) (chars[12] ^ 0x2f);
        chars[2] = (char) (chars[12] ^ 0x18);
        chars[19] = (char) (chars[12] ^ 9);
        chars[11] = (char) (chars[1] ^ 0x2f);
        chars[22] = (char) (chars[24] ^ 0x14);
        chars[3] = (char) (chars[22] ^ 0x12);
        // Interning makes repeated calls return the same String instance.
        return new String(chars).intern();
    }
}
