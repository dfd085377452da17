/*
 * Drives the main screen. Each HTTP method builds a POST, observes the result on the Android main
 * thread, and reports to the view or to shared preferences; every subscription goes into one
 * CompositeDisposable. start() runs only the update check, which compares the server build with a
 * fixed local build, checks any saved APK, and may issue a blocking HEAD request on an io thread
 * for the download size. getLocation stores the location that getCityList (with isLocation) and
 * reportFootprint later read, so it must succeed first. detachView nulls the view and the
 * composite, so no request may follow it.
 */
package app.main.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import app.util.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.fastjson.JSON;
import com.caldanor.comp_update.AppVersionBean;
import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.UserInfoBean;
import com.caldanor.icity.base.bean.UserLocationBean;
import com.caldanor.icity.ib.IcityApplication;
import com.caldanor.icity.icityapp.modules.main.model.HomeOpenCityBean;

import app.util.JsonUtils;

import app.config2.HttpRequest;

import app.location.LocationManager2;

import app.prefs.SharedPrefsHelper;

import app.main.contract.MainContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainPresenter implements MainContract.BasePresenter {
    public static final String TAG = "MainPresenter";
    /**
     * Set to null by detachView, which also disposes the subscriptions whose callbacks use it.
     */
    public MainContract.View view;
    /**
     * Null after detachView, so request methods may only be called before it.
     */
    public CompositeDisposable disposables;
    /**
     * Refreshed from BaseApplication in both getLocation callbacks before being changed.
     */
    public UserInfoBean userInfo;
    /**
     * Set only by a successful getLocation. getCityList with isLocation true and reportFootprint
     * both read it, so both need that call to have completed.
     */
    public UserLocationBean location;
    /**
     * Written by getCityList with the image of the open city whose code equals the user's city
     * code. It stays "" until a match is seen, and a null imgUrl is stored as "".
     */
    public String currentCityImg = "";
    /**
     * Written by getCityList only when called with isLocation true and the located city is found.
     */
    public String selectedCityImg = "";


    public MainPresenter(MainContract.View baseView) {
        this.disposables = new CompositeDisposable();
        this.view = baseView;
    }

    @Override
    public void getCityList(final boolean isLocation) {
        // Posts an empty JSON object to fetch the open cities; the response only updates the image
        // fields and the location, and nothing reaches the view.
        Disposable disposable = new HttpRequest.PostRequest().setLoading(true)
                .url("https://app.service.example/icityapp/appCity/getOpenSiteCityLstForSwitchSite.v.2.0")
                .jsonBody(new JSONObject())
                .post()
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        Logger.debug(TAG, "getCityList: " + response);
                        JSONObject jsonObject = new JSONObject(response);
                        // Any code other than "0000" leaves all fields unchanged.
                        if (TextUtils.equals("0000", jsonObject.optString("code"))) {
                            // The "open" entry of "data" is parsed as a list of groups, each
                            // holding its own list of cities, hence the nested loops.
                            List<HomeOpenCityBean> homeOpenCityBeans = JsonUtils
                                    .parseList(jsonObject.optJSONObject("data").getString("open"), HomeOpenCityBean.class);
                            for (int i = 0; i < homeOpenCityBeans.size(); i++) {
                                HomeOpenCityBean homeOpenCityBean = homeOpenCityBeans.get(i);
                                List<HomeOpenCityBean.CitysBean> citys = homeOpenCityBean.citys;
                                for (int j = 0; j < citys.size(); j++) {
                                    HomeOpenCityBean.CitysBean cityBean = citys.get(j);
                                    // Every city is checked, so if several share the user's code,
                                    // the last one's image wins.
                                    if (cityBean.code != null && cityBean.code.equals(BaseApplication.getUserInfo().getCityCode())) {
                                        currentCityImg = cityBean.imgUrl == null ? "" : cityBean.imgUrl;
                                    }
                                    // TextUtils.equals treats two nulls as equal. The code copied
                                    // back already matched, so in effect this sets the located
                                    // city's display name.
                                    if (isLocation && TextUtils.equals(cityBean.code, location.cityCode)) {
                                        location.cityName = cityBean.name;
                                        location.cityCode = cityBean.code;

                                        //存下当前城市的图
                                        selectedCityImg = cityBean.imgUrl == null ? "" : cityBean.imgUrl;
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are ignored, and the fields keep their earlier values.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 检测更新
     */
    @Override
    public void checkUpdate() {
        HttpRequest.PostRequest postRequest = new HttpRequest.PostRequest();
        postRequest.url("https://app.service.example/icityapp/mobileAppVersion/version.v.2.0");
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("os", "android");
        // Posts os=android with caching enabled and a single retry.
        postRequest.post().params(map)
                .setLoading(true)
                .enableCache(true)
                .retryCount(1);
        // The callback runs on the main thread. fetchContentLength() blocks, so it runs on an io
        // thread.
        Disposable disposable = postRequest.observe().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String response) throws Exception {
                JSONObject jsonObject = new JSONObject(response);
                // Every branch below records the outcome through saveUpdateFlag: true only for an
                // online build newer than the local one, false otherwise.
                if (TextUtils.equals("0000", jsonObject.optString("code"))) {
                    final AppVersionBean bean = JSON.parseObject(jsonObject.optString("data"), AppVersionBean.class);
                    if (bean != null) {
                        // The local build is fixed at 14, so a server build of 15 counts as new
                        // and 14 does not.
                        int localVersion = 14;
                        boolean isNewVersion = bean.getVerionBuild() > localVersion;
                        if (isNewVersion) {
                            // A newer build that is not online is treated as no update.
                            if (bean.isOnline) {
                                //存在新版本 // 存下新版本事实
                                saveUpdateFlag(true);


                                // If an APK is already saved, its size picks the dialog: isInstall
                                // is true only when the file has at least fileSize bytes. For
                                // example, 8 MB saved of 10 MB gives false, so it is downloaded
                                // again.
                                boolean exist = bean.isApkFileExits();
                                if (exist) {
                                    String savePath = bean.getApkSavePath();
                                    File file = new File(savePath);
                                    long length = file.length();
                                    if (length < bean.fileSize) {
                                        // 文件不完整，重新下载
                                        view.showUpdateDialog(true, false, bean);
                                    } else {
                                        view.showUpdateDialog(true, true, bean);
                                    }

                                } else {
                                    // Without a known fileSize, the size is looked up by a HEAD
                                    // request off the main thread before the dialog appears. The
                                    // dialog shows whatever the lookup returns.
                                    if (bean.fileSize <= 0) {
                                        disposables.add(Observable.fromCallable(new Callable<Long>() {
                                            @Override
                                            public Long call() throws Exception {
                                                return fetchContentLength(bean.downloadUrl);
                                            }
                                        }).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Long>() {
                                                    @Override
                                                    public void accept(Long size) throws Exception {
                                                        // fetchContentLength returns -1 when the header is
                                                        // missing and 0 on I/O failure, so only a real
                                                        // length replaces fileSize.
                                                        if (size > 0) {
                                                            bean.fileSize = size;
                                                        }
                                                        view.showUpdateDialog(true, false, bean);
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        // A failed lookup, such as a non-numeric
                                                        // Content-Length, still shows the dialog with
                                                        // isInstall false.
                                                        view.showUpdateDialog(true, false, bean);
                                                    }
                                                }));
                                    } else {
                                        view.showUpdateDialog(true, false, bean);
                                    }
                                }
                            } else {
                                //不存在新版本,存下新版本信息
                                saveUpdateFlag(false);
                            }
                        } else {
                            //不存在新版本  并且存下新版本信息
                            saveUpdateFlag(false);
                        }
                    } else {
                        //不存在新版本,存下新版本信息
                        saveUpdateFlag(false);
                    }
                } else {
                    //不存在新版本,存下新版本信息
                    saveUpdateFlag(false);
                }
            }
        }, new Consumer<Throwable>() {
            // A failed version request is recorded as no new version.
            @Override
            public void accept(Throwable throwable) throws Exception {
                //请求新版本异常,存下新版本信息
                saveUpdateFlag(false);

            }

        });
        disposables.add(disposable);
    }

    /**
     * Sends a synchronous HEAD request with a fresh OkHttpClient and blocks, so callers must run
     * it off the main thread. Returns the Content-Length value, -1 when the header is absent, or 0
     * on IOException.
     */
    public static long fetchContentLength(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .head() // 发送HEAD请求
                .build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            String header = response.header("Content-Length");
            // A NumberFormatException from parseLong is not caught here and propagates to the
            // caller.
            long contentLength = header != null ? Long.parseLong(header.trim()) : -1;
            response.close();
            return contentLength;
        } catch (IOException e) {
            // response is still null if execute itself threw.
            if (response != null) {
                response.close();
            }
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void getShortcuts() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("1", "1");
        Disposable disposable = new HttpRequest.PostRequest()
                .url("https://app.service.example/operation/app/get3DTouchItems")
                .post()
                .params(map)
                .setLoading(true)
                .observe()
                .map(new Function<String, JSONArray>() {
                    @Override
                    public JSONArray apply(@NonNull String s) throws Exception {
                        JSONObject jsonObject = new JSONObject(s);

                        // Only "0000" yields the data array. RxJava 2 signals a null returned from
                        // map as an error, so other codes, and a missing data array, reach the
                        // error consumer instead of onNext.
                        switch (jsonObject.optString("code")) {
                            case "0000":
                                // success;
                                return jsonObject.optJSONArray("data");
                            default:
                                return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONArray>() {
                    @Override
                    public void accept(JSONArray jsonArray) throws Exception {
                        view.onShortcutGot(jsonArray);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view gets null for every failure, so it cannot tell an error code
                        // from a network failure.
                        view.onShortcutGot(null);
                    }
                });

        disposables.add(disposable);
    }

    @Override
    public void getLocation() {
        Logger.debug(TAG, "getLocation: ========================");
        // No observeOn is applied, so these callbacks run on whatever thread the location stream
        // emits on.
        Disposable disposable = LocationManager2.getInstance()
                .requestLocation(view.getViewContext())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // The field is replaced first because reportFootprint, called just below,
                        // reads it.
                        location = new UserLocationBean(jsonObject);
                        userInfo = BaseApplication.getUserInfo();
                        Logger.debug(TAG, "realCityCode = "
                                + userInfo.getLastRealCityCode()
                                + " ; 定位城市 = " + location.cityCode
                                + " ; 用户是否登录 = " + userInfo.isLogin());
                        // The comparison uses the previously saved real city code, which is
                        // overwritten only further down. A footprint is therefore sent once per
                        // city change for logged-in users: with A saved and B located, B is
                        // reported.
                        if (!TextUtils.equals(userInfo.getLastRealCityCode(), location.cityCode) && userInfo.isLogin()) {
                            reportFootprint();
                        }
                        userInfo.setRealLocationBean(location);
                        // Stored as name,code; the failure path stores "0" under the same key.
                        SharedPrefsHelper.getInstance().putString("location_city_code", location.cityName + "," + location.cityCode);
                        userInfo.setLastRealCityCode(location.cityCode);
                        // Persists the user info only after both location fields are updated.
                        SharedPrefsHelper.getInstance().setUserInfo(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(TAG, "getLocation: ", throwable);
                        throwable.printStackTrace();
                        // The real location is cleared on the user info object, but unlike the
                        // success path, setUserInfo is not called.
                        userInfo = BaseApplication.getUserInfo();
                        userInfo.setRealLocationBean(null);
                        SharedPrefsHelper.getInstance().putString("location_city_code", "0");
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Every outcome of checkUpdate calls this. Besides storing whether an online newer version
     * exists, it marks the update check as done on IcityApplication.
     */
    public final void saveUpdateFlag(boolean isNew) {
        //存下新版本信息
        SharedPrefsHelper.getInstance().putBoolean("exist_new_version_app_online", isNew);
        IcityApplication.setIsCheckUpdate(true);
    }


    /**
     * 上报埋点
     */
    public final void reportFootprint() {
        // An empty city code sends nothing.
        if (location.cityCode.equals("")) return;
        ArrayMap<String, String> map = new ArrayMap<>();
        // custId is read from preferences as an int, so a missing value is sent as "-1".
        map.put("custId", SharedPrefsHelper.getInstance().getIntOrDefault("custId", -1) + "");
        map.put("cityCode", location.cityCode);
        // The footprint is sent without follow-up; both the result and any error are ignored.
        Disposable disposable = new HttpRequest.PostRequest()
                .setLoading(true)
                .url("https://app.service.example/usercenter/burialPoint/addCustFootPrint")
                .params(map)
                .post()
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void updateCurrentCityCode(String cityCode) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cityCode", cityCode);
        // The city code is sent without follow-up: no local state changes, and the view is not
        // told of the outcome.
        Disposable disposable = new HttpRequest
                .PostRequest()
                .url("https://app.service.example/usercenter/user/updateCurrentCityCode")
                .post()
                .params(map)
                .setLoading(true)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable ignored) throws Exception {

                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void start() {
        // Starting the presenter runs only the update check; location, city and shortcut requests
        // wait for explicit calls.
        checkUpdate();
    }

    @Override
    public Map<Class<? extends model.BaseModel>, model.BaseModel> getModelMap() {
        // Returns a fresh empty map on each call; this presenter keeps no models.
        return new HashMap<>();
    }

    @Override
    public void detachView() {
        view = null;
        // Disposing cancels pending callbacks so they do not reach the nulled view, and the null
        // check lets detachView run twice.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void checkNoticeState(String msgId) {
        HttpRequest.PostRequest postRequest = new HttpRequest.PostRequest();
        postRequest.url("https://app.service.example/message/notif/isMessageRecall");
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("msgId", msgId);
        postRequest.post().params(map)
                .setLoading(true);
        // The view always gets a boolean, either from handleNoticeState or from
        // onNoticeStateError.
        Disposable disposable = postRequest.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        handleNoticeState(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onNoticeStateError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    private void handleNoticeState(String body) throws Exception {
        JSONObject jsonObject = new JSONObject(body);
        if (jsonObject.optString("code").equals("0000")) {
            // optBoolean gives false when data is missing or not a boolean, which the view cannot
            // tell apart from a server false.
            boolean readed = jsonObject.optBoolean("data");
            view.onCheckNoticeStateResult(readed);
        } else {
            view.onCheckNoticeStateResult(false);
        }

    }

    private void onNoticeStateError(Throwable throwable) throws Exception {
        // Request errors report false, the same as non-success codes.
        view.onCheckNoticeStateResult(false);
    }
}
