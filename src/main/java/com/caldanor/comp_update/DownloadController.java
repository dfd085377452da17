/*
 * Connects the update download to the screen and to the installer. The activity registers a local
 * broadcast receiver through onDownloadCompleted and removes it through moveDownloadToBackground.
 * Foreground broadcasts carry progress to UpdateAppActivity, while background broadcasts start
 * installation once the whole file is present. On Android O and later, installation first checks
 * the unknown-sources permission and, if it is missing, sends the user to the system settings
 * screen with request code 1212.
 */
package com.caldanor.comp_update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.update.UpdateCallback;
import app.update.UpdateDownloadManager;
import app.util.ApkInstallUtils;
import app.util.ToastUtils;

import com.caldanor.icity.ib.HintTitleDialog;

/**
 * @fileName：DownloadController
 * @description：app下载安装控制类，监听广播实时显示进度等
 */
public class DownloadController implements UpdateCallback {
    private static final String TAG = "DownloadTask";
    private FragmentActivity activity;
    private UpdateDownloadManager downloadManager;// 下载app
    /**
     * Highest download position forwarded so far; it starts at 0 and only grows.
     */
    private long lastDownloadLocation;
    /**
     * Set by the latest "download_on_background" broadcast; onActivityResult installs from its
     * file path.
     */
    private FileInfo fileInfo;

    public DownloadController(FragmentActivity activity) {
        this.activity = activity;
        this.downloadManager = UpdateDownloadManager.getInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1212 is the same code showInstallPermissionDialog uses when it opens the unknown-sources
        // settings screen.
        if (requestCode == 1212) {
            if (resultCode == FragmentActivity.RESULT_OK) {
                ApkInstallUtils.installApk(this.activity, fileInfo.getFilePath());
            } else {
                ToastUtils.getInstance().showTextMessage(activity, "权限授予失败！");
            }
        }
    }

    @Override
    public void onDownloadProgress(FileInfo fileInfo) {
        // Progress is shown only when the owning activity is the update screen; any other host
        // ignores it.
        if (activity instanceof UpdateAppActivity) {
            ((UpdateAppActivity) activity).updateProgress(fileInfo);
        }
    }

    @Override
    public void installNewApk(AppVersionBean versionBean) {
        ApkInstallUtils.installApk(this.activity, versionBean.getApkSavePath());
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("downloaded_install_now".equals(intent.getAction())) {
                FileInfo fileInfo = intent.getParcelableExtra("fileInfo");
                // Skips broadcasts whose position is lower than one already shown, so an older
                // broadcast arriving late cannot move the bar backwards. Equal positions still
                // pass.
                if (fileInfo.getDownloadLocation() >= lastDownloadLocation) {
                    onDownloadProgress(fileInfo);
                    lastDownloadLocation = fileInfo.getDownloadLocation();
                }
            } else if ("download_on_background".equals(intent.getAction())) {
                fileInfo = intent.getParcelableExtra("fileInfo");
                // Installs only when the downloaded position equals the total size, e.g. 7340032
                // of 7340032 bytes. Partial updates only refresh the stored fileInfo.
                if (fileInfo.getSize() == fileInfo.getDownloadLocation()) {
                    installApk(fileInfo);
                }
            }
        }
    };

    @Override
    public void pauseDownload() {
        downloadManager.pauseDownload();
    }

    @Override
    public void resumeDownload() {
        downloadManager.resumeDownload();
    }

    @Override
    public void moveDownloadToBackground() {
        // Unregisters the receiver, so no progress or background-complete broadcasts are handled
        // until onDownloadCompleted registers it again.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onDownloadCompleted() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("downloaded_install_now");
        filter.addAction("download_on_background");
        // Registration goes through LocalBroadcastManager, so only broadcasts sent in-process with
        // these two actions reach the receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(downloadReceiver, filter);
    }

    // 安装APK
    private void installApk(FileInfo fileInfo) {
        // Below Android O no runtime check is made, and the APK is installed directly from the
        // file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                ApkInstallUtils.installApk(activity, fileInfo.getFilePath());
            } else {
                showInstallPermissionDialog("安装应用需要打开安装未知来源应用权限，请去设置中开启权限");
            }
        } else {
            ApkInstallUtils.installApk(activity, fileInfo.getFilePath());
        }
    }

    /**
     * 权限提示
     */
    private void showInstallPermissionDialog(String content) {
        DialogFragment hintDialog = new HintTitleDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(content)
                .setHideNegative(true)
                .setPositiveButton(R.string.sure, new HintTitleDialog.ButtonListener() {
                    @Override
                    public void onButtonClick(HintTitleDialog dialog) {
                        dialog.dismiss();
                        // Points the settings screen at the package named in this string; the
                        // result returns to the activity under code 1212.
                        Uri packageUri = Uri.parse("package:cn.incredit.zsyx");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        activity.startActivityForResult(intent, 1212);
                    }
                })
                .setDialogWidth(activity.getResources().getDimensionPixelOffset(R.dimen.dp_530px))
                .setMessagePadding(R.dimen.dp_20px)
                .setPositivePadding(R.dimen.dp_30px)
                .setUseDefaultBackground(true)
                .build();
        // An exception thrown by show is printed instead of propagating to the caller.
        if (activity != null && activity.getSupportFragmentManager() != null) {
            try {
                hintDialog.show(activity.getSupportFragmentManager(), "HintDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转更新升级页面
     */
    public final void startUpdateActivity(String status, AppVersionBean versionBean) {
        // The status string picks the initial panel in UpdateAppActivity.updateViewVisibility, and
        // versionBean travels as a Parcelable extra under "update_content".
        Intent intent = new Intent(activity, UpdateAppActivity.class);
        intent.putExtra("update_status", status);
        intent.putExtra("update_content", versionBean);
        activity.startActivity(intent);
    }
}
