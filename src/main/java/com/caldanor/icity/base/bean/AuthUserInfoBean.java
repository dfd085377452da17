/*
 * Logged-in and real-name-verified user state: it adds an ID number, real name, real phone and two
 * verification flags to LoginUserInfoBean. An instance is built from a logged-in bean (as
 * LoginUserInfoBean.authenticate does), from JSON, or from a Parcel. In each case the parent's
 * data comes first and these five fields follow. toJson, writeToParcel and the Parcel constructor
 * must keep that layout in step. logout returns to an UnLoginUserInfoBean.
 */
package com.caldanor.icity.base.bean;

import android.os.Parcel;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已登录并已实名的用户类型
 */

@Keep
public class AuthUserInfoBean extends LoginUserInfoBean {
    private static final String KEY_id_num = "id_num";
    private static final String KEY_real_name = "real_name";
    private static final String KEY_real_phone = "real_phone";
    private static final String KEY_FACE = "face_verify";
    private static final String KEY_PHONE = "phone_verify";

    public String idNum;//身份证
    public String realName;//真实姓名
    public String realPhoneNum;//真实手机号
    public boolean faceRealNameCheck;//是否实人认证
    public boolean phoneRealNameCheck;//是否手机号认证

    /**
     * Copies phone, nick name, password flag, sex, city code, customer id and image URL from the
     * source; the five identity fields stay null or false until the caller assigns them.
     */
    public AuthUserInfoBean(LoginUserInfoBean loginUserInfoBean) {
        super(loginUserInfoBean);
        this.phoneNum = loginUserInfoBean.phoneNum;
        this.nickName = loginUserInfoBean.nickName;

        this.isPassword = loginUserInfoBean.isPassword;
        this.sex = loginUserInfoBean.sex;
        this.registerCityCode = loginUserInfoBean.registerCityCode;
        this.custId = loginUserInfoBean.custId;
        this.imgUrl = loginUserInfoBean.imgUrl;

        // userType 1 marks a logged-in user; isAuthenticate true marks the real-name state that
        // distinguishes this class from its parent.
        this.userType = 1;//登录
        this.isAuthenticate = true;//实名
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public String getIdcard() {
        return idNum;
    }

    @Override
    public String getRealName() {
        return realName;
    }

    @Override
    public UnLoginUserInfoBean logout() {
        // Goes through UnLoginUserInfoBean(UserInfoBean), which sets userType 2, clears
        // isAuthenticate and carries custId over.
        return new UnLoginUserInfoBean(this);
    }

    @Override
    public JSONObject toJson() {
        // Starts from the parent's JSON and adds the five identity keys; a JSONException is
        // printed and the partly filled object is still returned.
        JSONObject object = super.toJson();
        try {
            object.put(KEY_id_num, idNum);
            object.put(KEY_real_name, realName);
            object.put(KEY_real_phone, realPhoneNum);
            object.put(KEY_FACE, faceRealNameCheck);
            object.put(KEY_PHONE, phoneRealNameCheck);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public String toString() {
        return super.toString() + "AuthUserInfoBean{" +
                "idNum='" + idNum + '\'' +
                ", realName='" + realName + '\'' +
                ", realPhoneNum='" + realPhoneNum + '\'' +
                ", faceRealNameCheck='" + faceRealNameCheck + '\'' +
                ", phoneRealNameCheck='" + phoneRealNameCheck + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(idNum);
        dest.writeString(realName);
        dest.writeString(realPhoneNum);
        // Each boolean is written as one byte, 1 or 0; the Parcel constructor reads them back in
        // the same order, treating only 1 as true.
        dest.writeByte((byte) (faceRealNameCheck ? 1 : 0));
        dest.writeByte((byte) (phoneRealNameCheck ? 1 : 0));

    }

    public AuthUserInfoBean(JSONObject jsonObject) {
        super(jsonObject);
        // optString yields an empty string and optBoolean yields false for a missing key, so JSON
        // lacking these keys still builds an instance.
        idNum = jsonObject.optString(KEY_id_num);
        realName = jsonObject.optString(KEY_real_name);
        realPhoneNum = jsonObject.optString(KEY_real_phone);
        faceRealNameCheck = jsonObject.optBoolean(KEY_FACE);
        phoneRealNameCheck = jsonObject.optBoolean(KEY_PHONE);

    }

    /**
     * Must read exactly what writeToParcel wrote and in the same order: parent data, then three
     * strings, then two bytes.
     */
    public AuthUserInfoBean(Parcel in) {
        super(in);
        idNum = in.readString();
        realName = in.readString();
        realPhoneNum = in.readString();
        faceRealNameCheck = in.readByte() == 1;
        phoneRealNameCheck = in.readByte() == 1;
    }

}
