package app.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.AppDatabaseHelper;

import com.caldanor.icity.ib.ICityDbOperate;

/**
 * Keeps the last text of a cache table of the app database (table_rotation_news_cache,
 * table_weather_cache): put replaces the table's row, get reads it back. The key is the table name.
 */
public class CacheStore {

    public static class InstanceHolder {
        public static final CacheStore instance = new CacheStore();
    }

    public static CacheStore getInstance() {
        return InstanceHolder.instance;
    }

    /** Only these tables have the cache column; any other key is refused. */
    private static String checkTable(String table) {
        if (AppDatabaseHelper.TABLE_ROTATION_NEWS_CACHE.equals(table) || AppDatabaseHelper.TABLE_WEATHER_CACHE.equals(table)) {
            return table;
        }
        throw new IllegalArgumentException("no cache table " + table);
    }

    public void put(String table, String value) {
        AppDatabaseHelper helper = ICityDbOperate.mICityDbHelper;
        if (helper == null) {
            return;
        }
        String name = checkTable(table);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(name, null, null);
            ContentValues values = new ContentValues();
            values.put(AppDatabaseHelper.COLUMN_CACHE, value);
            db.insert(name, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The cached text, or null when the table holds none. */
    public String get(String table) {
        AppDatabaseHelper helper = ICityDbOperate.mICityDbHelper;
        if (helper == null) {
            return null;
        }
        String name = checkTable(table);
        try (Cursor cursor = helper.getReadableDatabase().query(name, new String[]{AppDatabaseHelper.COLUMN_CACHE},
                null, null, null, null, "_id DESC", "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
