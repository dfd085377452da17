/*
 * Holds process-wide static handles (the current activities, the preference helper and the
 * application itself) and runs startup work. onCreate stores the instance and finds this process's
 * name by matching its pid in ActivityManager's running list. Only the process whose name equals
 * the constant checked there calls init. init starts MMKV, fetches the SharedPrefsHelper singleton
 * and schedules two RxJava jobs: one runs at once on an io thread, the other after three seconds
 * on the main thread. It then initializes MessageUtils. getUserInfo reads through spHelper, so it
 * depends on init having run in the same process.
 */
package com.caldanor.icity.base.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import app.util.PathUtils;
import app.util.Logger;

import com.caldanor.icity.base.bean.UserInfoBean;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import message.MessageUtils;

import app.lifecycle.ActivityLifecycleTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.prefs.SharedPrefsHelper;


/**
 * 整个项目的基础Application
 */
public class BaseApplication extends Application {

    public static final String TAG = "BaseApplication";

    /**
     * Assigned only in init, so it stays null in any process where onCreate skipped init;
     * getUserInfo called there throws NullPointerException.
     */
    public static SharedPrefsHelper spHelper;

    /**
     * Static, so the last Activity passed to setActivity stays visible app-wide; nothing in this
     * class sets it otherwise.
     */
    public static Activity activity;

    public static AppCompatActivity currentAppCompatActivity;

    /**
     * Assigned at the top of onCreate, before super.onCreate, so getInstance returns null until
     * the framework has created the application.
     */
    public static BaseApplication instance;

    /**
     * 获取当前Activity
     *
     * @return 当前Activity
     */
    public static Activity getActivity() {
        return activity;
    }

    /**
     * Unlike getActivity, asks the ActivityLifecycleTracker singleton for its top activity instead
     * of reading the field that setActivity stores.
     */
    public static Activity getTopActivity() {
        return ActivityLifecycleTracker.getInstance().getTopActivity();
    }

    /**
     * 获取用户数据，未登录时是UnLoginUserInfoBean，登录后是LoginUserInfoBean，实名时是AuthUserInfoBean，
     * 需要用instance判断，建议在内部执行instance判断。
     *
     * @return UserInfoBean
     */
    public static UserInfoBean getUserInfo() {
        // Precondition: init must already have run in this process, or spHelper is null.
        return spHelper.getUserInfo();
    }

    /**
     * 获取当前AppCompatActivity
     *
     * @return 当前AppCompatActivity
     */
    public static AppCompatActivity getCurrentAppCompatActivity() {
        return currentAppCompatActivity;
    }

    /**
     * 获取单例
     *
     * @return BaseApplication
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * 获取SharedPrefsHelper的单例
     *
     * @return SharedPrefsHelper的单例
     */
    public static SharedPrefsHelper getmSpHelper() {
        return spHelper;
    }

    /**
     * Success consumer of the delayed stream; because startDelayWorkThread observes on
     * AndroidSchedulers.mainThread, the initDelayWorkThread hook runs on the main thread.
     */
    private void runDelayWork(String msg) throws Exception {
        initDelayWorkThread();
    }

    /**
     * Logs only the throwable's message, not its stack trace.
     */
    public static void logDelayError(Throwable it) throws Exception {
        Logger.error(TAG, it.getMessage());
    }

    /**
     * Runs on an io thread, since startWorkThread subscribes on Schedulers.io with no observeOn;
     * PathUtils.init is called before the initWorkThread hook, so overriding hooks run after the
     * paths are set up.
     */
    private void runWork(String msg) throws Exception {
        PathUtils.init(this);
        initWorkThread();
    }

    public static void logWorkError(Throwable it) throws Exception {
        Logger.error(TAG, it.getMessage());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files once the base context is attached, before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * 初始化数据，3秒延迟
     */
    public final void startDelayWorkThread() {
        // A single value is emitted, held three seconds by delay, then handed to the main thread;
        // init does not wait for it.
        Observable.just("DelayWorkThread").delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::runDelayWork, BaseApplication::logDelayError);
    }

    /**
     * Walks the running processes until one's pid equals this process's pid; returns null when
     * none matches, and onCreate then skips init.
     */
    public final String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
            if (procInfo.pid == pid) return procInfo.processName;
        }
        return null;
    }

    /**
     * 即时初始化数据
     */
    @SuppressLint("CheckResult")
    public final void startWorkThread() {
        // With no observeOn, runWork and logWorkError both run on the io thread; init returns
        // without waiting.
        Observable.just("WorkThread").subscribeOn(Schedulers.io()).subscribe(this::runWork, BaseApplication::logWorkError);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Pins the font scale to 1.0: for example, a system scale of 1.3 is reset, so sp-sized
        // text ignores the user's font-size setting. The change is written back through
        // updateConfiguration; once the scale reads 1.0, later calls skip the update.
        if (configuration.fontScale != 1.0f) {
            //非默认值
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 如果在数据初始化期间千万不要进行耗时操作
     */
    public void init() {
        // MMKV.initialize returns its root directory, which is printed to standard output;
        // spHelper is assigned next, before either background job is scheduled.
        String rootDir = MMKV.initialize(this);//初始化MMKV
        System.out.println("mmkv root: " + rootDir);
        spHelper = SharedPrefsHelper.getInstance();
        // Both jobs are only scheduled here; MessageUtils.init below runs without waiting for
        // either of them.
        startWorkThread();
        startDelayWorkThread();

        MessageUtils.init(this);
    }

    /**
     * 3秒延迟
     */
    public void initDelayWorkThread() {
        Logger.info(TAG, "initDelayWorkThread");
    }

    public void initWorkThread() {
        Logger.info(TAG, "initWorkThread");
    }

    @Override
    public void onCreate() {
        instance=this;
        super.onCreate();
        String processName = getProcessName(this);
        Logger.debug(TAG, "onCreate: " + processName);
        // Only the process with this exact name initializes MMKV, spHelper, the jobs and
        // MessageUtils; every other process of the app skips all of it.
        if (processName != null && TextUtils.equals(processName, "cn.incredit.zsyx")) {
            init();
        }
    }

    /**
     * 设置当前Activity
     *
     * @param activity 当前Activity
     */
    public void setActivity(Activity activity) {
        // Writes the static field, so the value is shared across the app until the next call
        // replaces it.
        BaseApplication.activity = activity;
    }

    /**
     * 设置当前AppCompatActivity
     *
     * @param appCompatActivity 当前AppCompatActivity
     */
    public void setCurrentAppCompatActivity(AppCompatActivity appCompatActivity) {
        BaseApplication.currentAppCompatActivity = appCompatActivity;
    }
}
