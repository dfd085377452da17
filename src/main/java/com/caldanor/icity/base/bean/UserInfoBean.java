/*
 * Holds the app's view of the current user: login and authentication state, app edition, version,
 * and two locations, the one the user chose and the one detected. Instances come from getUserInfo
 * parsing stored JSON or from the parcel creator, and are saved back with toJson or writeToParcel,
 * so each format's writer and reader must keep matching keys or field order. The static login,
 * authenticate and logout helpers check the instance's type and delegate to it, throwing
 * RuntimeException when the current type does not allow the step. Several getters combine userType
 * and isAuthenticate, and getTagAndAlias also reads shared preferences.
 */
package com.caldanor.icity.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.SharedPrefsHelper;

@Keep
public class UserInfoBean implements Parcelable{

    private static final String TAG = "UserInfoBean";

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserTypeDef {
        int LOGIN = 1;  // 已登录
        int UNLOGIN = 2;  // 未登录
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AppTypeDef {
        int OFFICIAL = 1;  // 正式版
        int TEST = 2;  // 测试版
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusDef {
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
    }

    /**
     * The location the user works with; every location getter without "Real" in its name
     * dereferences it. The default and JSON constructors always create one.
     */
    protected UserLocationBean userLocationBean;
    /**
     * The detected location; it stays null until setRealLocationBean is called, and the JSON
     * constructor never sets it. isGetLocationSuccess reports null as failure, and the
     * Real-prefixed getters either fall back on null or dereference it.
     */
    protected UserLocationBean realLocationBean;

    /**
     * Returned by getLastRealCityCode and stored under user_real_location_citycode; it may hold
     * null once set that way.
     */
    protected String userLoginCityCode ="";


    int userType;
    /**
     * Counts only when logged in: isAuthenticate() ANDs it with isLogin(), so the true default has
     * no effect for an UNLOGIN user.
     */
    boolean isAuthenticate = true;
    public boolean isLoginTypeChange = false;
    protected String version;
    protected int appType;

    protected String tenant_id ="";
    protected String expires_in ="";

    /**
     * Every setUserLocation overload sets this to true; only setUserHaveLocation or a restoring
     * constructor can make it false.
     */
    protected boolean isUserHaveLocation;

    public int custId = 0;
    public String imgUrl;

    public UserInfoBean() {
        userType = UserTypeDef.UNLOGIN;
        appType= AppTypeDef.OFFICIAL;
        userLocationBean = new UserLocationBean("济南市", "370100");

        version = "1.1.6";
    }

    /**
     * Shares both location objects rather than duplicating them, so a later in-place
     * setUserLocation on either instance changes what the other reports. userType, the login city
     * code, tenant and expiry are not carried over and keep their field defaults.
     */
    public UserInfoBean(UserInfoBean bean) {
        this.userLocationBean = bean.userLocationBean;
        this.realLocationBean = bean.realLocationBean;
        this.version = bean.version;
        this.appType = bean.appType;
        this.isUserHaveLocation = bean.isUserHaveLocation;
    }

    /**
     * Any user_type other than 1, including a missing key read as 0, yields UNLOGIN. appType is
     * fixed to OFFICIAL and realLocationBean is left null, so the Real-prefixed getters use their
     * fallbacks until a detected location is set.
     */
    public UserInfoBean(JSONObject jsonObject) {
        userType = jsonObject.optInt("user_type") == 1 ? UserTypeDef.LOGIN : UserTypeDef.UNLOGIN;
        isAuthenticate = true;
        version = jsonObject.optString("version");
        appType = AppTypeDef.OFFICIAL;
        userLocationBean = new UserLocationBean(jsonObject.optJSONObject("user_use_location"));
        userLoginCityCode = jsonObject.optString("user_real_location_citycode");
        isUserHaveLocation = jsonObject.optBoolean("is_user_have_location");
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side misaligns every
     * later value. The written int maps back as 1 to LOGIN and anything else to UNLOGIN, and for
     * appType 1 to OFFICIAL and anything else to TEST.
     */
    public UserInfoBean(Parcel in) {
        userLocationBean = in.readParcelable(getClass().getClassLoader());
        realLocationBean = in.readParcelable(getClass().getClassLoader());
        userType = in.readInt() == 1 ? UserTypeDef.LOGIN : UserTypeDef.UNLOGIN;
        isAuthenticate = in.readByte() != 0;
        version = in.readString();
        appType = in.readInt() == 1 ? AppTypeDef.OFFICIAL : AppTypeDef.TEST;
        isUserHaveLocation = in.readByte() != 0;
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public UserLocationBean getUserLocationBean() {
        return userLocationBean;
    }

    public double getLatitude() {
        return userLocationBean.latitude;
    }

    /**
     * Mutates the existing userLocationBean in place instead of replacing it, so every object
     * sharing that reference sees the change. The code is stored as given, without the
     * transformation UserLocationBean's constructors apply.
     */
    public void setUserLocation(String cityName, String cityCode, double latitude, double longitude) {
        userLocationBean.cityName = cityName;
        userLocationBean.cityCode = cityCode;
        userLocationBean.latitude = latitude;
        userLocationBean.longitude = longitude;
        isUserHaveLocation = true;
    }

    public void setUserLocation(String cityName, String cityCode) {
        // 经纬度不变
        userLocationBean.cityName = cityName;
        userLocationBean.cityCode = cityCode;
        isUserHaveLocation = true;
    }
    public void setUserLocation(UserLocationBean userLocationBean) {
        this.userLocationBean = userLocationBean;
        isUserHaveLocation = true;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    /**
     * Dereferences realLocationBean directly, so callers must check isGetLocationSuccess first;
     * unlike getRealCityCode, it has no fallback.
     */
    public double getRealLatitude() {
        return realLocationBean.latitude;
    }

    public double getRealLongitude() {
        return realLocationBean.longitude;
    }

    public double getLongitude() {
        return userLocationBean.longitude;
    }

    @UserTypeDef
    public int getUserType() {
        return userType;
    }

    public void setUserType(String type) {
        userType = TextUtils.equals(type, "login") ? UserTypeDef.LOGIN : UserTypeDef.UNLOGIN;
    }

    public String getCityCode() {
        return userLocationBean.cityCode;
    }

    public String getCityName() {
        return userLocationBean.cityName;
    }

    public String getProvinceCode() {
        return userLocationBean.provinceCode;
    }

    /**
     * Falls back to the same default code as the field initialisers when no detected location
     * exists, whereas getRealCityCodeForUpLoad falls back on the chosen city's code.
     */
    public String getRealCityCode() {
        return realLocationBean == null ? "370100" : realLocationBean.cityCode;
    }
    /**
     * 和后台交互时使用
     */
    public String getRealCityCodeForUpLoad() {
        // For example, with a chosen city code of "110000" and no detected location, this returns
        // "110000"; once a detected location is set, its code is returned instead.
        return realLocationBean == null ? userLocationBean.cityCode : realLocationBean.cityCode;
    }

    /**
     * 前一次登陆获取的城市信息
     */
    public String getLastRealCityCode() {
        return userLoginCityCode;
    }

    public String getRealCityName() {
        return realLocationBean == null ? "济南市" : realLocationBean.cityName;
    }

    public boolean isLogin() {
        return userType == UserTypeDef.LOGIN;
    }

    public boolean isAuthenticate() {
        return isLogin() && isAuthenticate;
    }

    public boolean isOffical() {
        return appType == AppTypeDef.OFFICIAL;
    }



    /**
     * Logged in and authenticated gives SECOND, logged in with isAuthenticate false gives FIRST,
     * and not logged in gives 0, which is outside StatusDef. THIRD is never returned here.
     */
    public int getStatue() {
        if (isAuthenticate()) {
            return StatusDef.SECOND;
        } else if (isLogin() && !isAuthenticate) {
            return StatusDef.FIRST;
        } else {
            return 0;
        }
    }



    public String getPhoneNum() {
        return "";
    }

    public int getCustId() {
        return 0;
    }

    public String getNickName() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public String getIdcard() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    public String getRegisterCityCode() {
        return "";
    }

    public String getRealName() {
        return "";
    }

    public String getSex() {
        return "未知";
    }

    public void setRealLocationBean(UserLocationBean realLocationBean) {
        this.realLocationBean = realLocationBean;
    }

    /**
     * @param userLoginCityCode 前一次登陆获取的城市信息 可以为null
     */
    public void setLastRealCityCode(String userLoginCityCode) {
        this.userLoginCityCode = userLoginCityCode;
    }
    public boolean isGetLocationSuccess() {
        Logger.info(TAG, "isGetLocationSuccess: " + (realLocationBean != null));
        return realLocationBean != null;
    }

    public boolean isUserHaveLocation() {
        Logger.info(TAG, "isUserHaveLocation: " + isUserHaveLocation);
        return isUserHaveLocation;
    }

    public void setUserHaveLocation(boolean userHaveLocation) {
        isUserHaveLocation = userHaveLocation;
    }

    /**
     * Builds push tags from the current state, and the HashSet drops duplicates. For example, a
     * fresh default bean with no stored push preference yields 未登录, 正式版, 济南市, 370100, 1.1.6 and
     * 打开.
     */
    public Set<String> getTagAndAlias(){
        Set<String> tagAndAlias = new HashSet<>();
        if (isLogin()){
            tagAndAlias.add("已登录");
            if (isAuthenticate()){
                tagAndAlias.add("已认证");
            }else {
                tagAndAlias.add("未认证");
            }
        }else {
            tagAndAlias.add("未登录");
        }
        if (isOffical()){
            tagAndAlias.add("正式版");
        }else{
            tagAndAlias.add("测试版");
        }

        tagAndAlias.add(userLocationBean.cityName);
        tagAndAlias.add(userLocationBean.cityCode);
        tagAndAlias.add(version);
        // The preference defaults to true, so a missing key adds 打开.
        boolean isReceivePush = SharedPrefsHelper.getInstance().getBoolean("isReceivePush", true);
        if (isReceivePush){
            tagAndAlias.add("打开");
        }else {
            tagAndAlias.add("关闭");
        }
        return tagAndAlias;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "userType=" + userType +
                ", isAuthenticate=" + isAuthenticate +
                ", isLoginTypeChange=" + isLoginTypeChange +
                ", version='" + version + '\'' +
                ", appType=" + appType +
                ", userLocationBean=" + userLocationBean +
                ", realLocationBean=" + realLocationBean +
                ", isUserHaveLocation=" + isUserHaveLocation +
                '}';
    }

    /**
     * Returns an UnLoginUserInfoBean for null or empty input, a LoginUserInfoBean when user_type
     * is 1, and an UnLoginUserInfoBean otherwise. It returns null only when the text is not valid
     * JSON, so callers must handle null.
     */
    public static UserInfoBean getUserInfo(String infoJsonStr) {
        Logger.debug(TAG, "getUserInfo() called with: info = [" + infoJsonStr + "]");
        if (TextUtils.isEmpty(infoJsonStr)) {
            return new UnLoginUserInfoBean();
        } else {
            try {
                JSONObject jo = new JSONObject(infoJsonStr);
                UserInfoBean bean;
                if (jo.optInt("user_type") == 1) {
                    bean = new LoginUserInfoBean(jo);
                } else {
                    bean = new UnLoginUserInfoBean(jo);
                }
                return bean;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only LoginUserInfoBean instances, including any subclass, pass; any other type throws before
     * the arguments are used.
     */
    public static AuthUserInfoBean authenticate(UserInfoBean userInfoBean, String realName, String cerCode, String frontUrl, boolean isAuthenticate, boolean isSms) {
        if (!(userInfoBean instanceof LoginUserInfoBean)) {
            throw new RuntimeException("未登录用户不能认证");
        }
        LoginUserInfoBean loginUserInfoBean = ((LoginUserInfoBean) userInfoBean);
        return loginUserInfoBean.authenticate(realName, cerCode, frontUrl, isAuthenticate, isSms);
    }

    /**
     * Only an UnLoginUserInfoBean may log in; every other type throws.
     */
    public static LoginUserInfoBean login(UserInfoBean userInfoBean, LoginBean loginBean) {
        if (!(userInfoBean instanceof UnLoginUserInfoBean)) {
            throw new RuntimeException("已登录用户不能重复登录");
        }
        return ((UnLoginUserInfoBean) userInfoBean).login(loginBean);
    }

    public static UnLoginUserInfoBean logout(UserInfoBean userInfoBean) {
        // Removes the chat draft before the type check, so the draft is cleared even when the call
        // then throws for a user who is not logged in.
        SharedPrefsHelper.getInstance().remove("chatDraft");
        // AuthUserInfoBean is tested first, so an object matching both types uses its logout.
        if (userInfoBean instanceof AuthUserInfoBean) {
            return ((AuthUserInfoBean) userInfoBean).logout();
        } else if (userInfoBean instanceof LoginUserInfoBean) {
            return ((LoginUserInfoBean) userInfoBean).logout();
        } else {
            throw new RuntimeException("未登录用户不能退出登录");
        }
    }

    /**
     * Writes the keys the JSON constructor reads. userType goes out as 1 or 2 and comes back as
     * LOGIN only for 1. appType, realLocationBean, tenant and expiry are not written, so a JSON
     * round trip resets them. On JSONException, the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_type", userType);
            jsonObject.put("user_use_location", userLocationBean.toJson());
            jsonObject.put("version", version);
            jsonObject.put("is_user_have_location", isUserHaveLocation);
            jsonObject.put("is_authenticate", isAuthenticate);
            jsonObject.put("user_real_location_citycode", userLoginCityCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    private final static String KEY_user_type = "user_type";
    private final static String KEY_is_authenticate = "is_authenticate";
    private final static String KEY_version = "version";
    private final static String KEY_user_use_location = "user_use_location";
    private final static String KEY_is_user_have_location = "is_user_have_location";
    private final static String KEY_user_login_real_citycode = "user_real_location_citycode";
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract with the Parcel constructor.
        // userLoginCityCode, tenant, expiry, custId and imgUrl are not written, so they return to
        // their defaults after unparcelling.
        dest.writeParcelable(userLocationBean, flags);
        dest.writeParcelable(realLocationBean, flags);
        dest.writeInt(userType);
        dest.writeByte((byte) (isAuthenticate ? 1 : 0));
        dest.writeString(version);
        dest.writeInt(appType);
        dest.writeByte((byte) (isUserHaveLocation ? 1 : 0));
    }
}
