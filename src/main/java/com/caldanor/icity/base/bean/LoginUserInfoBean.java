/*
 * Logged-in user state without real-name data: it adds phone, nick name, sex, password flag, city
 * account, image URL, city code, user name, department and email to UserInfoBean. Sex is held as
 * an int code (1 male, 2 female, 3 none), which getSex, setSex and getTagAndAlias turn into or out
 * of Chinese labels. authenticate builds an AuthUserInfoBean and logout an UnLoginUserInfoBean.
 * writeToParcel and the Parcel constructor must list the fields in the same order, and toJson and
 * the JSON constructor must share the same keys.
 */
package com.caldanor.icity.base.bean;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已登录且没实名的用户类型
 */
@Keep
public class LoginUserInfoBean extends UserInfoBean {
    private static final String KEY_phone_num = "phone_num";
    private static final String KEY_nick_name = "nick_name";
    private static final String KEY_sex = "sex";
    private static final String KEY_cust_id = "custId";
    private static final String KEY_is_password = "isPassWord";//是否已设置密码
    private static final String KEY_city_account = "cityAccount";
    private static final String KEY_img_url = "imgUrl";
    private static final String KEY_REGISTER_CITY_CODE = "registerCityCode";
    private static final String KEY_USERNAME = "userName";
    private static final String KEY_DEPT = "deptName";
    private static final String KEY_EMAIL = "email";

    /**
     * Package-private, so UnLoginUserInfoBean.login and AuthUserInfoBean assign it directly.
     */
    String phoneNum;//手机号
    protected String nickName;//昵称

    /**
     * sex = 3 : 无性别
     * sex = 2 : 女
     * sex = 1 : 男
     */
    protected int sex;//默认没有性别
    /**
     * Kept as text; isPassword() treats only "1" as a password being set.
     */
    String isPassword;
    String cityAccount;
    String imgUrl;
    String registerCityCode;
    String userName;//用户名称
    String deptName;//所属部门
    String email;//邮箱

    //构造
    public LoginUserInfoBean(UserInfoBean userInfoBean) {
        // Only sets userType to 1; every login field starts null or 0, and a sex of 0 reads back
        // as "未知".
        super(userInfoBean);
        this.userType = 1;
    }

    /**
     * A null real phone becomes an empty string; the other arguments are stored as given on a new
     * AuthUserInfoBean, and this object is left unchanged.
     */
    public AuthUserInfoBean authenticate(String idCard, String realName, String realPhoneNum,
                                         boolean faceRealNameCheck, boolean phoneRealNameCheck) {
        if (realPhoneNum == null) {
            realPhoneNum = "";
        }
        AuthUserInfoBean authUserInfoBean = new AuthUserInfoBean(this);
        authUserInfoBean.idNum = idCard;
        authUserInfoBean.realName = realName;
        authUserInfoBean.realPhoneNum = realPhoneNum;
        authUserInfoBean.faceRealNameCheck = faceRealNameCheck;
        authUserInfoBean.phoneRealNameCheck = phoneRealNameCheck;
        return authUserInfoBean;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public String getCityAccount() {
        return cityAccount;
    }

    @Override
    public int getCustId() {
        return custId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public String getPhoneNum() {
        return phoneNum;
    }

    @Override
    public String getRegisterCityCode() {
        return registerCityCode;
    }

    @Override
    public String getSex() {
        // Example: code 2 gives "女", 1 gives "男", and 3 or an unset 0 gives "未知".
        return sex == 2 ? "女" :
                sex == 1 ? "男" : "未知";
    }

    @Override
    public Set<String> getTagAndAlias() {
        Set<String> tagAndAlias = super.getTagAndAlias();
        // Adds one sex tag to the parent's set; other codes give "性别未知" here, not getSex's "未知".
        tagAndAlias.add(sex == 2 ? "女" :
                sex == 1 ? "男" : "性别未知");
        return tagAndAlias;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public boolean isPassword() {
        // TextUtils.equals accepts null, so an unset flag returns false.
        return TextUtils.equals("1", isPassword);
    }

    public UnLoginUserInfoBean logout() {
        return new UnLoginUserInfoBean(this);
    }

    public void setCityAccount(String cityAccount) {
        this.cityAccount = cityAccount;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsPassword(String isPassword) {
        this.isPassword = isPassword;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRegisterCityCode(String registerCityCode) {
        this.registerCityCode = registerCityCode;
    }

    public void setSex(String sex) {
        // Inverse of getSex: "男" gives 1, "女" gives 2, and anything else, including null and "未知",
        // gives 3.
        this.sex = TextUtils.equals(sex, "男") ? 1 : TextUtils.equals(sex, "女") ? 2 : 3;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = super.toJson();
        try {
            object.put(KEY_phone_num, phoneNum);
            object.put(KEY_nick_name, nickName);
            // Sex is stored as its int code and read back with optInt.
            object.put(KEY_sex, sex);
            object.put(KEY_cust_id, custId);
            object.put(KEY_is_password, isPassword);
            object.put(KEY_city_account, cityAccount);
            object.put(KEY_img_url, imgUrl);
            object.put(KEY_REGISTER_CITY_CODE, registerCityCode);
            object.put(KEY_USERNAME, userName);
            object.put(KEY_EMAIL, email);
            object.put(KEY_DEPT, deptName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public String toString() {
        return super.toString() + "LoginUserInfoBean{" + "phoneNum='"
                + phoneNum + '\'' + ", nickName='" + nickName + '\'' + ", sex="
                + sex + '\'' + ", custId=" + custId + ", userName=" + userName + ", deptName=" + deptName + '\'' + ", email=" + email + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(phoneNum);
        dest.writeString(nickName);
        dest.writeInt(sex);
        dest.writeInt(custId);
        dest.writeString(isPassword);
        dest.writeString(cityAccount);
        dest.writeString(imgUrl);
        dest.writeString(registerCityCode);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(deptName);
    }

    public LoginUserInfoBean(JSONObject jsonObject) {
        super(jsonObject);
        phoneNum = jsonObject.optString(KEY_phone_num);
        nickName = jsonObject.optString(KEY_nick_name);
        userName = jsonObject.optString(KEY_USERNAME);
        // optInt yields 0 when the key is missing or not a number.
        custId = jsonObject.optInt(KEY_cust_id);
        isPassword = jsonObject.optString(KEY_is_password);
        // Normalizes the code: anything other than 1 or 2, including a missing key's 0, becomes 3,
        // so 7 becomes 3.
        switch (jsonObject.optInt(KEY_sex)) {
            case 1:
                sex = 1;
                break;
            case 2:
                sex = 2;
                break;
            default:
                sex = 3;
                break;
        }
        cityAccount = jsonObject.optString(KEY_city_account);
        imgUrl = jsonObject.optString(KEY_img_url);
        registerCityCode = jsonObject.optString(KEY_REGISTER_CITY_CODE);
        email = jsonObject.optString(KEY_EMAIL);
        deptName = jsonObject.optString(KEY_DEPT);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with email before deptName.
     */
    public LoginUserInfoBean(Parcel in) {
        super(in);
        phoneNum = in.readString();
        nickName = in.readString();
        sex = in.readInt();
        custId = in.readInt();
        isPassword = in.readString();
        cityAccount = in.readString();
        imgUrl = in.readString();
        registerCityCode = in.readString();
        userName = in.readString();
        email = in.readString();
        deptName = in.readString();
    }

}
