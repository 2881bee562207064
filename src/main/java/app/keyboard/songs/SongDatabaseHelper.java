/*
 * Owns the songs database file and its one table. SQLiteOpenHelper calls onCreate when the file is
 * first created, and calls onUpgrade or onDowngrade when the stored version differs from 1; both
 * paths end in an empty table.
 */
package app.keyboard.songs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class SongDatabaseHelper extends SQLiteOpenHelper {

    public SongDatabaseHelper(Context context) {
        // This is schema version 1. Raising the number runs onUpgrade, which drops every stored
        // song.
        super(context, "dbSongs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        try {
            // A failed CREATE is only logged and does not stop the database from opening.
            sQLiteDatabase.execSQL("CREATE TABLE songs(id INTEGER PRIMARY KEY,name TEXT,category TEXT,favourite TEXT,showName TEXT)");
        } catch (Exception e) {
            Log.e("TAGerror", "onCreate: " + e);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // A downgrade behaves like an upgrade: the table is dropped and rebuilt empty.
        onUpgrade(sQLiteDatabase, oldVersion, newVersion);
    }

    // Drops the table and creates it anew.
    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing if the table was never created.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS songs");
        onCreate(sQLiteDatabase);
    }
}
