/*
 * Presents a web-view screen. Each network method sends one token-bearing POST to the backend,
 * observes the string response on the Android main thread, and reports to the view through a
 * matching callback. A response counts as success only when its code field equals "0000"; any
 * other code, and any error, produces the failure form of that callback. Besides these requests,
 * it builds the common user and app payload for web pages and posts messages through the view's
 * bridge web view. The view is the only instance state, and every handler reports to it.
 */
package web.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import io.reactivex.functions.Consumer;
import app.share.ShareContract;
import app.util.JsonUtils;
import app.util.Logger;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.base.bean.AuthUserInfoBean;
import com.caldanor.icity.base.bean.UserInfoBean;
import com.caldanor.icity.busiweb.model.ThirdAppInfoBean;
import com.caldanor.icity.ib.model.IcityBean;
import com.caldanor.icity.web.module.DataBean;
import com.caldanor.icity.web.module.LifeJSBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.config2.HttpRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WebViewPresenter implements ShareContract.Presenter {

    /**
     * Log tag used by Logger calls in this class.
     */
    public static final String TAG = "WebviewPresenter";

    public ShareContract.View view;
    public static final int REQUEST_CODE = 1101;
    public static final int PAGE_SIZE = 100;
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    public static final int MAX_CACHE_BYTES = 5 * 1024 * 1024;

    public WebViewPresenter(ShareContract.View view, int REQUEST_CODE) {
        // Every response and error handler below reports to this view.
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void setUrl(String appId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // appId is sent as a form parameter.
        map.put("appId", appId);
        new HttpRequest.PostRequest()
                .url("https://app.backend.example/icityapp/app.v.2.0/getThirdApplicationInfo")
                .withToken(true)
                .enableCache(true)
                .params(map)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Throws JSONException if the body isn't a JSON object.
                        JSONObject object = new JSONObject(s);
                        String code = object.optString("code");
                        // optString returns an empty string when code is absent, so a missing code
                        // takes the failure branch.
                        if (!code.equals("0000")) {
                            view.onGetThirdAppInfo(false, false, false, null);
                        } else {
                            JSONObject jsData = object.optJSONObject("data");
                            // The portrait field holds a JSON string, which is parsed separately
                            // into a ThirdAppInfoBean.
                            ThirdAppInfoBean portrait = JsonUtils.fromJson(jsData.optString("portrait"), ThirdAppInfoBean.class);
                            // optBoolean returns false for absent keys, so a missing flag reads as
                            // false.
                            view.onGetThirdAppInfo(jsData.optBoolean("isExist"), jsData.optBoolean("isPossibleToCollect"),
                                    jsData.optBoolean("isCollected"), portrait);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors report exactly like a non-success code: three false flags and no
                        // portrait.
                        view.onGetThirdAppInfo(false, false, false, null);
                    }
                });
    }

    @Override
    public void setAppIcon(String appId, final String isCollect) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("appId", appId);
        // isCollect is sent as given and echoed back in every callback, so the view knows which
        // action the result belongs to.
        map.put("isCollect", isCollect);
        new HttpRequest.PostRequest()
                .url("https://app.backend.example/icityapp/appUsr/collectOneApplication")
                .withToken(true)
                .enableCache(true)
                .params(map)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        JSONObject object = new JSONObject(response);
                        String code = object.optString("code");
                        // "0000" reports success with no message. "0002" reports the
                        // missing-parameter message. Any other code reports the generic
                        // request-failed, please-retry message. For example, code "0002" gives
                        // onCollectAppResult(false, isCollect, "缺少参数").
                        switch (code) {
                            case "0000":
                                view.onCollectAppResult(true, isCollect, null);
                                break;
                            default:
                                String msg;
                                if (code.equals("0002")) {
                                    msg = "缺少参数";
                                } else {
                                    msg = "请求失败，请重试";
                                }
                                view.onCollectAppResult(false, isCollect, msg);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike a failure code, an error carries a null message.
                        view.onCollectAppResult(false, isCollect, null);
                    }
                });
    }

    @Override
    public void setProgress(String extra, int appId) {

        JSONObject jsonObject = new JSONObject();
        try {
            // appId goes into a JSON body as a number, not as a form parameter.
            jsonObject.put("appId", appId);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(TAG, "getAppInfo: sth is wrong");
            view.onAppInfoGot(false, null);
        }
        // This request doesn't call enableCache, unlike the other requests in this class.
        new HttpRequest.PostRequest()
                .url("https://app.backend.example/icityapp/app.v.2.0/getAppInfoById")
                .withToken(true)
                .jsonBody(jsonObject)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Logs the whole response body at debug level.
                        Logger.debug(TAG, "getAppInfo: s=" + s);
                        JSONObject resolver = new JSONObject(s);
                        String state = resolver.optString("code");
                        if (TextUtils.equals(state, "0000")) {
                            IcityBean app = new IcityBean();
                            JSONObject jsData = resolver.optJSONObject("data");
                            int disable = jsData.optInt("disable");
                            Logger.debug(TAG, "accept: disable=" + disable);
                            // optInt gives 0 when disable is absent, so only an explicit 1 counts
                            // as disabled. A disabled app goes to onAppOutOfDate with its name,
                            // and onAppInfoGot is not called.
                            if (disable == 1) {
                                view.onAppOutOfDate(jsData.optString("name"));
                                return;
                            }
                            // Fields are copied one by one. Absent strings become empty strings
                            // and absent ints become 0.
                            app.setImgUrl(jsData.optString("imgUrl"));
                            app.setId(jsData.optInt("id"));
                            app.setType(jsData.optString("type"));
                            app.setGotoUrl(jsData.optString("gotoUrl"));
                            app.setLevel(jsData.optInt("level"));
                            app.setName(jsData.optString("name"));
                            app.setDescription(jsData.optString("description"));
                            app.setIsShare(jsData.optString("isShare"));
                            app.setShareUrl(jsData.optString("shareUrl"));
                            app.setContent(jsData.optString("content"));
                            // isSupportShortcut is always "0", whatever the response says.
                            app.isSupportShortcut = "0";
                            app.setSecurity(jsData.optString("security"));
                            app.isShowTopTitle = jsData.optString("isShowTopTitle");
                            app.appType = jsData.optString("appType");
                            view.onAppInfoGot(true, app);
                        } else {
                            view.onAppInfoGot(false, null);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logs the error message, then reports failure.
                        Logger.error(TAG, "getAppInfo: throwable=" + throwable.getMessage());
                        view.onAppInfoGot(false, null);
                    }
                });
    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public void setStatus(int id) {
        // Same pattern as setProgress: the id goes into a JSON body as appId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", id);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error(TAG, "getAppIcon: sth is wrong");
            view.onAppIconGot(false, "", "");
        }
        new HttpRequest.PostRequest()
                .url("https://app.backend.example/icityapp/innerInterface/getAppTitleAndImgById")
                .withToken(true)
                .jsonBody(jsonObject)
                .enableCache(true)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject resolver = new JSONObject(s);
                        // On success, the img and title fields go to the view; absent fields
                        // become empty strings.
                        if (TextUtils.equals(resolver.optString("code"), "0000")) {
                            JSONObject jsData = resolver.optJSONObject("data");
                            String url = jsData.optString("img");
                            String title = jsData.optString("title");
                            view.onAppIconGot(true, url, title);
                        } else {
                            // Failures report empty strings rather than nulls for the url and
                            // title.
                            view.onAppIconGot(false, "", "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onAppIconGot(false, "", "");
                    }
                });
    }

    public void sendToNative(String json) {
        // Passes the JSON text unchanged to the bridge manager's setCityCode.
        view.getBridgeWebView().getBridge2NativeManager().setCityCode(json);
    }

    @Override
    public void handleResponse(final String gotoUrl, final JSONObject extra) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // gotoUrl is sent as a form parameter.
        map.put("gotoUrl", gotoUrl);
        new HttpRequest.PostRequest()
                .url("https://app.backend.example/icityapp/app.v.2.0/getApplicationByGotoUrl")
                .withToken(true)
                .params(map)
                .enableCache(true)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject object = new JSONObject(s);
                        String code = object.optString("code");
                        switch (code) {
                            case "0000":
                                // optString returns the data value as text, so a JSON object here
                                // reaches the view as its serialized string.
                                String data = object.optString("data");
                                view.onGetApplicationInfo(data, extra);
                                break;
                            default:
                                // Every outcome passes extra through unchanged, with null data on
                                // failure or error.
                                view.onGetApplicationInfo(null, extra);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onGetApplicationInfo(null, extra);
                    }
                });
    }

    @Override
    public void parseAppInfo(JSONObject object, String naviGotoUrl) throws JSONException {

    }

    public final void dealWithCallBack(String url) throws JSONException {
        // Builds a message with empty reqid and type fields whose data object carries url under
        // state. For example, url "done" serializes as
        // {"reqid":"","type":"","data":{"state":"done"}}. The message is then sent to the page
        // through the bridge web view.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("reqid", "");
        jsonObject.put("type", "");
        JSONObject jsonData = new JSONObject();
        jsonData.put("state", url);
        jsonObject.put("data", jsonData);
        Logger.debug(TAG, "dealWithCallBack: " + jsonObject.toString());
        view.getBridgeWebView().sendToWeb(jsonObject.toString());
    }

    /**
     * Assembles the common payload for web pages. Its type is "common" and its reqid is empty. The
     * data part carries the current user's city code and state, fixed version and build strings,
     * the access token held by HttpRequest, and a face-check flag.
     */
    public LifeJSBean buildLifeJsBean() {
        LifeJSBean lifeJSBean = new LifeJSBean();
        lifeJSBean.setType("common");
        lifeJSBean.setReqid("");
        DataBean dataBean = new DataBean();
        UserInfoBean userInfoBean = BaseApplication.getUserInfo();
        dataBean.setCitycode(userInfoBean.getCityCode());
        dataBean.setVersion("1.1.6");
        dataBean.setState(userInfoBean.getStatue());
        dataBean.setBuild("14");
        dataBean.setToken(HttpRequest.getInstance().getAccessToken());
        // The flag is "1" only for an authenticated user whose info is an AuthUserInfoBean with
        // faceRealNameCheck set. A failed cast or any other exception falls back to "0", as does
        // an unauthenticated user.
        if (userInfoBean.isAuthenticate()) {
            try {
                dataBean.setFaceRealNameCheck(((AuthUserInfoBean) userInfoBean).faceRealNameCheck ? "1" : "0");
            } catch (Exception e) {
                dataBean.setFaceRealNameCheck("0");
            }
        } else {
            dataBean.setFaceRealNameCheck("0");
        }
        lifeJSBean.setData(dataBean);
        return lifeJSBean;
    }

}
