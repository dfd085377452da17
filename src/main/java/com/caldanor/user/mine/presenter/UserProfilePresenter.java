/*
 * Handles two network actions for the user's own page, logging out and checking for an app update,
 * and reports each outcome to the MineContract.View given to the constructor. Logout posts an
 * empty JSON body with a token and delivers a success flag and message on the main thread. The
 * update check posts the OS name, decodes an AppVersionBean and always ends in handleNewVersion,
 * which saves the flag and marks the check as done. Only for an online build above the threshold
 * does the view also get the bean, after its size has been taken from the saved APK file or from a
 * HEAD request.
 */
package com.caldanor.user.mine.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.config2.HttpRequest;
import app.prefs.SharedPrefsHelper;

import base.BaseContract;

import io.reactivex.functions.Consumer;

import com.alibaba.fastjson.JSON;
import com.caldanor.comp_update.AppVersionBean;
import com.caldanor.icity.ib.IcityApplication;

import contract.MineContract;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserProfilePresenter implements BaseContract.Presenter, MineContract.Presenter {
    public static final String TAG = "UserProfilePresenterImp";
    /**
     * Used by every callback below with no null check, so it must stay set while requests are in
     * flight.
     */
    public MineContract.View view;

    public UserProfilePresenter(MineContract.View view) {
        this.view = view;
    }

    /**
     * 退出登录
     */
    @Override
    public void logout() {
        JSONObject jsonObject = new JSONObject();
        // observeOn(mainThread) makes both consumers call the view on the UI thread.
        new HttpRequest.PostRequest().url("https://cloud.service.example/prod-api/auth/logout").post().jsonBody(jsonObject).encryptType(2).withToken(true).observe().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json = new JSONObject(s);
                String code = json.optString("code");
                // Success here is the string "200"; any other code, such as "401", gives the
                // message "人气太旺了[401]", and a missing code gives "人气太旺了[]" because optString
                // returns an empty string.
                if (code.equals("200")) {
                    view.onLoginCheckResult(true, "");
                } else {
                    view.onLoginCheckResult(false, "人气太旺了[" + code + "]");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Transport or parse failures give the same message without a bracketed code.
                view.onLoginCheckResult(false, "人气太旺了");
            }
        });
    }

    @Override
    public void checkVersion() {
        HttpRequest.PostRequest postRequest = new HttpRequest.PostRequest();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("os", "android");
        // Sends os=android with caching and one retry. No observeOn is applied, so the consumer
        // runs on whatever thread observe() delivers on, including the blocking HEAD request made
        // through getContentLength.
        postRequest.url("https://app.service.example/icityapp/mobileAppVersion/version.v.2.0").post().params(map).withToken(true).enableCache(true).retryCount(1);
        postRequest.observe().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json = new JSONObject(s);
                // This endpoint signals success with "0000", unlike the "200" used by logout.
                if (TextUtils.equals("0000", json.optString("code"))) {
                    AppVersionBean bean = JSON.parseObject(json.optString("data"), AppVersionBean.class);
                    if (null != bean) {
                        // Only builds above 14 count as new: a build of 15 goes on, while 14 or
                        // lower ends in handleNewVersion(false).
                        if (bean.getVerionBuild() > 14) {
                            // A newer build that is not marked online is handled like no update.
                            if (bean.isOnline) {
                                // This stores the flag; the call that carries the bean follows.
                                handleNewVersion(true);
                                if (bean.isApkFileExits()) {
                                    File dst = new File(bean.getApkSavePath());
                                    // Compares the file on disk with the expected size. With
                                    // fileSize 30,000,000 and 12,000,000 bytes saved, the second
                                    // argument is false; once the length reaches fileSize it is
                                    // true.
                                    if (dst.length() < bean.fileSize) {
                                        view.showUpdateDialog(true, false, bean);
                                    } else {
                                        view.showUpdateDialog(true, true, bean);
                                    }
                                } else {
                                    if (bean.fileSize <= 0) {
                                        // Runs only when the server sent no size. Only a positive
                                        // result is kept, so the -1 or 0 that getContentLength
                                        // returns for a failure leaves fileSize as sent.
                                        long fSize = getContentLength(bean.downloadUrl);
                                        if (fSize > 0) {
                                            bean.fileSize = fSize;
                                        }
                                    }
                                    // With no APK on disk, the second argument is always false
                                    // here.
                                    view.showUpdateDialog(true, false, bean);
                                }
                            } else {
                                handleNewVersion(false);
                            }
                        } else {
                            handleNewVersion(false);
                        }
                    } else {
                        handleNewVersion(false);
                    }
                } else {
                    handleNewVersion(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request ends like a negative answer, so the saved flag is cleared and
                // the check is still marked done.
                handleNewVersion(false);
            }
        });
    }

    /**
     * Reads the download size with a HEAD request; 0 on failure.
     */
    public static long getContentLength(String downloadUrl) {
        // Creates a new client on every call. execute() below blocks the calling thread until the
        // reply headers arrive.
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(downloadUrl).head().build();
        Response response = null;
        try {
            response = httpClient.newCall(request).execute();
            // A HEAD reply has no body, so the Content-Length header is read; -1 when it is
            // missing, so callers must treat any value at or below 0 as unknown.
            String header = response.header("Content-Length");
            long length = header != null ? Long.parseLong(header.trim()) : -1;
            response.close();
            return length;
        } catch (IOException e) {
            // response is still null when execute() itself threw.
            if (response != null) {
                response.close();
            }
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDetach() {

    }

    /**
     * Stores the flag, marks the update check as done, and without a new version gives the view a
     * dialog call with no bean.
     */
    public final void handleNewVersion(boolean isNewVersion) {
        // Overwritten on each check, so a later negative or failed check clears an earlier true.
        SharedPrefsHelper.getInstance().putBoolean("exist_new_version_app_online", isNewVersion);
        // Reached on every path, success or failure.
        IcityApplication.setIsCheckUpdate(true);
        if (!isNewVersion) {
            view.showUpdateDialog(false, false, null);
        }
    }
}
