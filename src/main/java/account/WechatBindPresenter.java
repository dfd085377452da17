/*
 * Drives a bind-and-login flow using the list-presenter contract's methods as account calls.
 * searchList posts the device token, an openId and a code to wechat/isNeedBind. sortList logs in
 * through UserApiImpl.login, and loadListItem sends a phone code. filterList and loadListPage post
 * caller-supplied maps to wechat/oneClickBind and wechat/bind. Each handler treats code "0000" as
 * success and then passes the full response JSON to LoginUtil.doLogin with a null context. Results
 * reach the view on the main thread through showListResult, showListState or showListError.
 */
package account;

import app.account.LoginUtil;

import android.annotation.SuppressLint;

import androidx.collection.ArrayMap;

import io.reactivex.functions.Consumer;

import app.main.contract.ListContract;

import org.json.JSONObject;

import app.config2.HttpRequest;

import app.prefs.SharedPrefsHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WechatBindPresenter implements ListContract.ListPresenter {

    private ListContract.ListView view;
    private UserApiImpl api;

    public WechatBindPresenter(ListContract.ListView view) {
        this.view = view;
        api = UserApiImpl.getInstance();
    }

    @Override
    public void detachView() {

    }

    @Override
    public void searchList(String phoneNo, String canTokenCheck) {
        // phoneNo is sent as openId and canTokenCheck as verifyCode, alongside the stored
        // DEVICE_ID.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("deviceToken", SharedPrefsHelper.getInstance().getString("DEVICE_ID"));
        paramsMap.put("openId", phoneNo);
        paramsMap.put("verifyCode", canTokenCheck);
        new HttpRequest.PostRequest()
                .withToken(true)
                .url("https://app.service.example/usercenter/wechat/isNeedBind")
                .params(paramsMap)
                .post()
                .asJson()
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // A missing "code" gives "", which falls through to the default failure
                        // message.
                        String resultCode = jsonObject.optString("code");
                        switch (resultCode) {
                            case "0000":
                                JSONObject responseJson = jsonObject.optJSONObject("data");
                                // When "0000" arrives without a data object, the handler breaks
                                // without calling the view, so no result is shown.
                                if (responseJson == null) {
                                    break;
                                }
                                // The whole response, not just its data object, is passed to
                                // doLogin with a null context.
                                LoginUtil.getInstance().doLogin(null, jsonObject, false, null);
                                view.showListResult(true, "登录成功");
                                break;
                            //服务端错误，直接显示返回信息
                            case "2001":
                            case "2202":
                            case "2205":
                            case "2206":
                            case "2208":
                            case "2213":
                            case "2401":
                            case "2402":
                            case "2403":
                                // These error codes show the server message whether or not data
                                // is present.
                                responseJson = jsonObject.optJSONObject("data");
                                if (responseJson == null) {
                                    view.showListResult(false, jsonObject.optString("message"));
                                    break;
                                }
                                view.showListResult(false, jsonObject.optString("message"));
                                break;
                            // Code 2008 shows a fixed text instead of the server's message.
                            case "2008":
                                view.showListResult(false, "用户注销中");
                                break;
                            // Any code not listed, including an empty one, shows the generic
                            // failure text.
                            default:
                                view.showListResult(false, "登录失败");
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showListResult(false, "登录失败");
                    }
                });
    }

    @Override
    public void sortList(String phoneNo, String canTokenCheck, String type) {
        // phoneNo goes in as the user name, canTokenCheck as the password and type as the key
        // argument of UserApiImpl.login.
        api.login(phoneNo, canTokenCheck, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        String resultCode = jsonObject.optString("code");
                        switch (resultCode) {
                            case "0000":
                                // Unlike searchList, this branch does not check for a data object
                                // before calling doLogin.
                                LoginUtil.getInstance().doLogin(null, jsonObject, false, null);
                                view.showListResult(true, "登录成功");
                                break;
                            //服务端错误，直接显示返回信息
                            case "2001":
                            case "2202":
                            case "2205":
                            case "2206":
                            case "2208":
                            case "2213":
                            case "2401":
                            case "2402":
                            case "2403":
                                view.showListResult(false, jsonObject.optString("message"));
                                break;
                            case "2008":
                                view.showListResult(false, "用户注销中");
                                break;
                            default:
                                view.showListResult(false, "登录失败");
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showListResult(false, "登录失败");
                    }
                });
    }

    @Override
    public void start() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadListItem(String phoneNo, String verifyCode) {
        // verifyCode is passed as the sendMode argument of sendPhoneCode.
        api.sendPhoneCode(phoneNo, verifyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // A body that is not valid JSON throws here. RxJava then routes that error
                        // to the error consumer below, which shows the generic "人气太旺了".
                        JSONObject jsonObject = new JSONObject(s);
                        String resultCode = jsonObject.optString("code");
                        switch (resultCode) {
                            case "0000":
                                view.showListState(true, "验证码发送成功");
                                break;
                            //服务端错误，直接显示返回信息
                            case "2001":
                            case "2201":
                            case "2204":
                            case "2209":
                            case "2210":
                            case "2401":
                            case "2404":
                            case "2609":
                                view.showListState(false, jsonObject.optString("message"));
                                break;
                            // Code 2608 shows a fixed text about SMS login being turned off, not
                            // the server message.
                            case "2608":
                                view.showListState(false, "该账户关闭了短信登录功能");
                                break;
                            default:
                                // Unlisted codes are appended to the text. For example, "9999"
                                // shows "人气太旺了[9999]".
                                view.showListState(false, "人气太旺了[" + resultCode + "]");
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showListState(false, "人气太旺了");
                    }
                });
    }

    @Override
    public void filterList(String s, ArrayMap<String, String> filter) {
        // The caller's map is changed in place. Any existing verifyCode entry is overwritten, and
        // that same map object is sent as the request parameters.
        filter.put("verifyCode", s);
        new HttpRequest.PostRequest()
                .withToken(true)
                .url("https://app.service.example/usercenter/wechat/oneClickBind")
                .params(filter)
                .post()
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        switch (code) {
                            case "0000":
                                // Unlike the other handlers, this one passes "" rather than null
                                // as doLogin's last argument.
                                LoginUtil.getInstance().doLogin(null, jsonObject, false, "");
                                // Success is reported through showListError with true and an empty
                                // message, so the view must check the flag rather than the method
                                // name.
                                view.showListError(true, "");
                                break;
                            default:
                                view.showListError(false, "登录失败");
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showListError(false, "登录失败");
                    }
                });
    }

    @Override
    public void loadListPage(String path, String fileType, ArrayMap<String, String> map) {
        // As in filterList, the caller's map is modified: fileType is stored under
        // verificationCode before the map is sent.
        map.put("verificationCode", fileType);
        new HttpRequest.PostRequest()
                .withToken(true)
                .url("https://app.service.example/usercenter/wechat/bind")
                .params(map)
                .post()
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        JSONObject jsonObject = new JSONObject(str);
                        String resultCode = jsonObject.optString("code");
                        // Codes other than "0000" and the listed server errors, including a
                        // missing code, show the generic failure text through showListError.
                        switch (resultCode) {
                            case "0000":
                                LoginUtil.getInstance().doLogin(null, jsonObject, false, "");
                                view.showListError(true, "");
                                break;
                            //服务端错误，直接显示返回信息
                            case "2001":
                            case "2202":
                            case "2205":
                            case "2206":
                            case "2208":
                            case "2213":
                            case "2401":
                            case "2402":
                            case "2403":
                                view.showListError(false, jsonObject.optString("message"));
                                break;
                            default:
                                view.showListError(false, "登录失败");
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showListError(false, "登录失败");
                    }
                });
    }
}
