package record;

import android.content.ContentValues;

import app.db.AppDatabaseHelper;

import com.caldanor.icity.ib.ICityDbOperate;

import io.reactivex.schedulers.Schedulers;

/**
 * Remembers which news the user has opened (table_isread_news: news id and read time), so lists
 * can show them as read.
 */
public class ReadRecordHelper {

    public static class InstanceHolder {
        public static final ReadRecordHelper instance = new ReadRecordHelper();
    }

    public static ReadRecordHelper getInstance() {
        return InstanceHolder.instance;
    }

    /** Stores (or refreshes) the read time, in milliseconds since the epoch, of the news id. */
    public void recordRead(int newsId, long readTimeMillis) {
        AppDatabaseHelper helper = ICityDbOperate.mICityDbHelper;
        if (helper == null) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            android.database.sqlite.SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete(AppDatabaseHelper.TABLE_ISREAD_NEWS, AppDatabaseHelper.COLUMN_ID + " = ?", new String[]{String.valueOf(newsId)});
                ContentValues values = new ContentValues();
                values.put(AppDatabaseHelper.COLUMN_ID, newsId);
                values.put(AppDatabaseHelper.COLUMN_READ_TIME, readTimeMillis);
                db.insert(AppDatabaseHelper.TABLE_ISREAD_NEWS, null, values);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        });
    }
}
