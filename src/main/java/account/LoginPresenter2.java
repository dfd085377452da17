/*
 * Presenter for a phone and verification-code login flow: each method sends one request and
 * reports the outcome to the view through the HomeContract.HomeView callbacks. Requests come
 * either from the UserApiImpl singleton or from an HttpRequest.PostRequest built inline. Every
 * stream switches to the Android main thread before its consumers run, so view calls happen on the
 * UI thread. Each response is parsed as JSON, and its "code" string chooses between a success
 * call, the server's "message", or a fixed fallback text. All subscriptions share one
 * CompositeDisposable, which detachView clears. submitHomeForm chains into refreshHome once it has
 * saved the token.
 */
package account;

import app.account.LoginUtil;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import app.main.contract.HomeContract;
import app.config2.HttpRequest;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Both fields are public and non-final, so they can be reassigned after construction; every
 * callback reads view when a response is delivered, not when the request is sent.
 */
public class LoginPresenter2 implements HomeContract.HomePresenter {
    public HomeContract.HomeView view;
    public UserApiImpl api;
    /**
     * Holds every subscription this presenter starts, so a single clear in detachView stops
     * pending responses from reaching the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoginPresenter2(HomeContract.HomeView view) {
        this.view = view;
        // The API object is fetched once from the singleton and reused for every request that goes
        // through UserApiImpl.
        this.api = UserApiImpl.getInstance();
    }

    @Override
    public void refreshHome() {
        // The user-info stream already emits a JSONObject, so no parsing is needed here; only the
        // code "200" counts as success.
        disposables.add(api.getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                String code = jsonObject.optString("code");
                switch (code) {
                    case "200":
                        // The full response object goes to LoginUtil.doLogin before the view is
                        // notified, so showHomeUpdate(true, ...) runs only after doLogin returns
                        // without throwing.
                        LoginUtil.getInstance().doLogin(null, jsonObject, false, null);
                        view.showHomeUpdate(true, "", "登录成功");
                        break;
                    default:
                        // The code is appended in brackets: a response with code "401" gives a
                        // message ending in "[401]", and a missing code gives "[]" because
                        // optString returns "" for an absent key.
                        view.showHomeUpdate(false, "", "登录失败["+code+"]");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network failures and exceptions thrown by the success consumer both end here,
                // and this message carries no code.
                view.showHomeUpdate(false, "", "登录失败");
            }
        }));
    }

    @Override
    public void loadMoreHome() {
        // The response arrives as raw text. If it is malformed, new JSONObject throws, and RxJava
        // routes that exception to the error consumer below.
        disposables.add(api.getWalletVerifyCode().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                JSONObject result = new JSONObject(string);
                String code = result.optString("code");
                String message = result.optString("message");
                // Only the codes listed below call the view. Any other code, including an empty
                // one, ends without any showHomeList call.
                switch (code) {
                    // For these three codes the server's own message is shown; for "0001" a fixed
                    // text replaces it.
                    case "0003":
                    case "2209":
                    case "2210":
                        view.showHomeList(false, message);
                        break;
                    case "0001":
                        view.showHomeList(false, "人气太旺了，请重试");
                        break;
                    case "0000":
                        view.showHomeList(true, null);
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showHomeList(false, "人气太旺了，请重试");
            }
        }));
    }

    @Override
    public void loadHomeDetail(final String mobile, final String verifyCode) {
        // The view is notified before the request is built, so this call always precedes the
        // result callback.
        view.showHomeEmpty();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);
        HttpRequest.PostRequest request = new HttpRequest.PostRequest();
        // The builder settings are passed through as they stand: POST, token attached, encryption
        // type 1, one retry. Only mobile and verifyCode are sent.
        request.url("https://app.service.example/usercenter/user/checkVerificationCode.v.2.0")
                .post()
                .params(params)
                .withToken(true)
                .encryptType(1)
                .retryCount(1);
        disposables.add(request.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                JSONObject result = new JSONObject(string);
                String code = result.optString("code");
                String message = result.optString("message");
                // Success passes the entered verifyCode back in the third argument. Every failure,
                // listed or default, puts the server message in that same slot instead.
                switch (code) {
                    case "0000":
                        view.showHomeDetail(true, mobile, verifyCode);
                        break;
                    case "2202":
                    case "2205":
                    case "2206":
                    case "2208":
                    case "2213":
                        view.showHomeDetail(false, mobile, message);
                        break;
                    default:
                        view.showHomeDetail(false, mobile, message);
                }
                // On the success path hideHomeLoading runs after the result is shown. On the error
                // path it runs first, and that path also covers a parse failure that skips this
                // line.
                view.hideHomeLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideHomeLoading();
                view.showHomeDetail(false, mobile, "验证码错误");
            }
        }));
    }

    @Override
    public void saveHomeFilter(final ArrayMap<String, String> params) {
        // The caller's params map is posted unchanged with a token. Unlike the other two inline
        // requests, no encryption type or retry count is set.
        disposables.add(new HttpRequest.PostRequest()
                .withToken(true)
                .url("https://app.service.example/usercenter/wechat/bind")
                .params(params)
                .post()
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                JSONObject result = new JSONObject(string);
                String code = result.optString("code");
                switch (code) {
                    case "0000":
                        // Success hands the response to doLogin with "" as the last argument,
                        // where refreshHome passes null, and then reports success with an empty
                        // message.
                        LoginUtil.getInstance().doLogin(null, result, false, "");
                        view.showHomeError(true, "");
                        break;
                    case "2001":
                    case "2202":
                    case "2205":
                    case "2206":
                    case "2208":
                    case "2213":
                    case "2401":
                    case "2402":
                    case "2403":
                        // Every listed code shows the server's message field; a missing message
                        // shows "".
                        view.showHomeError(false, result.optString("message"));
                        break;
                    case "6003":
                        // For "6003" the "data" field is read as a string and passed, together
                        // with the original params, to showHomeBanners instead of any error
                        // callback.
                        String interfaceName = result.optString("data");
                        view.showHomeBanners(interfaceName, params);
                        break;
                    default:
                        view.showHomeError(false, "登录失败");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showHomeError(false, "登录失败");
            }
        }));
    }

    @Override
    public void submitHomeAction(final String type, String value, String mobile) {
        // The arguments go to getNewPhoneVerifyCode in the order value, type, mobile, which is not
        // the order of this method's parameters.
        disposables.add(api.getNewPhoneVerifyCode(value, type, mobile).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                JSONObject result = new JSONObject(string);
                String code = result.optString("code");
                String message = result.optString("message");
                switch (code) {
                    case "0000":
                        view.showHomeNotice(true, "验证码发送成功");
                        break;
                    case "2201":
                    case "2002":
                    case "2401":
                    case "2404":
                    case "2209":
                    case "2210":
                    case "2001":
                    case "2608":
                    case "2204":
                    case "2609":
                        // These ten codes show the server's message. Any other code, and any
                        // error, falls back to the same fixed retry text.
                        view.showHomeNotice(false, message);
                        break;
                    default:
                        view.showHomeNotice(false, "人气太旺了，请重试");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showHomeNotice(false, "人气太旺了，请重试");
            }
        }));
    }

    @Override
    public void submitHomeForm(String type, String value, String code, String number) {
        // Only type, value and number are sent. Inside the consumer the local response code
        // shadows this method's code parameter, so the switch reads the server's code.
        disposables.add(api.phoneLogin(type, value, number)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                JSONObject result = new JSONObject(string);
                String code = result.optString("code");
                switch (code) {
                    case "200":
                        JSONObject data = result.optJSONObject("data");
                        // optString yields "" for a missing key, so an absent token or tenant is
                        // saved as an empty string.
                        String accessToken = data.optString("access_token");
                        String tenantId = data.optString("tenant_id");
                        data.optString("expires_in");
                        // Store the token, then load the login result with it
                        HttpRequest.getInstance().saveToken(accessToken, tenantId);
                        // The outcome reaches the view through refreshHome's showHomeUpdate, not
                        // from this consumer. That call adds a second subscription to disposables,
                        // so clearing it cancels either stage.
                        LoginPresenter2.this.refreshHome();
                        break;
                    default:
                        view.showHomeUpdate(false, "", "登录失败");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showHomeUpdate(false, "", "登录失败");
            }
        }));
    }

    @Override
    public void checkHomeItem(String mobile, String verifyCode, String password) {
        disposables.add(api.checkUserIsNew(mobile, verifyCode, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                JSONObject result = new JSONObject(string);
                String code = result.optString("code");
                switch (code) {
                    // "0000" and "2404" both count as success with an empty message. "2002" also
                    // passes true, but with a text telling the user to log in directly.
                    case "0000":
                    case "2404":
                        view.showHomeState(true, "");
                        break;
                    case "2002":
                        view.showHomeState(true, "用户已存在，请直接登录");
                        break;
                    case "2202":
                    case "2206":
                    case "2205":
                    case "2208":
                    case "2213":
                    case "2401":
                    case "2204":
                        view.showHomeState(false, result.optString("message"));
                        break;
                    default:
                        // The default case and the error consumer both show the same fixed
                        // message, whatever code came back.
                        view.showHomeState(false, "该手机号已注册");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showHomeState(false, "该手机号已注册");
            }
        }));
    }

    @Override
    public void openHomeItem(String id) {
        disposables.add(api.checkWalletVerifyCode(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                JSONObject result = new JSONObject(string);
                String code = result.optString("code");
                String message = result.optString("message");
                switch (code) {
                    // These three codes show the server's message; "0001" and "0002" show a fixed
                    // retry text instead.
                    case "0003":
                    case "2205":
                    case "2206":
                        view.showHomeMessage(false, message);
                        break;
                    case "0001":
                    case "0002":
                        view.showHomeMessage(false, "人气太旺了，请重试");
                        break;
                    // "0000" has no break and falls into default, which only breaks, so success
                    // still ends after one call; unlisted codes make no view call.
                    case "0000":
                        view.showHomeMessage(true, null);
                    default:
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showHomeMessage(false, "人气太旺了，请重试");
            }
        }));
    }

    @Override
    public void loadHomeList(String mobile, String type) {
        // The sendPhoneCode result uses HTTP-style codes ("200", "500") rather than the four-digit
        // codes used elsewhere in this class.
        disposables.add(api.sendPhoneCode(mobile, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                JSONObject result = new JSONObject(string);
                String code = result.optString("code");
                switch (code) {
                    case "200":
                        view.showHomeNotice(true, "验证码发送成功");
                        break;
                    case "500":
                        view.showHomeNotice(false, "用户不存在["+code+"]");
                        break;
                    default:
                        // The default message carries the code in brackets, while the error
                        // consumer below uses the same prefix without any code.
                        view.showHomeNotice(false, "人气太旺了["+code+"]");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showHomeNotice(false, "人气太旺了");
            }
        }));
    }

    @Override
    public void loadHomeCount(final String verifyCode) {
        // Only the verification code is sent. The request is configured exactly like the one in
        // loadHomeDetail, differing only in URL and parameters.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("verifyCode", verifyCode);
        HttpRequest.PostRequest request = new HttpRequest.PostRequest();
        request.url("https://app.service.example/usercenter/cancellation/cancellationByVerifyCode")
                .post()
                .params(params)
                .withToken(true)
                .encryptType(1)
                .retryCount(1);
        disposables.add(request.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                JSONObject result = new JSONObject(string);
                String code = result.optString("code");
                String message = result.optString("message");
                switch (code) {
                    case "0000":
                        view.showHomeCount(true, verifyCode);
                        break;
                    case "2202":
                    case "2205":
                    case "2206":
                    case "2208":
                    case "2213":
                        // TextUtils.isEmpty covers both null and "", so a missing message
                        // (optString gives "") falls back to the fixed text. The listed codes and
                        // the default case behave identically.
                        view.showHomeCount(false, !TextUtils.isEmpty(message) ? message : "人气太旺了，请重试");
                        break;
                    default:
                        view.showHomeCount(false, !TextUtils.isEmpty(message) ? message : "人气太旺了，请重试");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showHomeCount(false, "人气太旺了，请重试");
            }
        }));
    }

    @Override
    public void detachView() {
        // clear disposes every tracked subscription but keeps the container usable, so requests
        // issued after this call are still tracked.
        disposables.clear();
    }

    @Override
    public void release() {
    }
}
