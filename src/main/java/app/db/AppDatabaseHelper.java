/*
 * Defines the app's SQLite database: the table and column names as shared constants, the DDL that
 * builds each table, and the steps that bring an older database up to date. On a fresh install
 * onCreate builds every current table at once. On an existing install onUpgrade walks the stored
 * version up one number at a time and runs the one create, alter or drop helper tied to each
 * number, so the steps always run in version order. onCreate repeats the DDL of those helpers
 * inline, so both paths must be kept equal by hand. getWritableDatabase hands each caller its own
 * reference to the shared connection.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabaseHelper extends SQLiteOpenHelper
{
    public static final String LOG_TAG = "BaseDbHelper";

    /**
     * File name of the database under the app's databases directory. Changing it makes the helper
     * open a new, empty file and run onCreate on it.
     */
    public static final String DB_NAME = "icity.db";
    public static final String TABLE_NEWS = "table_news";
    public static final String TABLE_ISREAD_NEWS = "table_isread_news";
    public static final String TABLE_SEARCH_HISTORY = "table_search_history";

    public static final String TABLE_APP_HISTORY = "table_app_history";
    /**
     * Only upgrade step 5 creates this table and step 7 drops it, so no current schema contains
     * it.
     */
    public static final String TABLE_APP_HISTORY_V4_0_0 = "table_app_history_v4_0_0";

    public static final String TABLE_WEATHER_CACHE = "table_weather_cache";
    public static final String TABLE_ROTATION_NEWS_CACHE = "table_rotation_news_cache";

    public static final String TABLE_APK_DOWNLOAD_INFO = "table_apk_download_info";

    //table_news
    public static final String COLUMN_CITY_CODE = "cityCode";
    public static final String COLUMN_TYPE = "type";
    /**
     * This column is declared INTEGER in table_news and table_isread_news but TEXT in
     * table_apk_download_info, so its values differ in kind from table to table.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_IS_TOP = "isTop";
    public static final String COLUMN_SOURCE = "source";
    /**
     * Shared by table_news, table_search_history and both app history tables.
     */
    public static final String COLUMN_CREATE_TIME = "createTime";
    public static final String COLUMN_PAGE_NEW = "pageNew";
    public static final String COLUMN_IMG_URL = "imgUrl";
    //table_isread_news
    public static final String COLUMN_READ_TIME = "readTime";
    //table_search_history
    public static final String COLUMN_SEARCH_CONTENT = "searchContent";

    //table_app_history
    public static final String COLUMN_CUSTID = "custid";
    public static final String COLUMN_APPID = "appid";

    //table_app_history_v4_0_0
    public static final String COLUMN_APP_INFO = "app_info";

    //table_apk_download_info
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_FILE_PATH = "filePath";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_DOWNLOAD_LOCATION = "downloadLocation";

    //table_weather_cache, table_rotation_news_cache
    public static final String COLUMN_CACHE = "cache";

    //for main core data cache
    public static final String TABLE_CORE_DATA_CACHE = "core_data_cache";
    public static final String COLUMN_CACHE_KEY = "cacheKey";
    public static final String COLUMN_VALUE = "value";
    /**
     * Built into core_data_cache by onCreate but added to upgraded installs by step 2. Rows
     * written before that step hold NULL here.
     */
    public static final String COLUMN_UPDATE_TIME = "updateTime";
    public static final String COLUMN_OAUTH = "oauth";

    public AppDatabaseHelper(Context context)
    {
        // The version passed here is the newVersion that onUpgrade climbs to. Raising it is what
        // makes newly added upgrade steps run. It is 8, the version step 7 ends on, which is the
        // schema onCreate builds.
        super(context, DB_NAME, null, 8);
    }

    /**
     * Every caller gets the one shared database with a reference of its own, so a caller's close()
     * releases only that reference and cannot close the database under a query on another thread.
     */
    @Override
    public SQLiteDatabase getWritableDatabase()
    {
        // On the first call this opens the file and, inside the framework's transaction, runs
        // onCreate or onUpgrade as the stored version requires.
        SQLiteDatabase db = super.getWritableDatabase();
        // Each returned reference must be matched by exactly one close(). A call without a
        // matching close keeps the database open after every other user has released theirs.
        db.acquireReference();
        return db;
    }

    /**
     * Step 1 to 2 builds core_data_cache without updateTime, which step 2 adds. Because of IF NOT
     * EXISTS it still runs when the table is already there, while the other create helpers throw
     * on an existing table.
     */
    public final void createCoreDataCacheTable(SQLiteDatabase db)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append(TABLE_CORE_DATA_CACHE);
        sb.append(" (");
        sb.append(" _id integer primary key autoincrement ,");
        sb.append(' ').append(COLUMN_CACHE_KEY).append(" TEXT ,");
        sb.append(' ').append(COLUMN_VALUE).append(" TEXT )");

        db.execSQL(sb.toString());
    }

    /**
     * Step 2 to 3 needs core_data_cache to exist, which step 1 provides when the loop starts at 1.
     * Running it a second time throws, since the column would be duplicated.
     */
    public final void addUpdateTimeColumn(SQLiteDatabase db)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ALTER TABLE ");
        sb.append(TABLE_CORE_DATA_CACHE);
        sb.append(" ADD COLUMN ");
        sb.append(COLUMN_UPDATE_TIME).append(" TEXT ");
        db.execSQL(sb.toString());
    }

    /**
     * Step 3 to 4 is a plain CREATE TABLE, so it throws if table_app_history already exists. Its
     * columns match the copy in onCreate.
     */
    public final void createAppHistoryTable(SQLiteDatabase db)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(TABLE_APP_HISTORY);
        sb.append(" ( _id integer primary key autoincrement , ");
        sb.append(COLUMN_CREATE_TIME).append(" INTEGER ,");
        sb.append(COLUMN_CITY_CODE).append(" TEXT , ");
        sb.append(COLUMN_CUSTID).append(" INTEGER , ");
        sb.append(COLUMN_APPID).append(" INTEGER )");
        db.execSQL(sb.toString());
    }

    /**
     * Step 4 to 5 builds both cache tables with one shape: a text cache per city code.
     * setLength(0) empties the builder so the second statement does not carry text from the first.
     */
    public final void createWeatherAndRotationCacheTables(SQLiteDatabase db)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(TABLE_WEATHER_CACHE);
        sb.append(" ( _id integer primary key autoincrement , ");
        sb.append(COLUMN_CITY_CODE).append(" TEXT , ");
        sb.append(COLUMN_CACHE).append(" TEXT )");
        db.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE TABLE ");
        sb.append(TABLE_ROTATION_NEWS_CACHE);
        sb.append(" ( _id integer primary key autoincrement , ");
        sb.append(COLUMN_CITY_CODE).append(" TEXT , ");
        sb.append(COLUMN_CACHE).append(" TEXT )");
        db.execSQL(sb.toString());
    }

    /**
     * Step 5 to 6 uses the same columns as table_app_history, except that appid is replaced by a
     * TEXT app_info.
     */
    public final void createAppHistoryV4Table(SQLiteDatabase db)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(TABLE_APP_HISTORY_V4_0_0);
        sb.append(" ( _id integer primary key autoincrement , ");
        sb.append(COLUMN_CREATE_TIME).append(" INTEGER ,");
        sb.append(COLUMN_CITY_CODE).append(" TEXT , ");
        sb.append(COLUMN_CUSTID).append(" INTEGER , ");
        sb.append(COLUMN_APP_INFO).append(" TEXT )");
        db.execSQL(sb.toString());
    }

    /**
     * Step 6 to 7 must stay column for column equal to the apk table built in onCreate, or fresh
     * and upgraded installs will end up with different schemas.
     */
    public final void createApkDownloadInfoTable(SQLiteDatabase db)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(TABLE_APK_DOWNLOAD_INFO);
        sb.append("( _id integer primary key autoincrement ,");
        sb.append(COLUMN_ID).append(" TEXT ,");
        sb.append(COLUMN_URL).append(" TEXT ,");
        sb.append(COLUMN_FILE_PATH).append(" TEXT ,");
        sb.append(COLUMN_SIZE).append(" INTEGER ,");
        sb.append(COLUMN_DOWNLOAD_LOCATION).append(" INTEGER )");
        db.execSQL(sb.toString());
    }

    /**
     * Step 7 to 8 deletes the table with its rows, which are not copied anywhere. Without IF
     * EXISTS it throws if the table is missing.
     */
    public final void dropAppHistoryV4Table(SQLiteDatabase db)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ").append(TABLE_APP_HISTORY_V4_0_0);
        db.execSQL(sb.toString());
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The core_data_cache statement below equals steps 1 and 2 together, and the table dropped
        // by step 7 is left out. Any change to a step's DDL must be repeated here.
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(TABLE_NEWS).append(" (");
        sb.append(" _id integer primary key autoincrement ,");
        sb.append(' ').append(COLUMN_CITY_CODE).append(" TEXT ,");
        sb.append(' ').append(COLUMN_TYPE).append(" TEXT ,");
        sb.append(' ').append(COLUMN_ID).append(" INTEGER ,");
        sb.append(' ').append(COLUMN_PAGE_NEW).append(" INTEGER ,");
        sb.append(' ').append(COLUMN_IS_TOP).append(" INTEGER ,");
        sb.append(' ').append(COLUMN_TITLE).append(" TEXT ,");
        sb.append(' ').append(COLUMN_CREATE_TIME).append(" INTEGER ,");
        sb.append(' ').append(COLUMN_SOURCE).append(" TEXT ,");
        sb.append(' ').append(COLUMN_IMG_URL).append(" TEXT ) ");
        db.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE TABLE ").append(TABLE_ISREAD_NEWS).append(" (");
        sb.append(" _id integer primary key autoincrement ,");
        sb.append(' ').append(COLUMN_ID).append(" INTEGER ,");
        sb.append(' ').append(COLUMN_READ_TIME).append(" INTEGER )");
        db.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE TABLE ").append(TABLE_SEARCH_HISTORY).append(" (");
        sb.append(" _id integer primary key autoincrement ,");
        sb.append(' ').append(COLUMN_CREATE_TIME).append(" INTEGER ,");
        sb.append(COLUMN_TYPE).append(" TEXT ,");
        sb.append(' ').append(COLUMN_SEARCH_CONTENT).append(" TEXT )");
        db.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE TABLE ");
        sb.append(TABLE_CORE_DATA_CACHE);
        sb.append(" (");
        sb.append(" _id integer primary key autoincrement ,");
        sb.append(' ').append(COLUMN_CACHE_KEY).append(" TEXT ,");
        sb.append(' ').append(COLUMN_VALUE).append(" TEXT ,");
        sb.append(' ').append(COLUMN_UPDATE_TIME).append(" TEXT )");
        db.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE TABLE ");
        sb.append(TABLE_APP_HISTORY);
        sb.append(" ( _id integer primary key autoincrement , ");
        sb.append(COLUMN_CREATE_TIME).append(" INTEGER ,");
        sb.append(COLUMN_CITY_CODE).append(" TEXT , ");
        sb.append(COLUMN_CUSTID).append(" INTEGER , ");
        sb.append(COLUMN_APPID).append(" INTEGER )");
        db.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE TABLE ");
        sb.append(TABLE_WEATHER_CACHE);
        sb.append(" ( _id integer primary key autoincrement , ");
        sb.append(COLUMN_CITY_CODE).append(" TEXT , ");
        sb.append(COLUMN_CACHE).append(" TEXT )");
        db.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE TABLE ");
        sb.append(TABLE_ROTATION_NEWS_CACHE);
        sb.append(" ( _id integer primary key autoincrement , ");
        sb.append(COLUMN_CITY_CODE).append(" TEXT , ");
        sb.append(COLUMN_CACHE).append(" TEXT )");
        db.execSQL(sb.toString());

        sb.setLength(0);
        sb.append("CREATE TABLE ");
        sb.append(TABLE_APK_DOWNLOAD_INFO);
        sb.append("( _id integer primary key autoincrement ,");
        sb.append(COLUMN_ID).append(" TEXT ,");
        sb.append(COLUMN_URL).append(" TEXT ,");
        sb.append(COLUMN_FILE_PATH).append(" TEXT ,");
        sb.append(COLUMN_SIZE).append(" INTEGER ,");
        sb.append(COLUMN_DOWNLOAD_LOCATION).append(" INTEGER )");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Step i moves the schema from version i to i + 1. For example, oldVersion 3 and
        // newVersion 8 run cases 3 to 7: they create app history, the two caches, the v4 table and
        // the apk table, then drop the v4 table.
        for (int i = oldVersion; i < newVersion; ++i)
        {
            // Later steps rely on tables made by earlier ones, so each step must be keyed to the
            // version it starts from. A new step would be case 8, added together with raising the
            // version to 9.
            switch (i)
            {
                case 1:
                    createCoreDataCacheTable(db);
                    break;
                case 2:
                    addUpdateTimeColumn(db);
                    break;
                case 3:
                    createAppHistoryTable(db);
                    break;
                case 4:
                    createWeatherAndRotationCacheTables(db);
                    break;
                case 5:
                    createAppHistoryV4Table(db);
                    break;
                case 6:
                    createApkDownloadInfoTable(db);
                    break;
                case 7:
                    dropAppHistoryV4Table(db);
                    break;
                // A version without a case changes nothing, so raising the constructor's version
                // without adding a case leaves the schema as it was.
                default:
                    break;
            }
        }
    }
}
