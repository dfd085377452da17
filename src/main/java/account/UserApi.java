/*
 * Declares the account network calls as RxJava Observables. getUserInfo and login emit a parsed
 * JSONObject, and every other call emits the raw response body as a String for the caller to
 * parse.
 */
package account;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import io.reactivex.Observable;

public interface UserApi {

    //获取验证码
    Observable<String> sendPhoneCode(String phoneNum,String sendMode);

    //获取用户信息
    Observable<JSONObject> getUserInfo();

    //注册
    Observable<String> registerByPassword(String mobile, String password);

    //校验验证码是否正确
    Observable<String> checkVerificationCode(String mobile, String msgSendCode);

    //修改密码
    Observable<String> changePassword(String oldPassword, String newPassword);

    //登录
    Observable<JSONObject> login(String userName, String password,@Nullable String key);

    //发送安全验证码
    Observable<String> getWalletVerifyCode();

    //增加地理位置信息
    Observable<String> addFootPrint();

    //获取新手机号验证码
    Observable<String> getNewPhoneVerifyCode(String originPhone, String newPhone, String scanResult);

    //重置密码
    Observable<String> resetPassword(String phoneNum, String newPassword);

    //验证码登录
    Observable<String> phoneLogin(String phoneNo,String msgSendCode,String openId);

    //判断否广告用户
    Observable<String> isAdvertUser(String deviceToken);

    /**
     * The implementation sends userName, password and phoneNum as the form fields mobile,
     * verifyCode and inviteCode respectively.
     */
    Observable<String> checkUserIsNew(String userName, String password, String phoneNum);

    //校验安全验证码
    Observable<String> checkWalletVerifyCode(String walletVerifyCode);
}
