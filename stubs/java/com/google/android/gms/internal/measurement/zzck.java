// Stand-in for the measurement library's SQLite open helper base (renamed zzck): a plain
// SQLiteOpenHelper.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class zzck extends SQLiteOpenHelper {
    public zzck(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
