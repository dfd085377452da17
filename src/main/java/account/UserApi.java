package account;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import w5.z_2;

/**
 * Each call returns a z_2 typed String or JSONObject. UserApiImpl is the implementation.
 */
public interface UserApi {

    //获取验证码
    z_2<String> sendPhoneCode(String phoneNum,String sendMode);

    //获取用户信息
    z_2<JSONObject> getUserInfo();

    //注册
    z_2<String> registerByPassword(String mobile, String password);

    //校验验证码是否正确
    z_2<String> checkVerificationCode(String mobile, String msgSendCode);

    //修改密码
    z_2<String> changePassword(String oldPassword, String newPassword);

    //登录
    z_2<JSONObject> login(String userName, String password,@Nullable String key);

    //发送安全验证码
    z_2<String> getWalletVerifyCode();

    //增加地理位置信息
    z_2<String> addFootPrint();

    //获取新手机号验证码
    z_2<String> getNewPhoneVerifyCode(String originPhone, String newPhone, String scanResult);

    //重置密码
    z_2<String> resetPassword(String phoneNum, String newPassword);

    //验证码登录
    z_2<String> phoneLogin(String phoneNo,String msgSendCode,String openId);

    //判断否广告用户
    z_2<String> isAdvertUser(String deviceToken);

    /**
     * Arguments are sent by position: as mobile, verifyCode and inviteCode, not as their names
     * suggest.
     */
    z_2<String> checkUserIsNew(String userName, String password, String phoneNum);

    //校验安全验证码
    z_2<String> checkWalletVerifyCode(String walletVerifyCode);
}
