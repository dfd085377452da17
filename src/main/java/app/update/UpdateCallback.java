/*
 * Declares the callbacks for an update flow: installing a new APK, pausing and resuming the
 * download, reporting progress, moving the download to the background, completion and activity
 * results. It also defines shared keys for passing update state and two action codes.
 */
package app.update;

import android.content.Intent;

import com.caldanor.comp_update.AppVersionBean;
import com.caldanor.comp_update.FileInfo;

public interface UpdateCallback {
    String KEY_UPDATE_STATUS = "update_status";
    String KEY_UPDATE_CONTENT = "update_content";
    String KEY_DISCOVERY_NEW_VERSION = "discovery_new_version";
    String KEY_INSTALL_NEW_APK = "install_new_apk";
    String KEY_SHOW_DOWNLOAD_PROGRESS = "show_download_progress";
    String KEY_DOWNLOAD_ON_BACKGROUND = "download_on_background";
    String KEY_DOWNLOADED_INSTALL_NOW = "downloaded_install_now";
    /**
     * The two action codes, 1 and 2, use separate bits.
     */
    int ACTION_SHOW = 0x0001;
    int ACTION_INSTALL = 0x0002;

    void installNewApk(AppVersionBean versionBean);

    void pauseDownload();

    void resumeDownload();

    void onDownloadProgress(FileInfo info);

    void moveDownloadToBackground();

    void onDownloadCompleted();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
