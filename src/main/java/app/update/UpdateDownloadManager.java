/*
 * Keeps one process-wide manager that tracks the latest download task and passes pause, resume and
 * file-path requests to it. startDownload builds a resumable task from the version data and
 * submits it to the shared download pool.
 */
package app.update;

import com.caldanor.comp_update.AppVersionBean;
import com.caldanor.comp_update.DownloadInfo;
import com.caldanor.comp_update.UpdateICityDbOperate;

import java.io.File;

/**
 * 下载管理类
 */

public class UpdateDownloadManager {

    public static UpdateDownloadManager instance;

    /**
     * Replaced on each startDownload call; an earlier task keeps running, but this manager can no
     * longer pause it.
     */
    public DownloadTask currentTask;

    public static UpdateDownloadManager getInstance() {
        if (instance == null) {
            synchronized (UpdateDownloadManager.class) {
                if (instance == null) {
                    instance = new UpdateDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until a download has been started.
     */
    public String getDownloadFilePath() {
        if (currentTask != null)
            return currentTask.getFilePath();
        return null;
    }

    public void pauseDownload() {
        if (currentTask != null)
            currentTask.pause();
    }

    public void resumeDownload() {
        if (currentTask != null)
            currentTask.resume();
    }


    /**
     * The action becomes the Intent action under which the task broadcasts its progress.
     */
    public void startDownload(AppVersionBean appVersionBean, String action) {
        DownloadInfo info = new DownloadInfo();
        info.setAction(action);
        info.setUrl(appVersionBean.downloadUrl);
        info.setFileSize(appVersionBean.fileSize);
        info.setFile(new File(appVersionBean.getApkSavePath()));
        currentTask = new DownloadTask(info, UpdateICityDbOperate.getInstance());
        DownloadExecutor.getExecutor().submit(currentTask);
    }
}
