/*
 * Downloads one file over HTTP into a local file and can resume from a saved byte offset using a
 * Range request. The two-argument constructor checks the database and the file on disk to choose
 * between resuming and starting over, and run then does the transfer, normally on a pool thread.
 * On the foreground path, run saves the offset to the database and sends the same Intent as a
 * local broadcast about every two seconds, on pause, on an I/O error and at the end. pause sets a
 * volatile flag that the read loop checks. The one-argument constructor marks the task as
 * background, and that path copies bytes without saving, broadcasting or checking pause.
 */
package app.update;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.Logger;

import com.caldanor.comp_update.DownloadInfo;
import com.caldanor.comp_update.FileInfo;
import com.caldanor.comp_update.UpdateICityDbOperate;
import com.caldanor.icity.base.app.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

    public static final String TAG = "DownloadTask";
    public DownloadInfo downloadInfo;
    public FileInfo fileInfo;
    /**
     * Written by pause and resume from other threads and read inside the copy loop, so it is
     * volatile to make the change visible there.
     */
    public volatile boolean paused;
    public OkHttpClient httpClient;
    /**
     * Set only by the two-argument constructor; only the foreground path, through saveProgress,
     * uses it.
     */
    public UpdateICityDbOperate dbOperate;
    /**
     * Set to true only by the one-argument constructor, and it selects which branch run takes.
     */
    public boolean background = false;

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /**
     * Always starts at offset zero and never reads saved progress or removes an existing file.
     */
    public DownloadTask(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        // fileInfo has no initializer, so this check always creates a new one.
        if (fileInfo == null) {
            fileInfo = new FileInfo();
        }
        background = true;
        fileInfo.setId(downloadInfo.getUniqueId());
        fileInfo.setUrl(downloadInfo.getUrl());
        fileInfo.setFilePath(downloadInfo.getFile().getAbsolutePath());
        fileInfo.setSize(downloadInfo.getFileSize());
        fileInfo.setDownloadLocation(0);
        if (httpClient == null) {
            // The timeouts are in seconds, so 10000 allows about 2.8 hours each for connect, read
            // and write.
            httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .readTimeout(10000, TimeUnit.SECONDS)
                    .writeTimeout(10000, TimeUnit.SECONDS)
                    .connectTimeout(10000, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * Resumes only when the saved offset is non-zero and the partial file still exists; otherwise
     * the task restarts at zero.
     */
    public DownloadTask(DownloadInfo downloadInfo, UpdateICityDbOperate dbOperate) {
        this.downloadInfo = downloadInfo;
        this.dbOperate = dbOperate;
        if (fileInfo == null) {
            fileInfo = new FileInfo();
        }
        fileInfo.setId(downloadInfo.getUniqueId());
        fileInfo.setUrl(downloadInfo.getUrl());
        fileInfo.setFilePath(downloadInfo.getFile().getAbsolutePath());

        // Example: a saved offset of 4096 with the file present resumes at 4096. A saved 4096 with
        // the file gone drops the record and starts at 0. A saved 0, or no record, deletes any
        // leftover file so writing begins on an empty file.
        FileInfo savedInfo = dbOperate.queryFileInfo(downloadInfo.getUniqueId());
        long downloadLocation = 0;
        if (savedInfo != null) {
            downloadLocation = savedInfo.getDownloadLocation();
            if (downloadLocation == 0) {
                if (downloadInfo.getFile().exists()) {
                    downloadInfo.getFile().delete();
                }
            } else {
                // A record whose partial file is gone cannot be resumed, so the record is removed.
                if (!downloadInfo.getFile().exists()) {
                    dbOperate.delFileInfo(downloadInfo.getUniqueId());
                    downloadLocation = 0;
                }
            }
        } else {
            if (downloadInfo.getFile().exists()) {
                downloadInfo.getFile().delete();
            }
        }
        // The expected size comes from downloadInfo, not from the saved record.
        fileInfo.setSize(downloadInfo.getFileSize());
        fileInfo.setDownloadLocation(downloadLocation);
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .readTimeout(10000, TimeUnit.SECONDS)
                    .writeTimeout(10000, TimeUnit.SECONDS)
                    .connectTimeout(10000, TimeUnit.SECONDS)
                    .build();
        }
    }

    public String getFilePath() {
        if (fileInfo != null) {
            return fileInfo.getFilePath();
        }
        return null;
    }

    /**
     * Blocks the calling thread for the whole transfer; I/O failures are caught and logged, not
     * thrown.
     */
    @Override
    public void run() {
        if (background) {
            // Nothing is fetched once the offset reaches the expected size; if that size is 0,
            // every run returns here at once.
            if (fileInfo.getDownloadLocation() >= fileInfo.getSize()) {
                return;
            }
            RandomAccessFile raf = null;
            InputStream inputStream = null;
            try {
                // In "rwd" mode each write to the file content is written synchronously to the
                // storage device.
                raf = new RandomAccessFile(downloadInfo.getFile(), "rwd");
                // The Range value asks for everything from the current offset, for example
                // "bytes=4096-" after 4096 bytes were kept.
                Request request = new Request.Builder()
                        .addHeader("Connection", "Keep-Alive")
                        .addHeader("Range", "bytes=" + fileInfo.getDownloadLocation() + "-")
                        .url(downloadInfo.getUrl())
                        .build();
                Call call = httpClient.newCall(request);
                Response response = call.execute();
                ResponseBody body = response.body();
                if (response.code() == 200) {
                    // A whole-file reply ignores the Range header, so it is written from the start.
                    fileInfo.setDownloadLocation(0);
                }
                // Other status codes, such as 416 or 404, skip the copy and end without an
                // exception.
                if (body != null && (response.code() == 200 || response.code() == 206)) {
                    inputStream = body.byteStream();
                    byte[] b = new byte[1024 * 8];
                    int len;
                    // Each chunk of up to 8 KB is written at the offset and then advances the
                    // offset by the bytes actually read, so the offset and the file stay in step.
                    raf.seek(fileInfo.getDownloadLocation());
                    while ((len = inputStream.read(b)) != -1) {
                        raf.write(b, 0, len);
                        fileInfo.setDownloadLocation(fileInfo.getDownloadLocation() + len);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Logger.log(TAG, "run: excepiton");
            } finally {
                Logger.log(TAG, "run: exexs");
                try {
                    if (raf != null) {
                        raf.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    Logger.log(TAG, "run: exc");
                    e.printStackTrace();
                }
            }
        } else {
            // The intent is built once and reused for every progress broadcast of this run.
            Intent intent = new Intent();
            intent.putExtra("fileInfo", fileInfo);
            // Only this first broadcast depends on the action being set; saveProgress later
            // broadcasts whether or not it is.
            if (!TextUtils.isEmpty(downloadInfo.getAction())) {
                intent.setAction(downloadInfo.getAction());
                sendProgressBroadcast(intent);
            }
            if (fileInfo.getDownloadLocation() >= fileInfo.getSize()) {
                return;
            }
            RandomAccessFile raf = null;
            InputStream inputStream = null;
            try {
                raf = new RandomAccessFile(downloadInfo.getFile(), "rwd");
                Request request = new Request.Builder()
                        .addHeader("Connection", "Keep-Alive")
                        .addHeader("Range", "bytes=" + fileInfo.getDownloadLocation() + "-")
                        .url(downloadInfo.getUrl())
                        .build();
                Call call = httpClient.newCall(request);
                Response response = call.execute();
                ResponseBody body = response.body();
                if (response.code() == 200) {
                    // A whole-file reply ignores the Range header, so it is written from the start.
                    fileInfo.setDownloadLocation(0);
                }
                if (body != null && (response.code() == 200 || response.code() == 206)) {
                    inputStream = body.byteStream();
                    byte[] b = new byte[1024 * 8];
                    int len;
                    raf.seek(fileInfo.getDownloadLocation());
                    // uptimeMillis is a monotonic clock, so changing the wall clock does not
                    // affect how often saves happen.
                    long lastSaveTime = SystemClock.uptimeMillis();
                    while ((len = inputStream.read(b)) != -1) {
                        // The flag is checked after a chunk is read but before it is written, so
                        // that chunk is dropped and the saved offset still matches the file.
                        if (paused) {
                            paused = false;
                            saveProgress(intent);
                            break;
                        }
                        raf.write(b, 0, len);
                        fileInfo.setDownloadLocation(fileInfo.getDownloadLocation() + len);
                        // Example: if a chunk arrives every 100 ms, the offset is saved and
                        // broadcast about once every 20 chunks.
                        if (SystemClock.uptimeMillis() - lastSaveTime >= 2000) {
                            Logger.log(TAG, "run: ---------------");
                            lastSaveTime = SystemClock.uptimeMillis();
                            saveProgress(intent);
                        }
                    }
                    // Runs after the stream ends and also after a pause break, so a pause saves
                    // twice.
                    saveProgress(intent);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // After a failed connection or read, the last written offset is stored so a later
                // task can resume from it.
                saveProgress(intent);
                Logger.log(TAG, "run: excepiton");
            } finally {
                Logger.log(TAG, "run: exexs");
                try {
                    if (raf != null) {
                        raf.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    Logger.log(TAG, "run: exc");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores fileInfo and then broadcasts; it needs dbOperate, which only the two-argument
     * constructor sets.
     */
    public final void saveProgress(Intent intent) {
        dbOperate.saveFileInfo(fileInfo);
        sendProgressBroadcast(intent);
    }

    public final void sendProgressBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Takes effect when a running foreground download reads its next chunk; the background branch
     * never checks it.
     */
    public void pause() {
        paused = true;
    }

    /**
     * Only clears the flag; it does not restart a loop that has already stopped.
     */
    public void resume() {
        paused = false;
    }
}
