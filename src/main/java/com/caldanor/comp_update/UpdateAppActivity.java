/*
 * Drives the update screen through three panels: the new-version notice, the download progress and
 * the ready-to-install prompt, with the starting panel chosen by the "update_status" extra.
 * Downloads go through UpdateDownloadManager with an action name that decides which branch of
 * DownloadController's receiver handles the broadcasts. The receiver is registered in onStart and
 * removed in onStop, so progress reaches this screen only while it is visible. When the file on
 * disk reaches the expected size, the screen schedules installation, which on Android O and later
 * may first pass through the unknown-sources settings screen. A forced update hides every way to
 * dismiss the screen except a double back press that exits the app.
 */
package com.caldanor.comp_update;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.lifecycle.ActivityLifecycleTracker;
import app.prefs.SharedPrefsHelper;
import app.update.UpdateDownloadManager;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.ToastUtils;

import com.caldanor.icity.ib.HintTitleDialog;

import java.io.File;

/**
 * @fileName：UpdateAppActivity
 * @description：升级页面
 */
public class UpdateAppActivity extends FragmentActivity {

    /**
     * Request codes for permission prompts handled in onRequestPermissionsResult; each one leads
     * to a single follow-up: install, background download or foreground download.
     */
    private static final int REQUEST_CODE_INSTALL_PERMISSION = 1111;
    private static final int REQUEST_CODE_BACKGROUND_PERMISSION = 2222;
    private static final int REQUEST_CODE_DOWNLOAD_PERMISSION = 3333;
    /**
     * Must match the code used when opening the unknown-sources settings screen;
     * DownloadController uses 1212 for the same screen.
     */
    private static final int REQUEST_CODE_UNKNOWN_SOURCES = 1212;

    private AppVersionBean versionBean;// 应用更新对象
    /**
     * Set from versionBean only in the discovery and install panels. The progress panel and the
     * default branch reuse the last value, which starts as false.
     */
    private boolean forceUpdate;// 是否强制更新
    /**
     * Time of the last back press that showed the exit toast; it is 0 until the first such press,
     * so the first press always warns.
     */
    private long lastBackPressTime;// 上一次按返回键的时间

    private View discoveryNewVersionView;// 发现新版本布局
    private TextView newVersionContentText;// 新版本更新内容
    private TextView downloadAtOnceText;// 立即更新文本框
    private FrameLayout closeLayout;// 在后台更新布局

    private View downloadProgressView;// 下载apk布局
    private IndicatorProgressView downloadIndicator;// 下载进度布局
    private TextView hideDownloadText;// 隐藏apk下载提示文本框

    private View installAppView;// 下载完成安装新版本布局
    private TextView prepareInstallTitleText;// 准备安装新版本标题
    private TextView prepareInstallContentText;// 准备安装新版本内容
    private FrameLayout prepareInstallCancelLayout;// 取消安装app文本框

    /**
     * Runs the delayed install and is cleared in onDestroy, so a pending install does not fire
     * after the screen is gone.
     */
    private Handler mainHandler;

    private DownloadController downloadController;// 下载控制类

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_activity_update_app);

        // initView must come first because initData calls updateViewVisibility, which touches the
        // views found there.
        initView();
        initData();
        // A touch outside the window's bounds does not finish the activity.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        // The download receiver registered after this call is removed again in onStop, so
        // broadcasts sent while the screen is stopped are missed.
        super.onStart();
        // 注册下载广播
        downloadController.onDownloadCompleted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 注销下载广播
        downloadController.moveDownloadToBackground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainHandler != null) {
            // Passing null removes every pending runnable, including the delayed installApk posted
            // by updateProgress.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        // 更新上次显示版本更新的时间
        SharedPrefsHelper.getInstance().putLong("last_show_update_time", System.currentTimeMillis());
    }

    @Override// 处理界面结果
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UNKNOWN_SOURCES) {
            // On success this installs from versionBean's save path and closes the screen; on any
            // other result a toast is shown and the screen stays open.
            if (resultCode == RESULT_OK) {
                downloadController.installNewApk(versionBean);
                finish();
            } else {
                ToastUtils.getInstance().showTextMessage(this, "权限授予失败！");
            }
        }
    }

    @Override// 动态申请权限的结果
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_DOWNLOAD_PERMISSION) {
            // Walks the results in order and stops at the first denial; the action runs only when
            // the last index is reached with no denial. For example, [granted, denied] shows a
            // toast and [granted, granted] starts the download. An empty array does nothing.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    ToastUtils.getInstance().showTextMessage(this, "下载权限被拒绝！");
                    break;
                } else if (i == permissions.length - 1) {
                    // 授予了所有权限才能下载
                    downloadAndInstall();
                }
            }
        } else if (requestCode == REQUEST_CODE_BACKGROUND_PERMISSION) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    ToastUtils.getInstance().showTextMessage(this, "下载权限被拒绝！");
                    break;
                } else if (i == permissions.length - 1) {
                    // 授予了所有权限才能下载
                    downloadInBackground();
                }
            }
        }else if(requestCode == REQUEST_CODE_INSTALL_PERMISSION && grantResults.length > 0) {
            // Only the first result is checked; the length test in the condition above avoids
            // reading an empty array when the request was interrupted.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtils.getInstance().showTextMessage(this, "安装权限被拒绝！");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadController.installNewApk(versionBean);
                finish();
            }
        }
    }

    @Override// 若为强制更新，需按两次退出才能进行退出应用
    public void onBackPressed() {
        if (forceUpdate) {// 两次返回退出应用
            // Example: the first press finds a gap above 2000 ms, shows the toast and stores the
            // time. A second press 1500 ms later exits, while one 2500 ms later only warns again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.getInstance().showTextMessage(this, getString(R.string.update_exit_msg));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();

                // 关闭应用程序的其他Activity
                ActivityLifecycleTracker.getInstance().finishAllAndKill();
            }
        } else {
            super.onBackPressed();
        }
    }

    // 初始化布局
    private void initView() {
        discoveryNewVersionView = findViewById(R.id.dialog_discovery_new_version);
        downloadProgressView = findViewById(R.id.dialog_download_progress);
        installAppView = findViewById(R.id.dialog_install_app);

        // 新版本更新内容
        newVersionContentText = findViewById(R.id.tv_discovery_new_version_content);
        newVersionContentText.setMovementMethod(ScrollingMovementMethod.getInstance()); // 超出部分滚动显示
        // 下载安装app文本框
        downloadAtOnceText = findViewById(R.id.tv_discovery_new_version_download_at_once);
        downloadAtOnceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAndInstall();
            }
        });
        // 在后台更新文本框
        closeLayout = findViewById(R.id.fl_discovery_new_version_close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing policy reads as 0. Background download runs only for policy 0 or 1 and
                // only on WiFi; any other value, or mobile data, just closes the notice.
                int policy = SharedPrefsHelper.getInstance().getIntOrDefault("only_wifi_download_apk_on_background", 0);
                if ((policy == 0 || policy == 1)
                        && NetworkUtil.isWifiConnected(UpdateAppActivity.this)) {
                    // 只允许WiFi下后台更新时才开启后台更新
                    downloadInBackground();
                }

                // 关闭发现更新界面
                finish();
            }
        });

        // 隐藏更新下载界面
        hideDownloadText = findViewById(R.id.tv_hide_download_app_progress);
        hideDownloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 下载app数字指示器
        downloadIndicator = findViewById(R.id.pb_download_app);

        // 准备安装新版本标题
        prepareInstallTitleText = findViewById(R.id.tv_prepare_to_install_title);
        // 下载安装app内容
        prepareInstallContentText = findViewById(R.id.tv_prepare_to_install_content);
        prepareInstallContentText.setMovementMethod(ScrollingMovementMethod.getInstance()); // 超出部分滚动显示
        // 现在安装app文本框
        TextView installAppText = findViewById(R.id.tv_prepare_to_install_app);
        installAppText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installApk();
            }
        });
        // 稍后安装app文本框
        prepareInstallCancelLayout = findViewById(R.id.fl_prepare_to_install_app_cancel);
        prepareInstallCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    // 初始化升级实例
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String status = intent.getStringExtra("update_status");
            versionBean = intent.getParcelableExtra("update_content");
            updateViewVisibility(status);
        }

        // Created after the views so that onStart, which runs after onCreate, always finds it.
        downloadController = new DownloadController(this);
        mainHandler = new Handler(getMainLooper());
    }

    // 下载并安装app
    private void downloadAndInstall() {
        // A missing record or a size of 0 or less only shows the toast and starts nothing.
        if (versionBean != null && versionBean.fileSize > 0) {
            // This action routes progress broadcasts to the receiver branch that calls
            // updateProgress.
            UpdateDownloadManager.getInstance().startDownload(versionBean, "downloaded_install_now");
            updateViewVisibility("show_download_progress");
        } else {
            ToastUtils.getInstance().showTextMessage(this, "文件大小为空");
        }
    }

    // 安装APP
    private void installApk() {
        // Same permission check as DownloadController.installApk, but here a granted install also
        // closes the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                downloadController.installNewApk(versionBean);
                finish();
            } else {
                showUnknownSourcesDialog("安装应用需要打开安装未知来源应用权限，请去设置中开启权限");
            }
        } else {
            downloadController.installNewApk(versionBean);
            finish();
        }
    }

    // 后台下载APP
    private void downloadInBackground() {
        if (versionBean != null && versionBean.fileSize > 0) {
            // Broadcasts with this action install the APK when complete, but only while the
            // receiver is registered. The screen is not switched to the progress panel.
            UpdateDownloadManager.getInstance().startDownload(versionBean, "download_on_background");
        }
    }

    /**
     * 下载进度更新
     */
    public void updateProgress(FileInfo progress) {
        // The percentage is truncated toward 0, e.g. 3,670,016 of 7,340,032 bytes gives 50, and
        // 7,339,000 gives 99.
        final int i = (int)(progress.getDownloadLocation() * 100.0f / progress.getSize());
        downloadIndicator.setProgress(i);
        File mDownloadFile = new File(progress.getFilePath());
        Logger.d("DownloadTask", "mDownloadFile  " + mDownloadFile.length() + " downloadLocation " + progress.getDownloadLocation() + "::::onLine " + progress.getSize());
        // Completion is judged by the real file length on disk, not by the reported position; on a
        // match, installApk runs 1000 ms later on the main thread.
        if (progress.getSize() == mDownloadFile.length()) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    installApk();
                }
            }, 1000);
        }
    }

    /**
     * 设置不同状态下视图的显示隐藏
     */
    private void updateViewVisibility(String status) {
        // An unknown or null status falls to the last branch, which shows the notice panel without
        // filling its text or reading the force flag.
        if ("discovery_new_version".equals(status)) {
            discoveryNewVersionView.setVisibility(View.VISIBLE);
            downloadProgressView.setVisibility(View.GONE);
            installAppView.setVisibility(View.GONE);
            if (versionBean != null) {
                newVersionContentText.setText(versionBean.note);
                // Size label in MiB with two decimals, e.g. 5242880 bytes gives 5.00.
                downloadAtOnceText.setText("立即更新（" + String.format("%.2f", versionBean.fileSize / 1024.0 / 1024.0) + "M）");
                forceUpdate = versionBean.isForceUpdate();// 是否强制更新
                if (forceUpdate) {// 判断是否为强制更新
                    // Forced updates hide the close control, leaving the double back press as the
                    // only way out.
                    closeLayout.setVisibility(View.GONE);
                } else {
                    closeLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if ("install_new_apk".equals(status)) {
            discoveryNewVersionView.setVisibility(View.GONE);
            downloadProgressView.setVisibility(View.GONE);
            installAppView.setVisibility(View.VISIBLE);
            // This panel is reached only by status, and its title text is fixed.
            prepareInstallTitleText.setText("已在WIFI状态备好新版安装包");
            if (versionBean != null) {
                prepareInstallContentText.setText(versionBean.note);
                forceUpdate = versionBean.isForceUpdate();// 是否强制更新
                if (forceUpdate) {// 判断是否为强制更新
                    prepareInstallCancelLayout.setVisibility(View.GONE);
                } else {
                    prepareInstallCancelLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if ("show_download_progress".equals(status)) {
            discoveryNewVersionView.setVisibility(View.GONE);
            downloadProgressView.setVisibility(View.VISIBLE);
            installAppView.setVisibility(View.GONE);

            // Relies on forceUpdate having been set by an earlier discovery or install panel;
            // downloadAndInstall switches here from the discovery panel.
            if (forceUpdate) {// 判断是否为强制更新
                hideDownloadText.setVisibility(View.GONE);
            } else {
                hideDownloadText.setVisibility(View.VISIBLE);
            }
        } else {
            discoveryNewVersionView.setVisibility(View.VISIBLE);
            downloadProgressView.setVisibility(View.GONE);
            installAppView.setVisibility(View.GONE);

            if (forceUpdate) {// 判断是否为强制更新
                closeLayout.setVisibility(View.GONE);
            } else {
                closeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示未知来源应用权限提示
     */
    private void showUnknownSourcesDialog(String content) {
        new HintTitleDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setHideNegative(true)
                .setPositiveButton(R.string.sure, new HintTitleDialog.ButtonListener() {
                    @Override
                    public void onButtonClick(HintTitleDialog dialog) {
                        dialog.dismiss();
                        Uri packageUri = Uri.parse("package:cn.incredit.zsyx");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        // The settings result arrives in onActivityResult under
                        // REQUEST_CODE_UNKNOWN_SOURCES.
                        UpdateAppActivity.this.startActivityForResult(intent, REQUEST_CODE_UNKNOWN_SOURCES);
                    }
                })
                .setDialogWidth(getResources().getDimensionPixelOffset(R.dimen.dp_530px))
                .setMessagePadding(R.dimen.dp_20px)
                .setPositivePadding(R.dimen.dp_30px)
                .setUseDefaultBackground(true)
                .build()
                .show(getSupportFragmentManager(), "HintDialog");
    }

}
