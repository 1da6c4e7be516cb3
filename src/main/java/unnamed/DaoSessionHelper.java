/*
 * Keeps the ignore list as one SQLite table of unique paths, reached through static methods on a
 * single shared helper. init must run before any of them, because they all use the helper it sets,
 * and the database opens on first use.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database. It holds the clean ignore list: paths the junk scan skips.
 */
public class DaoSessionHelper extends SQLiteOpenHelper {
    private static DaoSessionHelper helper;

    private DaoSessionHelper(Context context) {
        super(context, "clean.db", null, 1);
    }

    public static void init(Context context) {
        // Using the application context keeps the helper from holding an activity; calling init
        // again replaces the helper.
        helper = new DaoSessionHelper(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the database file is new, and the primary key lets each path appear
        // once.
        db.execSQL("CREATE TABLE ignored_path (path TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static List<String> getIgnoredPaths() {
        List<String> paths = new ArrayList<>();
        // No selection is given, so every row is read; try-with-resources closes the cursor, and
        // an empty table gives an empty list.
        try (Cursor cursor = helper.getReadableDatabase().query("ignored_path", new String[]{"path"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    public static void addIgnoredPath(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        // With CONFLICT_IGNORE, adding a path that is already stored leaves the table unchanged
        // instead of failing.
        helper.getWritableDatabase().insertWithOnConflict("ignored_path", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public static void removeIgnoredPath(String path) {
        // A path that is not in the table deletes no rows.
        helper.getWritableDatabase().delete("ignored_path", "path = ?", new String[]{path});
    }
}
