/*
 * Keeps the app history table for the current city and customer: trimHistory deletes the oldest
 * rows by createTime, and queryAppIds emits the stored app ids newest first as an RxJava
 * Observable. Both read the city code from the user info and the customer id from shared
 * preferences, with -1 when none is stored. Both lock the shared mICityDbHelper, so a trim and a
 * query from these methods never use the database at the same time.
 */
package app.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.ib.ICityDbOperate;

import java.util.ArrayList;
import java.util.List;

import app.db.AppDatabaseHelper;

import io.reactivex.annotations.NonNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

public class AppHistoryDao extends ICityDbOperate {
    /**
     * The instance is created on the first getInstance() call, when the holder class initialises.
     */
    public static class InstanceHolder {
        public static AppHistoryDao INSTANCE = new AppHistoryDao();
    }

    /**
     * Returns the one shared instance created by InstanceHolder.
     */
    public static AppHistoryDao getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Deletes the oldest (i - 6) history entries of the current city and customer
    public void trimHistory(int i) {
        final String cityCode = BaseApplication.getUserInfo().getCityCode();
        final int custId = BaseApplication.getmSpHelper().getIntOrDefault("custId", -1);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM table_app_history");
        stringBuilder.append(" WHERE ");
        stringBuilder.append("createTime");
        stringBuilder.append(" IN (");
        stringBuilder.append("SELECT ");
        stringBuilder.append("createTime");
        stringBuilder.append(" FROM table_app_history");
        stringBuilder.append(" WHERE ");
        stringBuilder.append("cityCode");
        stringBuilder.append(" = ");
        stringBuilder.append("?");
        stringBuilder.append(" AND ");
        stringBuilder.append("custid");
        stringBuilder.append(" = ");
        stringBuilder.append(custId);
        stringBuilder.append(" ORDER BY ");
        stringBuilder.append("createTime");
        stringBuilder.append(" LIMIT ");
        // With i = 10 the subquery takes the 4 smallest createTime values for this city and
        // customer, and rows holding those times are deleted.
        stringBuilder.append(i - 6);
        stringBuilder.append(" )");
        synchronized (mICityDbHelper) {
            // Every call takes the shared database for writing and releases its reference at the end.
            SQLiteDatabase writableDatabase = mICityDbHelper.getWritableDatabase();
            // The city code is bound through the ? placeholder, while custId is already written
            // into the SQL text.
            writableDatabase.execSQL(stringBuilder.toString(), new Object[]{cityCode});
            writableDatabase.close();
        }
    }

    public Observable<List<Integer>> queryAppIds() {
        // These values are captured when queryAppIds is called, not when the Observable is
        // subscribed, so a later subscription still uses the city and customer of the call.
        final String cityCode = BaseApplication.getUserInfo().getCityCode();
        final int custId = BaseApplication.getmSpHelper().getIntOrDefault("custId", -1);
        // Nothing touches the database until subscription; subscribeOn(Schedulers.io()) then runs
        // the query on an io thread, and an exception thrown in subscribe reaches the subscriber's
        // onError.
        return Observable.create(new ObservableOnSubscribe<List<Integer>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Integer>> emitter) throws Exception {
                List<Integer> arrayList = new ArrayList<>();
                synchronized (ICityDbOperate.mICityDbHelper) {
                    SQLiteDatabase writableDatabase = ICityDbOperate.mICityDbHelper.getWritableDatabase();
                    String[] columns = new String[]{"appid"};
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("cityCode");
                    stringBuilder.append(" =  ? and ");
                    stringBuilder.append("custid");
                    stringBuilder.append(" = ?");
                    String selection = stringBuilder.toString();
                    String[] selectionArgs = new String[]{cityCode, custId + ""};
                    AppDatabaseHelper dbHelper = ICityDbOperate.mICityDbHelper;
                    // Sorted by createTime descending, so the list begins with the most recently
                    // added app id; custId is passed as text in selectionArgs.
                    Cursor query = writableDatabase.query("table_app_history", columns, selection, selectionArgs, null, null, "createTime desc");
                    // With no matching rows moveToFirst is false, and an empty list is still
                    // emitted before onComplete.
                    if (query.moveToFirst()) {
                        do {
                            arrayList.add(Integer.valueOf(query.getInt(query.getColumnIndex("appid"))));
                        } while (query.moveToNext());
                    }
                    query.close();
                    writableDatabase.close();
                }
                emitter.onNext(arrayList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
