/*
 * Implements UserApi by building a fresh HttpRequest.PostRequest for each call and returning its
 * Observable. observe() yields the raw body as a String, and asJson() yields a JSONObject. Most
 * calls send form parameters from an ArrayMap, while sendPhoneCode and phoneLogin send a
 * JSONObject body. Passwords for register, change and reset pass through RsaUtil.encryptRsa first.
 * login sends its password as given, with encryptType(2) set on the request. Some fields, such as
 * the device id, city code and custId, are read from SharedPrefsHelper at call time. Every request
 * is built withToken(true), and the class holds no per-call state.
 */
package account;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.util.RsaUtil;
import app.util.Logger;

import org.json.JSONObject;

import app.config2.HttpRequest;

import io.reactivex.Observable;

import app.prefs.SharedPrefsHelper;

public class UserApiImpl implements UserApi {

    /**
     * Eagerly created shared instance used by both presenters. The field is public and not final,
     * so getInstance returns whatever object is currently stored in it.
     */
    public static UserApiImpl instance = new UserApiImpl();

    public static UserApiImpl getInstance() {
        return instance;
    }

    //获取验证码
    @Override
    public Observable<String> sendPhoneCode(String phoneNum, String sendMode) {
        // If put throws, the error is only logged and the request is still sent with whatever the
        // body holds.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNum", phoneNum);
        } catch (Exception e) {
            Logger.error("ICITY", e.getMessage());
        }
        return new HttpRequest.PostRequest()
                .url("https://cloud.service.example/prod-api/auth/sendPhoneCode")
                .post()
                .encryptType(2)
                .jsonBody(jsonObject)
                .withToken(true)
                .observe();
    }

    @Override
    public Observable<JSONObject> getUserInfo() {
        // Used by LoginPresenter.refreshService right after a token has been passed to
        // HttpRequest.saveToken. The response is parsed to JSON.
        return new HttpRequest.PostRequest()
                .withToken(true)
                .url("https://cloud.service.example/prod-api/system/user/getInfo")
                .get()
                .asJson();
    }

    //注册
    @Override
    public Observable<String> registerByPassword(String mobile, String password) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("mobile", mobile);
        // The password is RSA-encrypted before it is sent, and the device token comes from the
        // stored DEVICE_ID preference.
        paramsMap.put("passWord", RsaUtil.encryptRsa(password));
        paramsMap.put("deviceToken", SharedPrefsHelper.getInstance().getString("DEVICE_ID"));
        // The city code is read from the user info stored in preferences when the call is made,
        // not when the instance is created.
        paramsMap.put("locationCityCode", SharedPrefsHelper.getInstance().getUserInfo().getRealCityCodeForUpLoad());
        return new HttpRequest.PostRequest()
                .url("https://app.service.example/usercenter/userV21/passWordRegister")
                .post()
                .params(paramsMap)
                .withToken(true)
                .observe();
    }

    //校验验证码是否正确
    @Override
    public Observable<String> checkVerificationCode(String mobile, String msgSendCode) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("verifyCode", msgSendCode);
        return new HttpRequest.PostRequest()
                .url("https://app.service.example/usercenter/user/checkVerificationCode.v.2.0")
                .post()
                .params(paramsMap)
                .withToken(true)
                .observe();
    }

    //修改密码
    @Override
    public Observable<String> changePassword(String oldPassword, String newPassword) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // An empty or null old password is sent as an empty string rather than being encrypted.
        // For example, a null oldPassword gives oldPassWord = "".
        if (!TextUtils.isEmpty(oldPassword)) {
            paramsMap.put("oldPassWord", RsaUtil.encryptRsa(oldPassword));
        }else {
            paramsMap.put("oldPassWord", "");
        }
        // The new password is always encrypted, with no empty check.
        paramsMap.put("newPassWord", RsaUtil.encryptRsa(newPassword));
        return new HttpRequest.PostRequest()
                .url("https://app.service.example/usercenter/user/changePassword.v.2.0")
                .post()
                .params(paramsMap)
                .withToken(true)
                .observe();
    }

    //类似登录的接口
    @Override
    public Observable<JSONObject> login(String userName, String password, @Nullable String key) {
        // Username and password go as form parameters with encryptType(2). The response is emitted
        // as a JSONObject for LoginPresenter.requestService and WechatBindPresenter.sortList.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("username", userName);
        paramsMap.put("password", password);
        return new HttpRequest.PostRequest()
                .url("https://cloud.service.example/prod-api/auth/login")
                .post()
                .encryptType(2)
                .params(paramsMap)
                .withToken(true)
                .asJson();
    }

    //获取钱包验证码
    @Override
    public Observable<String> getWalletVerifyCode() {
        // No parameters are added, so the request carries only what withToken(true) attaches.
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        return new HttpRequest.PostRequest()
                .url("https://app.service.example/finance/wallet/getVerifyCode")
                .post()
                .params(paramsMap)
                .withToken(true)
                .observe();
    }

    //increaseFootPrint
    @Override
    public Observable<String> addFootPrint() {
        String realCityCode = SharedPrefsHelper.getInstance().getUserInfo().getRealCityCodeForUpLoad();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // custId is read as an int that defaults to 0 and is then turned into text, so a missing
        // value is sent as "0".
        paramsMap.put("custId", SharedPrefsHelper.getInstance().getIntOrDefault("custId", 0) + "");
        paramsMap.put("cityCode", realCityCode);
        return new HttpRequest.PostRequest()
                .withToken(true)
                .url("https://app.service.example/usercenter/burialPoint/addCustFootPrint")
                .params(paramsMap)
                .post()
                .observe();
    }

    //获取新手机号验证码
    @Override
    public Observable<String> getNewPhoneVerifyCode(String originPhone, String newPhone, String scanResult) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("oldPhoneNo", originPhone);
        paramsMap.put("newPhoneNo", newPhone);
        // Without a scan result the request sends type "2" with an empty faceCheckKey. With one,
        // it sends type "1" and the scan result as faceCheckKey.
        if (TextUtils.isEmpty(scanResult)) {
            paramsMap.put("faceCheckKey", "");
            paramsMap.put("type", "2");
        } else {
            paramsMap.put("faceCheckKey", scanResult);
            paramsMap.put("type", "1");
        }
        return new HttpRequest.PostRequest()
                .url("https://app.service.example/usercenter/user/getMsgCodeForCheckNewPhoneNo")
                .post()
                .params(paramsMap)
                .withToken(true)
                .observe();
    }

    //重置密码
    @Override
    public Observable<String> resetPassword(String phoneNum, String newPassword) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("mobile", phoneNum);
        // As in registerByPassword, the new password is RSA-encrypted and the stored DEVICE_ID is
        // sent as deviceToken.
        paramsMap.put("passWord", RsaUtil.encryptRsa(newPassword));
        paramsMap.put("deviceToken", SharedPrefsHelper.getInstance().getString("DEVICE_ID"));
        return new HttpRequest.PostRequest()
                .url("https://app.service.example/usercenter/user/reSetPassword.v.2.0")
                .post()
                .params(paramsMap)
                .withToken(true)
                .observe();
    }

    //验证码登录
    @Override
    public Observable<String> phoneLogin(String phoneNo, String msgSendCode, String openId) {
        // The phone number and code go in a JSON body as phoneNum and codeNum, and the request is
        // marked encryptType(2).
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNum", phoneNo);
            jsonObject.put("codeNum", msgSendCode);
        } catch (Exception e) {
            Logger.error("ICITY", e.getMessage());
        }
        return new HttpRequest.PostRequest()
                .url("https://cloud.service.example/prod-api/auth/phoneLogin")
                .post()
                .jsonBody(jsonObject)
                .encryptType(2)
                .withToken(true)
                .observe();
    }

    //判断否广告用户
    @Override
    public Observable<String> isAdvertUser(String deviceToken) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // The caller's device token is sent under the field name uniqueId.
        paramsMap.put("uniqueId", deviceToken);
        return new HttpRequest.PostRequest()
                .url("https://app.service.example/operation/app/isAdvertUser")
                .post()
                .params(paramsMap)
                .withToken(true)
                .observe();
    }

    @Override
    public Observable<String> checkUserIsNew(String userName, String password, String phoneNum) {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // The arguments are sent under the server's field names: userName as mobile, password as
        // verifyCode and phoneNum as inviteCode.
        paramsMap.put("mobile", userName);
        paramsMap.put("verifyCode", password);
        paramsMap.put("inviteCode", phoneNum);
        return new HttpRequest.PostRequest()
                .url("https://app.service.example/usercenter/user/checkUserIsNew.v.2.0")
                .post()
                .params(paramsMap)
                .withToken(true)
                .observe();
    }

    @Override
    public Observable<String> checkWalletVerifyCode(String walletVerifyCode) {
        // The map is sized for its single entry.
        ArrayMap<String, String> paramsMap = new ArrayMap<>(1);
        paramsMap.put("verifyCode", walletVerifyCode);

        return new HttpRequest.PostRequest()
                .url("https://app.service.example/finance/wallet/checkVerifyCode")
                .post()
                .params(paramsMap)
                .withToken(true)
                .observe();
    }
}
