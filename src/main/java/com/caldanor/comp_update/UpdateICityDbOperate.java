/*
 * Stores one download record per id in table_apk_download_info, with url, file path, total size
 * and downloaded position, so a download can be looked up again by id. A single shared instance
 * uses the database helper inherited from ICityDbOperate. saveFileInfo inserts or updates a
 * record, queryFileInfo reads it and drops records whose file is gone, and delFileInfo removes it.
 */
package com.caldanor.comp_update;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import com.caldanor.icity.ib.ICityDbOperate;

import java.io.File;

/**
 * @fileName：UpdateICityDbOperate
 * @description：apk下载信息表
 */
@Keep
public class UpdateICityDbOperate extends ICityDbOperate {
    /**
     * Holder class: the instance is created when getInstance first touches InstanceHolder, and JVM
     * class initialisation makes that creation happen once.
     */
    private static class InstanceHolder {
        private static UpdateICityDbOperate instance = new UpdateICityDbOperate();
    }

    public static UpdateICityDbOperate getInstance() {
        return InstanceHolder.instance;
    }

    private boolean hasFileInfo(String fileInfoId) {
        SQLiteDatabase db = mICityDbHelper.getReadableDatabase();

        String selection = "id" + "=?";
        String[] selectionArgs = {fileInfoId};
        Cursor cursor = db.query("table_apk_download_info", null, selection, selectionArgs, null, null, null);

        // True when at least one row matches; the cursor is closed before returning in both cases.
        boolean hasFileInfo = cursor.moveToNext();

        cursor.close();

        return hasFileInfo;
    }

    // 删除apk下载信息表
    public void delFileInfo(String fileInfoId) {
        // Deletes only after a read confirms a row exists; a missing id does nothing.
        if (hasFileInfo(fileInfoId)) {
            SQLiteDatabase db = mICityDbHelper.getWritableDatabase();

            String selection = "id" + "=?";
            String[] selectionArgs = {fileInfoId};
            db.delete("table_apk_download_info", selection, selectionArgs);
        }
    }

    @Override
    public void initDb(Context context) {
        super.initDb(context);
    }

    // 查询apk下载信息表
    public FileInfo queryFileInfo(String fileInfoId) {
        SQLiteDatabase db = mICityDbHelper.getReadableDatabase();

        String selection = "id" + "=?";
        String[] selectionArgs = {fileInfoId};
        Cursor cursor = db.query("table_apk_download_info", null, selection, selectionArgs, null, null, null);

        FileInfo fileInfo = null;
        // When several rows share one id, the last one wins.
        while (cursor.moveToNext()) {
            fileInfo = new FileInfo();
            fileInfo.setId(cursor.getString(cursor.getColumnIndex("id")));
            fileInfo.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            fileInfo.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
            fileInfo.setSize(cursor.getLong(cursor.getColumnIndex("size")));
            fileInfo.setDownloadLocation(cursor.getLong(cursor.getColumnIndex("downloadLocation")));

            File apkFile = new File(fileInfo.getFilePath());
            // If the APK file no longer exists, every record for the id is deleted and null is
            // returned, so callers treat it like no record.
            if (!apkFile.exists()) {
                cursor.close();
                delFileInfo(fileInfoId);
                return null;
            }
        }

        cursor.close();

        // Null when no row matched.
        return fileInfo;
    }

    // 添加apk下载信息表
    public void saveFileInfo(FileInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put("id", fileInfo.getId());
        values.put("url", fileInfo.getUrl());
        values.put("filePath", fileInfo.getFilePath());
        values.put("size", fileInfo.getSize());
        values.put("downloadLocation", fileInfo.getDownloadLocation());

        SQLiteDatabase db = mICityDbHelper.getWritableDatabase();
        // Upsert by id: update when the id exists, otherwise insert; a null fileInfo was already
        // ignored above.
        if (hasFileInfo(fileInfo.getId())) {
            String whereClause = "id" + "=?";
            String[] whereArgs = {fileInfo.getId()};
            db.update("table_apk_download_info", values, whereClause, whereArgs);
        } else {
            db.insert("table_apk_download_info", null, values);
        }
    }

}
