/*
 * Wraps two MMKV key-value stores behind one lazily created shared instance. General values go
 * through the typed put and get methods, all of which use commonStore. Only the user profile lives
 * in userStore, saved as AES-encrypted JSON and cached in the userInfo field. setUserInfo writes
 * both the store and the cache, getUserInfo fills the cache from the store on first use, and
 * clearUser empties both.
 */
package app.prefs;

import android.text.TextUtils;

import app.util.Logger;

import com.caldanor.icity.base.bean.UserInfoBean;
import com.caldanor.icity.base.util.AESUtils;
import com.tencent.mmkv.MMKV;

public class SharedPrefsHelper {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static SharedPrefsHelper instance;

    /**
     * These are key strings. In this class only USER_INFO_KEY (in userStore) and IS_DARK_MODE_KEY
     * (in commonStore) are read or written. Renaming any value leaves data saved under the old
     * string unreachable.
     */
    public static final String TAG = "SpHelper";
    public static final String J_PUSH_REGISTER_ID_KEY = "jPushRegisterId";
    public static final String IS_RECEIVE_PUSH_KEY = "isReceivePush";
    public static final String USER_INFO_KEY = "USER_INFO";
    public static final String DEVICE_ID_KEY = "DEVICE_ID";
    public static final String IS_DARK_MODE_KEY = "IS_DARK_MODE";
    public static final String IS_REAL_DEVICE_ID_KEY = "IS_REAL_DEVICE_ID";
    public static final String IMAGE_AD_KEY = "IMAGE_AD";
    public static final String IS_RECEIVE_PUSH_TOKEN_KEY = "IS_RECEIVE_PUSHTOKEN";
    public static final String SHOW_MONEY_FLAG_KEY = "showMoneyFlag";
    public static final String ACCESS_TOKEN_KEY = "accessToken";
    public static final String TENANT_ID_KEY = "tenantId";
    public static final String HISTORY_CITIES_KEY = "histoty_citys_new";
    public static final String ADDRESS_TAG_SELF_DEFINE_KEY = "address_tag_self_define";
    public static final String HISTORY_CITY_KEY = "history_city_3_7_0";
    public static final String CUR_CITY_LOGO_KEY = "cur_city_logo_3_7_0";
    public static final String LOCATION_CITY_CODE_KEY = "location_city_code";
    public static final String LOCATION_LAST_TIME_KEY = "location_last_time";
    public static final String CHOSEN_CITY_CODE_KEY = "chosed_city_code";
    public static final String SPLASH_AD_DOWNLOAD_KEY = "icity_splash_ad_download";
    public static final String LOCAL_BUILD_KEY = "local_build";
    public static final String IS_HAS_OPENED_KEY = "is_has_opened";
    public static final String LAST_USER_PHONE_KEY = "last_user_phone";
    public static final String SIGN_NO_KEY = "SIGN_NO";
    public static final String AI_ASSISTANT_ACTION = "ai_assistant_action";
    public static final String SIGN_IN_OUT = "sign_in_out";
    public static final String AI_ASSISTANT_FEEDBACK_ACTION = "ai_assistant_feedback_action";
    public static final String AI_ASSISTANT_LAST_ACTION = "ai_assistant_last_action";
    public static final String AI_ASSISTANT_JUMP_ACTION = "ai_assistant_jump_action";
    public static final String AI_ASSISTANT_JUMP_TO_LOGIN_ACTION = "ai_assistant_jump_to_login_action";
    public static final String AI_ASSISTANT_EVALUATE_KEY = "ai_assistant_evaluate";
    public static final String AI_ASSISTANT_EVALUATE_POSITION_KEY = "ai_assistant_evaluate_position";
    public static final String FEEDBACK_DETAIL_ACTION = "feedback_detail_action";
    public static final String FEEDBACK_DETAIL_FINISH_ACTION = "feedback_detail_finish_action";
    public static final String ONLY_WIFI_DOWNLOAD_APK_KEY = "only_wifi_download_apk_on_background";
    public static final String EXIST_NEW_VERSION_KEY = "exist_new_version_app_online";
    public static final String SOFT_INPUT_HEIGHT_KEY = "soft_input_height";
    public static final String CONTROL_AD_SHOW_BY_COUNTDOWN_TIME_KEY = "control_ad_show_by_countdown_time";
    public static final String LAST_SERVER_TIME_FOR_NOTIFICATION_KEY = "last_server_time_for_notification";
    public static final String BUILD_LOCAL_KEY = "buildLocal";
    public static final String IS_FIRST_INIT_KEY = "is_first_init";
    public static final String IS_FIRST_INIT_FLOATING_BTN_KEY = "is_first_init_floating_btn";
    public static final String LAST_SHOW_UPDATE_TIME_KEY = "last_show_update_time";
    public static final String FIRST_INIT_TIME_KEY = "first_init_time";
    public static final String IS_LOGIN_KEY = "isLogin";
    public static final String ADDRESS_KEY = "address";
    public static final String IS_FIRST_GET_HOMEPAGE_KEY = "is_first_get_homepage";
    public static final String IS_HAVE_NOTCH_KEY = "is_have_notch";
    public static final String MSA_SDK_START_TIME_KEY = "msa_sdk_starttime";

    /**
     * commonStore backs every typed put and get here; userStore is written here only under
     * USER_INFO_KEY.
     */
    public MMKV commonStore;
    public MMKV userStore;
    /**
     * In-memory copy of the decoded profile; null means getUserInfo must read and decrypt
     * userStore again.
     */
    public UserInfoBean userInfo;

    /**
     * MMKV must be initialized before this runs, since mmkvWithID opens the named store. The two
     * IDs keep the stores separate, so each can be cleared on its own.
     */
    public SharedPrefsHelper() {
        commonStore = MMKV.mmkvWithID("icity_common");
        userStore = MMKV.mmkvWithID("icity_us");
    }

    /**
     * The first caller builds the instance, and later callers get the same object.
     */
    public static SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    public void resetCache() {
    }

    public void putString(String key, String value) {
        commonStore.encode(key, value);
    }

    public void putBoolean(String key, boolean value) {
        commonStore.encode(key, value);
    }
    public void putBytes(String key, byte[] value){
        commonStore.encode(key,value);
    }

    /**
     * Wipes both stores but keeps the userInfo cache, so getUserInfo keeps returning the old
     * profile until clearUser or setUserInfo replaces it.
     */
    public void clearAll() {
        commonStore.clearAll();
        userStore.clearAll();
    }
    public void clearCommon(){
        commonStore.clearAll();
    }
    public void clearUser(){
        userStore.clearAll();
        // Dropping the cache forces the next getUserInfo to read the now-empty store.
        userInfo = null;
    }


    /**
     * Exposes the raw store, so callers can write keys without going through the typed helpers.
     */
    public final MMKV getCommonStore() {
        return commonStore;
    }

    public final MMKV getUserStore() {
        return userStore;
    }

    /**
     * Returns the cached profile if present. Otherwise it reads the stored string, decrypts it
     * when non-empty, parses it with UserInfoBean.getUserInfo and caches the result for later
     * calls.
     */
    public UserInfoBean getUserInfo() {
        if (userInfo == null) {
            // A missing key yields "", which leads to the plain-parse branch below.
            String userInfoStr = userStore.decodeString(USER_INFO_KEY, "");
            if (!TextUtils.isEmpty(userInfoStr)) {
                Logger.log("ICITY","userInof==null");
                userInfo = UserInfoBean.getUserInfo(AESUtils.decryptWithPassword(userInfoStr));
            } else {
                Logger.log("ICITY","userInof!=null");
                // Here userInfoStr is empty, so the parser receives an empty string without
                // decryption.
                userInfo =  UserInfoBean.getUserInfo(userInfoStr);
            }
        }
        // Logs on every call, whether or not the cache was hit.
        Logger.log("ICITY",userInfo.toString());
        return userInfo;
    }

    public boolean isDarkMode() {
        return getBoolean(IS_DARK_MODE_KEY, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // The caller's defValue is returned when the key is absent.
        return commonStore.decodeBool(key, defValue);
    }

    public byte[] getBytes(String key) {
        return commonStore.decodeBytes(key);
    }

    public double getDouble(String key, double defValue) {
        return commonStore.decodeDouble(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return commonStore.decodeFloat(key, defValue);
    }

    /**
     * A missing key returns -1, so a stored -1 looks the same as an absent key; getIntOrDefault
     * lets the caller choose another default.
     */
    public int getInt(String key) {
        return commonStore.decodeInt(key, -1);
    }

    public long getLong(String key, long defValue) {
        return commonStore.decodeLong(key, defValue);
    }

    /**
     * An absent key gives "", which cannot be told apart from a stored empty string.
     */
    public String getString(String key) {
        return commonStore.decodeString(key, "");
    }

    public String getStringOrDefault(String key, String defValue) {
        return commonStore.decodeString(key, defValue);
    }

    /**
     * A null argument is ignored, leaving both the stored profile and the cache as they were.
     */
    public void setUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // The profile is serialized to JSON, encrypted and written before the cache is
            // updated, which matches the decrypt-then-parse path in getUserInfo.
            userStore.encode(USER_INFO_KEY, AESUtils.encryptWithPassword(userInfoBean.toJson().toString()));
            userInfo = userInfoBean;
        }
    }

    public void putDouble(String key, double value) {
        commonStore.encode(key, value);
    }

    public void putFloat(String key, float value) {
        commonStore.encode(key, value);
    }

    public void putInt(String key, int value) {
        commonStore.encode(key, value);
    }

    public void putLong(String key, long value) {
        commonStore.encode(key, value);
    }
    public int getIntOrDefault(String key, int defValue) {
        return commonStore.decodeInt(key, defValue);
    }

    /**
     * Removes the key from commonStore only; values in userStore are untouched.
     */
    public void remove(String key) {
        commonStore.removeValueForKey(key);
    }

    /**
     * Uses the same key and store that isDarkMode reads, where false is the default when nothing
     * has been set.
     */
    public void setDarkMode(boolean enabled) {
        putBoolean(IS_DARK_MODE_KEY, enabled);
    }

    public void onLogout() {
    }
}
