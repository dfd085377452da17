/*
 * Delayed job that holds the remind activity and its "first" flag, and posts a
 * PermissionRequestTask to the activity's UI thread.
 */
package com.caldanor.icity.icityapp.modules.main.view;

public class PermissionRequestRunnable implements Runnable {
    public final PermissionRemindActivity activity;
    public final boolean isFirst;

    public PermissionRequestRunnable(PermissionRemindActivity activity, boolean isFirst) {
        this.activity = activity;
        this.isFirst = isFirst;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PermissionRequestTask(this));
    }
}
