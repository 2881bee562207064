/*
 * Writes songs into the songs table through SongDatabaseHelper. The constructor builds the helper
 * from the given context, and insertSong opens, writes and closes the database on each call.
 */
package app.keyboard.songs;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class SongRepository {

    /**
     * Column names, in the order the table is created with.
     */
    public String[] columns = {"id", "name", "category", "favourite", "showName"};
    public Context context;
    public SongDatabaseHelper dbHelper;

    // Inserts the song with category "1" and favourite "0"; returns the new row id.
    public final long insertSong(SongRecord song) {
        // The first call may create or upgrade the database file through the helper's onCreate or
        // onUpgrade.
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", song.name);
        values.put("category", "1");
        values.put("favourite", "0");
        values.put("showName", song.showName);
        // insert returns -1 on failure instead of throwing, and that value goes straight to the
        // caller.
        long rowId = writableDatabase.insert("songs", null, values);
        // The database is closed after every insert, so each call opens it again through the
        // helper.
        writableDatabase.close();
        return rowId;
    }

    public SongRepository(Context context) {
        this.context = context;
        dbHelper = new SongDatabaseHelper(this.context);
    }
}
