/*
 * Holds one home-page popup entry: the server's error, message, time and interval, and an
 * IcityBean describing what the popup opens. The JSON constructor reads these from a response and
 * branches on the nested "type" to copy a different set of fields into mIcityBean for adverts,
 * activities, applets and news items. toJson writes back error, message, time, interval and the
 * IcityBean's string form. Parcelable support carries message, error, time, interval, the
 * IcityBean and type; place, advertState and cityName are not carried.
 */
package com.caldanor.icity.icityapp.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import util.StringUtils;

import com.caldanor.icity.ib.model.IcityBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.SharedPrefsHelper;

@Keep
public class ActivityPopupBean implements Parcelable {
    public static final String KEY_ID = "id";
    public static final String KEY_GOTO_URL = "gotoUrl";
    public static final String KEY_IMG_URL = "imageUrl";
    public static final String KEY_NAME = "name";
    public static final String KEY_IS_SHARE = "isShare";
    public static final String KEY_SHARED_URL = "shareUrl";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_IS_SHOW_TOP_TITLE = "isShowTopTitle";
    public static final String KEY_DESCRIPTION = "description";
    /**
     * Used only in the "activity" branch of the JSON constructor.
     */
    private static final String KEY_IS_SUPPORT_SHORTCUT = "isSupportShortcut";
    public static final String KEY_SECURITY = "security";
    public static final String KEY_server_time = "time";
    public static final String KEY_message = "message";
    public static final String KEY_error = "error";
    public static final String KEY_interval = "interval";
    public static final String KEY_icityBean = "icityBean";
    /**
     * Created up front so the JSON constructor's setters and toJson have an object even when
     * parsing stops early; the Parcel constructor replaces it with the unparcelled bean.
     */
    public IcityBean mIcityBean = new IcityBean();
    public String type;
    /**
     * Zero when the JSON has no interval, since optInt falls back to 0.
     */
    public int mInterval;
    public String time;
    public String message;
    public String error;
    public String advertState;
    public String cityName;
    public String place;

    /**
     * Leaves every string null and mIcityBean empty.
     */
    public ActivityPopupBean() {

    }

    /**
     * 描述当前 Parcelable 的内容，在多数情况下，
     * 此方法应返回 0。 仅当 Parcelable 中存在特殊 对象时，此方法应返回 CONTENTS_FILE_DESCRIPTOR。
     *
     * @return 返回0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * JSONObject.put with a null value removes the key, so null error, message or time are left
     * out rather than written as null. If a put throws, the partly filled object is still
     * returned.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(KEY_error, error);
            obj.put(KEY_message, message);
            obj.put(KEY_server_time, time);
            obj.put(KEY_interval, mInterval);
            obj.put(KEY_icityBean, mIcityBean.toJsonStr());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 写入到Parcel中
     *
     * @param parcel dest 目标列。 构造 Parcelable 时忽略的所有 其他标志必须在此参数中复制。
     * @param flags  类型标志，必须为 0 或 PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the reads in the Parcel constructor exactly, or every later
        // field is read from the wrong position.
        parcel.writeString(message);
        parcel.writeString(error);
        parcel.writeString(time);
        parcel.writeInt(mInterval);
        parcel.writeParcelable(mIcityBean, flags);
        parcel.writeString(type);
    }

    /**
     * optString returns "" for a missing key, so message, error and time are never null after this
     * constructor.
     */
    public ActivityPopupBean(JSONObject json) {
        try {
            message = json.optString(KEY_message);
            error = json.optString(KEY_error);
            time = json.optString(KEY_server_time);
            mInterval = json.optInt(KEY_interval);
            // Keeps only the text before the first space: "A B" becomes "A", a value with no space
            // is kept whole, and an empty value stays empty.
            time = time.split(" ")[0];
            // Read before the nested object is parsed, so cityName is set even when type is empty
            // or the nested JSON fails to parse.
            cityName = SharedPrefsHelper.getInstance().getUserInfo().getCityName();
            // When the icityBean key is missing, optString gives "" and the JSONObject constructor
            // throws; the catch below then leaves type null and mIcityBean empty, while the fields
            // read above stay set.
            JSONObject object = new JSONObject(json.optString(KEY_icityBean));
            type = object.optString("type");
            // An empty type returns early, leaving mIcityBean with its defaults and place unset.
            if (StringUtils.isEmpty(type))
                return;
            if (TextUtils.equals(type, "advert")) {// 广告
                place = object.optString("place");
                advertState = object.optString("advertState");
                mIcityBean.setImgUrl(object.optString(KEY_IMG_URL));
                mIcityBean.setName(object.optString(KEY_NAME));
                mIcityBean.setGotoUrl(object.optString(KEY_GOTO_URL));
                // Adverts always get level 2, whatever the JSON holds.
                mIcityBean.setLevel(2);
                mIcityBean.setId(object.optInt(KEY_ID));
                mIcityBean.setComefrom("HomePage");
            } else if (TextUtils.equals(type, "activity")) {// 活动
                mIcityBean.setDescription(object.optString(KEY_DESCRIPTION));
                mIcityBean.setId(object.optInt(KEY_ID));
                mIcityBean.setGotoUrl(object.optString(KEY_GOTO_URL));
                mIcityBean.setIsShare(object.optString(KEY_IS_SHARE));
                mIcityBean.setName(object.optString(KEY_NAME));
                mIcityBean.setLevel(object.optInt(KEY_LEVEL));
                mIcityBean.setShareUrl(object.optString(KEY_SHARED_URL));
                mIcityBean.setImgUrl(object.optString(KEY_IMG_URL));
                mIcityBean.isSupportShortcut = object.optString(KEY_IS_SUPPORT_SHORTCUT);
                mIcityBean.setSecurity(object.optString(KEY_SECURITY));
                mIcityBean.setComefrom("HomePage");
                mIcityBean.isShowTopTitle = object.optString(KEY_IS_SHOW_TOP_TITLE);
            } else if (TextUtils.equals(type, "applet")) {// 小程序
                place = object.optString("place");
                // appletId 小程序id
                mIcityBean.setAppletId(object.optString("appletId"));
                // path 小程序路径
                mIcityBean.setPath(object.optString("path"));
                mIcityBean.setTag(object.optString("tag"));
                mIcityBean.setName(object.optString(KEY_NAME));
                mIcityBean.setId(object.optInt(KEY_ID));
                mIcityBean.setImgUrl(object.optString(KEY_IMG_URL));
                mIcityBean.setType("applet");
            } else if (TextUtils.equals(type, "news_common")) {// 新闻：常规新闻
                mIcityBean.setId(object.optInt("id"));
                // The goto URL is the fixed page with the id after "#/", e.g. id 42 gives
                // ".../index.html#/42"; a missing id gives "#/0".
                mIcityBean.setGotoUrl("https://news.example/icity/apps/areas/jinan/h5-news/index.html#/" + object.optInt("id"));
                mIcityBean.setLevel(2);
                mIcityBean.isShowTopTitle = "0";
                mIcityBean.setComefrom("H_ad");
                mIcityBean.setType(type);
                mIcityBean.setImgUrl(object.optString(KEY_IMG_URL));
            } else if (TextUtils.equals(type, "news_special") || TextUtils.equals(type, "news_tuji")) {// 新闻：专题新闻 、图集新闻
                mIcityBean.setId(object.optInt("id"));
                mIcityBean.setComefrom("H_ad");
                mIcityBean.setType(type);
                mIcityBean.setImgUrl(object.optString(KEY_IMG_URL));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<ActivityPopupBean> CREATOR = new Creator<ActivityPopupBean>() {
        /**
         * 从 Parcel 实例化应用程序 Parcelable 或 Parcelable 数组的新实例
         *
         * @param parcel 读取要从中检索 Parcelable 实例的对象
         * @return 检索到的实例
         */
        @Override
        public ActivityPopupBean createFromParcel(Parcel parcel) {
            return new ActivityPopupBean(parcel);
        }

        /**
         * 创建一个大小为size的ActivityPopupBean数组
         *
         * @param size 数组大小
         * @return ActivityPopupBean数组
         */
        @Override
        public ActivityPopupBean[] newArray(int size) {
            return new ActivityPopupBean[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes; place, advertState and cityName are not in the
     * parcel and stay null.
     */
    public ActivityPopupBean(Parcel parcel) {
        message = parcel.readString();
        error = parcel.readString();
        time = parcel.readString();
        mInterval = parcel.readInt();
        // IcityBean's class loader is passed so the Parcel can find and create that class when
        // reading it back.
        mIcityBean = parcel.readParcelable(IcityBean.class.getClassLoader());
        type = parcel.readString();
    }
}
