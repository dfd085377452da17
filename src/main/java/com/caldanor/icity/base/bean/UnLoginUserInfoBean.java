/*
 * Logged-out user state. The login variants build a new LoginUserInfoBean from it, filled either
 * from a LoginBean or from explicit values. Built from another user bean, it sets userType 2,
 * clears authentication and keeps the customer id. toString prints only base fields.
 */
package com.caldanor.icity.base.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import org.json.JSONObject;

/**
 * 未登录的用户类型
 */
@Keep
public class UnLoginUserInfoBean extends UserInfoBean {

    public UnLoginUserInfoBean(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * Maps the response onto a new bean: phone, nick name, user name, email, userId as custId and
     * tenantName as deptName; isPassword stays unset, so isPassword() returns false.
     */
    public LoginUserInfoBean login(LoginBean bean) {
        LoginUserInfoBean loginUserInfoBean = new LoginUserInfoBean(this);
        loginUserInfoBean.phoneNum = bean.getPhonenumber();
        loginUserInfoBean.nickName = bean.getNickName();
        loginUserInfoBean.userName = bean.getUserName();
        // "0" gives code 1 ("男"); any other value, including null, gives 2 ("女").
        loginUserInfoBean.sex = TextUtils.equals("0", bean.getSex()) ? 1 : 2;
        loginUserInfoBean.email = bean.getEmail();
        // Auto-unboxes the Integer; a null userId throws NullPointerException here.
        loginUserInfoBean.custId = bean.getUserId();
        loginUserInfoBean.deptName = bean.getTenantName();
        return loginUserInfoBean;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "userType=" + userType +
                ", isAuthenticate=" + isAuthenticate +//是否实名
                ", isLoginTypeChange=" + isLoginTypeChange +//登录类型是否改变
                ", version='" + version + '\'' +
                ", userLocationBean=" + userLocationBean +
                ", realLocationBean=" + realLocationBean +
                ", isUserHaveLocation=" + isUserHaveLocation +
                ", custId=" + custId +
                '}';
    }

    //构造
    public UnLoginUserInfoBean(UserInfoBean userInfoBean) {
        super(userInfoBean);
        this.userType = 2;
        this.isAuthenticate = false;
        // Copied through getCustId, so a LoginUserInfoBean source supplies its own custId field.
        this.custId = userInfoBean.getCustId();
    }

    /**
     * Sets only the authentication and location flags to false.
     */
    public UnLoginUserInfoBean() {
        this.isAuthenticate = false;
        this.isUserHaveLocation = false;
    }

    public LoginUserInfoBean login(String phoneNum, String nickName, int sex, int custId, String userName) {
        LoginUserInfoBean loginUserInfoBean = new LoginUserInfoBean(this);
        loginUserInfoBean.phoneNum = phoneNum;
        loginUserInfoBean.nickName = nickName;
        // Stored as given, without normalizing; 0 later reads back as "未知".
        loginUserInfoBean.sex = sex;
        loginUserInfoBean.custId = custId;
        loginUserInfoBean.userName = userName;
        return loginUserInfoBean;
    }

    public LoginUserInfoBean login(String phoneNum, String nickName, int sex, int custId, String userName, String isPassword) {
        LoginUserInfoBean loginUserInfoBean = new LoginUserInfoBean(this);
        loginUserInfoBean.phoneNum = phoneNum;
        loginUserInfoBean.nickName = nickName;
        loginUserInfoBean.userName = userName;
        loginUserInfoBean.sex = sex;
        loginUserInfoBean.custId = custId;
        // "1" here makes isPassword() return true on the returned bean.
        loginUserInfoBean.isPassword = isPassword;
        return loginUserInfoBean;
    }
}
