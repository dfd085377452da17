/*
 * Holds one advertisement image entry (a news article, an app, or a web page) and converts it to
 * and from JSON and a Parcel. The JSON constructor reads the type first and uses it to decide
 * where the target lives: an id for news, a nested IcityBean in value for app, or an IcityBean
 * assembled from top-level fields for web. toJsonStr and writeToParcel branch on the same type
 * strings, so the parcel read and write order and the JSON keys must stay in step with the
 * constructors. getAdImagePath derives a local file path from the city code and whichever image
 * URL fits the screen shape. Equality and hashing use the same five fields: id, cityCode, imgUrl,
 * longImgUrl and type.
 */
package com.caldanor.icity.icityapp.modules.splash.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.DeviceUtil;
import app.util.FileNameUtils;
import app.util.JsonUtils;
import app.util.PathUtils;
import app.util.Logger;

import com.caldanor.icity.base.app.BaseApplication;
import com.caldanor.icity.ib.model.IcityBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * [广告图片数据模型]
 */
@Keep
public class AdImageBean implements Parcelable {
    /**
     * JSON keys shared by the JSON constructor and toJsonStr; changing one changes the stored or
     * received format.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_IS_ONLINE = "online";
    private static final String KEY_APP_TYPE = "appType";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_ICITY_BEAN = "value";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_GOTO_URL = "gotoUrl";
    private static final String KEY_IS_SHARE = "isShare";
    private static final String KEY_SHARED_URL = "shareUrl";
    private static final String KEY_IS_SUPPORT_SHORTCUT = "isSupportShortcut";
    private static final String KEY_IS_SHOW_TOP_TITLE = "isShowTopTitle";
    private static final String KEY_img_url = "imgUrl";
    private static final String KEY_long_img_url = "longImgUrl";
    private static final String KEY_title = "relTitle";
    private static final String KEY_city_code = "cityCode";
    private static final String TAG = "AdImageBean";
    /**
     * The JSON constructor stores the web target's level, link, description and share settings on
     * value, not on these top-level fields.
     */
    public int level;
    public int id;
    public String type;
    public String appType;
    public String gotoUrl;
    public String description;
    public String isShare;
    public String shareUrl;
    public String isShowTopTitle;
    public String imgUrl;
    //大首页全面屏广告图
    public String longImgUrl;
    public int online;
    public String relTitle;

    /**
     * Null for news and for any type other than app or web; for app it is parsed from a JSON
     * string, and for web it is built field by field.
     */
    public IcityBean value;
    public String comment;
    public String cityCode;
    /**
     * Carried only through the Parcel; neither JSON path reads or writes it.
     */
    public float jumpDisable;
    public String advert_name;
    public String advertState;
    public String isSupportShortcut;

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // instanceof is already false for null, so the null check only makes that case explicit.
        if (obj == null || !(obj instanceof AdImageBean)) {
            return false;
        }
        AdImageBean other = (AdImageBean) obj;
        try {
            // A missing string equals another missing one under TextUtils.equals, so two beans
            // with the same id and type and all three strings null compare equal.
            if (TextUtils.equals(this.cityCode, other.cityCode) &&
                    TextUtils.equals(this.imgUrl, other.imgUrl) &&
                    TextUtils.equals(this.longImgUrl, other.longImgUrl) &&
                    TextUtils.equals(this.type, other.type) &&
                    this.id == other.id) {
                result = true;
            }
        } catch (Exception e) {
            //ignore e
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Combines exactly the fields equals compares, with null strings counting as 0, so equal
        // beans always hash alike.
        int result = id;
        result = 31 * result + (cityCode == null ? 0 : cityCode.hashCode());
        result = 31 * result + (imgUrl == null ? 0 : imgUrl.hashCode());
        result = 31 * result + (longImgUrl == null ? 0 : longImgUrl.hashCode());
        result = 31 * result + (type == null ? 0 : type.hashCode());
        return result;
    }

    // Screens narrower than 9:16 use the long image
    public String getAdImagePath() {
        float realScreenWidth = (float) DeviceUtil.getRealScreenWidth(BaseApplication.getInstance());
        float screenHeight = (float) DeviceUtil.getScreenHeight(BaseApplication.getInstance());
        // 0.5625 is 9/16: a 1080x2340 screen gives 0.46 and takes longImgUrl, while 1080x1920
        // gives exactly 0.5625 and takes imgUrl.
        if (realScreenWidth / screenHeight < 0.5625f) {
            // The file name is prefixed with the city code, so the same URL used in two cities
            // maps to two separate files.
            return PathUtils.getImageDir() + cityCode + "-" + FileNameUtils.toFileName(longImgUrl);
        } else {
            return PathUtils.getImageDir() + cityCode + "-" + FileNameUtils.toFileName(imgUrl);
        }
    }

    public String toJsonStr() {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            object.put(KEY_img_url, imgUrl);
            object.put(KEY_title, relTitle);
            object.put(KEY_city_code, cityCode);
            object.put(KEY_IS_ONLINE, online);

            if (TextUtils.equals(type, "news")) {
                // News keeps its id at the top level; the JSON constructor also accepts it nested
                // inside "value".
                object.put(KEY_ID, id);
            } else if (TextUtils.equals(type, "app")) {
                // The app target is stored as a string under "value", which matches the
                // constructor's optString followed by JsonUtils.fromJson.
                String value = this.value.toJsonStr();
                object.putOpt(KEY_ICITY_BEAN, value);
            } else if (TextUtils.equals(type, "web")) {
                object.put(KEY_GOTO_URL, this.value.gotoUrl);
                object.put(KEY_DESCRIPTION, this.value.getDescription());
                object.put(KEY_IS_SHARE, this.value.isShare);
                object.put(KEY_SHARED_URL, this.value.shareUrl);
                object.put(KEY_LEVEL, this.value.getLevel());
                // These two puts replace the earlier type and relTitle with the web target's own
                // type and name; the constructor sets that type to "web" and that name from the
                // same relTitle key.
                object.put(KEY_TYPE, this.value.type);
                object.put(KEY_title, this.value.getName());
                object.put(KEY_IS_SHOW_TOP_TITLE, this.value.isShowTopTitle);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public static final Parcelable.Creator<AdImageBean> CREATOR = new Parcelable.Creator<AdImageBean>() {
        @Override
        public AdImageBean createFromParcel(Parcel source) {
            return new AdImageBean(source);
        }

        @Override
        public AdImageBean[] newArray(int size) {
            return new AdImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor field for field, because a Parcel
        // has no keys.
        dest.writeString(this.type);
        dest.writeString(this.imgUrl);
        dest.writeString(this.longImgUrl);
        dest.writeString(this.relTitle);
        dest.writeString(this.cityCode);
        dest.writeInt(online);
        dest.writeString(this.appType);
        // Only one of id or value is written, chosen by type; any other type writes neither, and
        // the reader skips both by the same test.
        if (TextUtils.equals(type, "news")) {
            dest.writeInt(id);
        } else if (TextUtils.equals(type, "app") || TextUtils.equals(type, "web")) {
            dest.writeParcelable(value, flags);
        }
        // Written last, after the type-dependent part, so the reader reaches it only after taking
        // the same branch.
        dest.writeFloat(this.jumpDisable);
    }

    public AdImageBean() {
    }

    public AdImageBean(JSONObject json) {
        Logger.d(TAG, "AdImageBean: " + json);
        type = json.optString(KEY_TYPE);
        if (TextUtils.equals(type, "news")) {
            // For news, an id nested in a "value" object wins over the top-level "id".
            if (json.has(KEY_ICITY_BEAN) && json.optJSONObject(KEY_ICITY_BEAN) != null) {
                id = json.optJSONObject(KEY_ICITY_BEAN).optInt(KEY_ID);
            } else {
                id = json.optInt(KEY_ID);
            }
        } else if (TextUtils.equals(type, "app")) {
            // optString returns an empty string when "value" is missing, and the result is
            // whatever JsonUtils.fromJson makes of that.
            value = JsonUtils.fromJson(json.optString(KEY_ICITY_BEAN), IcityBean.class);
        } else if (TextUtils.equals(type, "web")) {
            value = new IcityBean();
            value.setGotoUrl(json.optString(KEY_GOTO_URL));
            value.setDescription(json.optString(KEY_DESCRIPTION));
            value.setIsShare(json.optString(KEY_IS_SHARE));
            value.setShareUrl(json.optString(KEY_SHARED_URL));
            value.setLevel(json.optInt(KEY_LEVEL));
            // The web target takes the outer type, so toJsonStr later writes "web" back under the
            // type key.
            value.setType(type);
            value.setName(json.optString(KEY_title));
            value.isSupportShortcut = json.optString(KEY_IS_SUPPORT_SHORTCUT);
            value.isShowTopTitle = json.optString(KEY_IS_SHOW_TOP_TITLE);
        }
        // optString and optInt fill missing keys with an empty string and 0, so these fields are
        // never null after JSON parsing.
        imgUrl = json.optString(KEY_img_url);
        longImgUrl = json.optString(AdImageBean.KEY_long_img_url);
        relTitle = json.optString(AdImageBean.KEY_title);
        cityCode = json.optString(KEY_city_code);
        online = json.optInt(KEY_IS_ONLINE);
        appType = json.optString(KEY_APP_TYPE);
    }

    /**
     * Reads in the exact order writeToParcel writes; type comes first because it decides whether
     * an int or a parcelable follows.
     */
    public AdImageBean(Parcel in) {
        this.type = in.readString();
        this.imgUrl = in.readString();
        this.longImgUrl = in.readString();
        this.relTitle = in.readString();
        this.cityCode = in.readString();
        online = in.readInt();
        appType = in.readString();
        if (TextUtils.equals(type, "news")) {
            id = in.readInt();
        } else if (TextUtils.equals(type, "app") || TextUtils.equals(type, "web")) {
            value = in.readParcelable(IcityBean.class.getClassLoader());
        }
        jumpDisable = in.readFloat();
    }

    /**
     * TYPE_NEW, TYPE_APP and TYPE_WEB are the same strings that the parsing and writing branches
     * test literally.
     */
    public static final String TYPE_NEW = "news";
    public static final String TYPE_APP = "app";
    public static final String TYPE_WEB = "web";
    public static final String TYPE_ADVERT = "advert";
    public static final String TYPE_NONE = "none";

}
