/*
 * Application subclass that adds its own startup steps to the work-thread setup inherited from
 * BaseApplication and keeps a static flag saying whether an app update check is wanted.
 */
package com.caldanor.icity.ib;

import app.account.ImageCache;

import android.content.Context;

import app.util.Logger;

import com.caldanor.icity.base.app.BaseApplication;

import app.config2.HttpRequest;

import app.prefs.SharedPrefsHelper;

public class IcityApplication extends BaseApplication {

    /**
     * Process-wide and not persisted, so it returns to false whenever the process restarts.
     */
    public static boolean isCheckUpdate = false;

    public static boolean getIsCheckUpdate() {
        return isCheckUpdate;
    }

    public static void setIsCheckUpdate(boolean checkAppUpdate) {
        isCheckUpdate = checkAppUpdate;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(){
        super.onCreate();

    }

    @Override
    public void initDelayWorkThread() {
        super.initDelayWorkThread();
    }

    @Override
    public void initWorkThread(){
        super.initWorkThread();
        // The database helper is set up first, then HttpRequest is initialized and given the
        // access token and tenant ID stored in shared preferences.
        ICityDbOperate.getInstance().initDb(instance);
        HttpRequest.getInstance().init();
        HttpRequest.getInstance().setAccessToken(SharedPrefsHelper.getInstance().getString("accessToken"));
        HttpRequest.getInstance().setTenantId(SharedPrefsHelper.getInstance().getString("tenantId"));
        ImageCache.initCache(instance);
        initJpush();
    }

    public final void initJpush(){
        Logger.d("BaseApplication", "IcityApplication:initJPUSH ");
        // 读取是否同意隐私协议,结果未使用
        SharedPrefsHelper.getInstance().getBoolean("privacy_Agree_5.2.7", false);
    }
}
