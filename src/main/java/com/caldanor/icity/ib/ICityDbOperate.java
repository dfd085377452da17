/*
 * Wraps the app's SQLite database behind a lazily created singleton; initDb must run first to set
 * the static AppDatabaseHelper that the other methods use. Most methods open the writable
 * database, do one job and close it, covering app usage history, search history, key-value cache
 * tables keyed by cacheKey, and tables that also store an oauth flag per key. Several writes
 * emulate an upsert by deleting rows with the same key before inserting. Queries either return
 * directly on the caller's thread or run inside an RxJava Observable subscribed on the io
 * scheduler that emits one result and then completes.
 */
package com.caldanor.icity.ib;

import io.reactivex.annotations.NonNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.Logger;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.db.BaseDbOperate;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.db.AppDatabaseHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

/**
 * app数据库操作类
 */

@Keep
public class ICityDbOperate extends BaseDbOperate{

    private static final String TAG = "ICityDbOperate";

    /**
     * Static, so all callers share one helper; it stays null until initDb runs, and any other
     * method called before that fails.
     */
    public static AppDatabaseHelper mICityDbHelper;

    /***************单例区域开始********************/
    public static class InstanceHolder {
        public static ICityDbOperate instance = new ICityDbOperate();
    }

    public static ICityDbOperate getInstance() {
        return ICityDbOperate.InstanceHolder.instance;
    }
    /***************单例区域结束********************/

    @Override
    public void initDb(Context context){
        // Runs the base setup first, then installs the shared helper; calling it again swaps in a
        // new helper for all later calls.
        super.initDb(context);
        Logger.d(TAG,"数据库初始化");
        mICityDbHelper = new AppDatabaseHelper(context);
    }

    /**
     * Records that the current user opened an app in the current city. The matching row is deleted
     * first and then reinserted with the current time, so each app, user and city combination
     * keeps one row stamped with its latest use; without a stored custId, the row is filed under
     * -1.
     */
    public void AppHistoryInsert(int appId){
        String cityCode = BaseApplication.getUserInfo().getCityCode();
        int custid = BaseApplication.getmSpHelper().getIntOrDefault("custId", -1);

        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        String deletesql = "appid = ? and custid = ? and cityCode = ?";
        db.delete("table_app_history", deletesql ,new String[]{""+appId,""+custid,cityCode});
        ContentValues values = new ContentValues();
        values.put("createTime",System.currentTimeMillis());
        values.put("cityCode",cityCode);
        values.put("custid",custid);
        values.put("appid",appId);
        db.insert("table_app_history", null, values);
        db.close();
    }

    /**
     * Empties, without dropping, every table whose name starts with core, found by listing table
     * names from sqlite_master; other tables keep their rows.
     */
    public void cleanCoreData(){
        String tableName;
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        Cursor mCursor = db.rawQuery("select name from sqlite_master where type='table' order by name", null);
        while (mCursor.moveToNext()){
            tableName = mCursor.getString(0);
            if (tableName.startsWith("core")) {
                db.execSQL("delete from " + tableName);
            }
        }
        mCursor.close();
        db.close();
    }

    /**
     * Removes every row of the given table whose cacheKey equals cacheKey; the bound value simply
     * sits on the left side of the comparison.
     */
    public void coreDeleteData(String cacheTabName,String cacheKey) {
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        String whereClause = "? = cacheKey";
        db.delete(cacheTabName,whereClause,new String[]{cacheKey});
        db.close();
    }

    /**
     * Replaces the cached value for a key by deleting existing rows and inserting one row with
     * only cacheKey and value, so at most one row per key remains afterwards.
     */
    public void coreInsertOrUpdateData(String tableName, String cacheKey, String value,String updateTime) {
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        db.delete(tableName, "cacheKey = ?",new String[]{cacheKey});
        ContentValues values = new ContentValues();
        values.put("cacheKey",cacheKey);
        values.put("value",value);
        db.insert(tableName, null, values);
        db.close();
    }

    /**
     * Inserts without removing earlier rows, so two calls with the same key leave two rows;
     * isOauth and coreQuery then read whichever row the query returns first.
     */
    public void coreInsertOrUpdateOauthData(String tableName, String cacheKey, String value,String time, String oauth){
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("cacheKey",cacheKey);
        values.put("value",value);
        values.put("updateTime",time);
        values.put("oauth",oauth);
        db.insert(tableName, null, values);
        db.close();
    }

    /**
     * Reads one column from the first row matching cacheKey. Example: asking for column value with
     * a key that has no row returns the empty string.
     */
    public String coreQuery(String tableName , String cacheKey , String column ){
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        Cursor cursor = db.query(tableName, new String[]{column},
                "cacheKey =  ?",
                new String[]{cacheKey},null,null,null);

        String res = "";
        if(cursor.moveToFirst()){
            res = cursor.getString(cursor.getColumnIndex(column));
        }
        cursor.close();
        db.close();
        return res;
    }

    /**
     * IF NOT EXISTS makes repeated calls harmless; the columns match those the oauth insert,
     * update and query methods read and write.
     */
    public void createOauthTable(String name) {

        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS "+name+" ("
                +" _id "+" integer primary key autoincrement ,"
                +"cacheKey"+" TEXT ,"
                +"value"+" TEXT ,"
                +"updateTime"+" TEXT ,"
                +"oauth"+" TEXT )");
        db.close();
    }

    public void delByCacheKey(@NonNull String tableName, @NonNull String cacheKey){
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        db.delete(tableName, "cacheKey =?", new String[]{cacheKey});
        db.close();
    }

    public void deleteData(String type) {
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        db.delete("table_search_history", "type =  ?",new String[]{type});
        db.close();
    }

    /**
     * Deletes all rows but keeps the table; dropTable below removes the table itself and throws an
     * SQLiteException when it does not exist.
     */
    public void deleteTable(String name) {
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        String sql = "delete from "+name;
        db.execSQL(sql);
        db.close();
    }

    public void dropTable(String name) {
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        String sql = "drop table "+name;
        db.execSQL(sql);
        db.close();
    }

    /**
     * Moves a search term to the top of its type's history: any identical entry is removed and
     * reinserted with createTime, and searchHistoryQuery sorts by createTime descending.
     */
    public void insertData(long createTime, String type,String searchContent) {
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        db.delete("table_search_history", "type = ? and searchContent = ? ", new String[]{type,searchContent});
        ContentValues values = new ContentValues();
        values.put("createTime",createTime);
        values.put("type",type);
        values.put("searchContent",searchContent);
        db.insert("table_search_history", null, values);
        db.close();
    }

    /**
     * Returns the stored oauth string for the key, or "0" when the key has no row or the stored
     * value is null or empty.
     */
    public String isOauth(@NonNull String tabName,@NonNull String name){
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        Cursor cur = db.query(tabName, new String[]{"oauth"}, "cacheKey=?", new String[]{name}, null, null, null);
        cur.moveToFirst();
        if (cur.getCount() < 1){
            cur.close();
            return "0";
        }
        String result = cur.getString(cur.getColumnIndex("oauth"));
        cur.close();
        if (TextUtils.isEmpty(result)){
            return "0";
        }
        return result;
    }

    /**
     * Emits one JSONObject mapping each row's cacheKey to its value, or an empty object for an
     * empty table. If keys repeat, later rows overwrite earlier ones because JSONObject.put
     * replaces existing entries.
     */
    public Observable<JSONObject> quareAllByName(String tabName) {
        return Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JSONObject> observableEmitter) throws Exception {
                SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
                Cursor cur = db.query(tabName, new String[]{"cacheKey", "value"}, null, null, null, null, null);
                JSONObject simpleAppInfos = new JSONObject();
                if (cur.moveToFirst()) {
                    do {
                        String cacheKey = cur.getString(cur.getColumnIndex("cacheKey"));
                        String value = cur.getString(cur.getColumnIndex("value"));
                        simpleAppInfos.put(cacheKey,value);
                    } while (cur.moveToNext());
                }
                observableEmitter.onNext(simpleAppInfos);
                cur.close();
                db.close();
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits a JSONArray with one object per row whose oauth column is "1". Example: a row with
     * cacheKey k, value v and updateTime t becomes {"k":"v","updateTime":"t"}; an empty result
     * still emits an empty array.
     */
    public Observable<JSONArray> quareAllOauth(String tabName) {
        return Observable.create(new ObservableOnSubscribe<JSONArray>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JSONArray> observableEmitter) throws Exception {
                SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
                Cursor cur = db.query(tabName, new String[]{"cacheKey", "value","updateTime"}, "oauth=?", new String[]{"1"}, null, null, null);
                JSONArray simpleWaters = new JSONArray();
                if (cur.moveToFirst()) {
                    do {
                        JSONObject object = new JSONObject();
                        String cacheKey = cur.getString(cur.getColumnIndex("cacheKey"));
                        String value = cur.getString(cur.getColumnIndex("value"));
                        object.put(cacheKey,value);

                        String time = cur.getString(cur.getColumnIndex("updateTime"));
                        object.put("updateTime",time);
                        simpleWaters.put(object);
                    } while (cur.moveToNext());
                }
                observableEmitter.onNext(simpleWaters);
                cur.close();
                db.close();
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Changes the oauth flag on every row with this cacheKey; no row is created when the key is
     * absent.
     */
    public void updateOauthData(@NonNull String tableName, String cacheKey,@NonNull String oauth){
        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("oauth",oauth);
        db.update(tableName,values,"cacheKey=?",new String[]{cacheKey});
        db.close();
    }


    /**
     * Emits the search terms of one type as a list, newest first, or an empty list when none
     * exist.
     */
    public Observable<List<String>> searchHistoryQuery(String type) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<String>> observableEmitter) throws Exception {
                SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
                Cursor cur = db.query("table_search_history", new String[]{"searchContent"},
                        "type =  ?", new String[]{type}, null, null, "createTime desc");
                List<String> list = new ArrayList<>();
                if (cur.moveToFirst()) {
                    do {
                        String searchHistory = cur.getString(cur.getColumnIndex("searchContent"));
                        list.add(searchHistory);
                    } while (cur.moveToNext());

                }
                observableEmitter.onNext(list);
                cur.close();
                db.close();
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
