/*
 * Runs on the UI thread and asks for permissions with request code 100. The location set is asked
 * for when isFirst is true, and the full reminder set otherwise; results come back to
 * PermissionRemindActivity.onRequestPermissionsResult.
 */
package com.caldanor.icity.icityapp.modules.main.view;

import app.util.PermissionUtil;

import com.caldanor.icity.icityapp.modules.splash.view.SplashActivity;

public class PermissionRequestTask implements Runnable {
    public final PermissionRequestRunnable runnable;

    public PermissionRequestTask(PermissionRequestRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (this.runnable.isFirst) {
            PermissionUtil.requestPermissions(this.runnable.activity, 100, SplashActivity.REMIND_PERMISSIONS_LOCATION);
        } else {
            PermissionUtil.requestPermissions(this.runnable.activity, 100, SplashActivity.REMIND_PERMISSIONS);
        }
    }
}
