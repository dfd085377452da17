/*
 * Holds one entry's settings (URLs, names, string flags, two int values and two embedded JSON
 * strings) and moves them between three forms: a JSON string (toBean reads it, toJsonStr writes
 * it), an Android Parcel (writeToParcel writes it, the Parcel constructor reads it), and direct
 * use through public fields or getters and setters. Two fields, levelJson and hintJson, hold JSON
 * text of their own, which the level and hint getters parse again on every call instead of
 * caching. equals and hashCode draw on the same nine fields, so beans that differ only in id,
 * code, content or the flag fields compare equal and hash alike.
 */
package com.caldanor.icity.ib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

@Keep
public class IcityBean implements Parcelable {

    /**
     * Most String fields start as "" so a bean from the no-argument constructor returns no null
     * for them; disableTip, comment, mobile, levelJson and hintJson start as null instead.
     */
    public String type = "";
    public String code = "";
    public int id = 0;
    public String gotoUrl = "";
    public String name = "";
    public String isShare = "";
    public String shareUrl = "";
    private String description = "";
    public String comefrom = "";
    public String imgUrl = "";
    public String content = "";
    public String security = "";
    public String fromPage = "";
    public String isOpen = "";
    public String settingUrl = "";
    public int isScreenShot = 0;
    public String isSupportShortcut = "";
    /**
     * closePre and appType have non-empty defaults, but toBean replaces them with "" when their
     * keys are missing from parsed JSON, so these defaults survive only on beans not filled from
     * JSON or when the JSON fails to parse.
     */
    public String closePre = "0";
    public String isShowTopTitle = "";
    public String appType = "internal";
    public String appletId = "";
    public String path = "";
    public String tag = "";
    public String disableTip;
    public String comment;
    public String mobile;
    public String levelJson;
    /**
     * isH5Oauth is neither read by toBean nor written by toJsonStr; it travels only through the
     * Parcel, so a bean rebuilt from JSON keeps "0" here.
     */
    public String isH5Oauth = "0";
    public String hintJson;//认证级别提示

    public String getHintJson() {
        return hintJson;
    }

    public void setHintJson(String hintJson) {
        this.hintJson = hintJson;
    }

    /**
     * Parses hintJson on each call; optString gives "" for an absent key, and any exception while
     * parsing, such as malformed text, also gives "". For hintJson {"authHint":"a"} this returns
     * "a", while getLocation and getRealHint return "".
     */
    public String getAuthHint() {
        try {
            JSONObject json = new JSONObject(hintJson);
            return json.optString("authHint");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same parsing as getAuthHint, reading the locationHint key.
     */
    public String getLocation() {
        try {
            JSONObject json = new JSONObject(hintJson);
            return json.optString("locationHint");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same parsing as getAuthHint, reading the realNameHint key.
     */
    public String getRealHint() {
        try {
            JSONObject json = new JSONObject(hintJson);
            return json.optString("realNameHint");
        } catch (Exception e) {
            return "";
        }
    }

    public String getIsH5Oauth() {
        return isH5Oauth;
    }

    public void setIsH5Oauth(String isH5Oauth) {
        this.isH5Oauth = isH5Oauth;
    }

    public String getLevelJson() {
        return levelJson;
    }

    public void setLevelJson(String levelJson) {
        this.levelJson = levelJson;
    }

    /**
     * Parses levelJson again on each call and reads isLogin; optString turns a non-string value
     * into text, so {"isLogin":1} yields "1", and text that fails to parse yields "" through the
     * catch.
     */
    public String getLoginLevel() {
        try {
            JSONObject json = new JSONObject(levelJson);
            return json.optString("isLogin");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same as getLoginLevel, reading the isRealName key.
     */
    public String getRealLevel() {
        try {
            JSONObject json = new JSONObject(levelJson);
            return json.optString("isRealName");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * level is private and declared among the methods, yet it takes part in equals, hashCode, JSON
     * and the parcel like the public fields; toBean sets 0 when the key is missing.
     */
    private int level;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppletId() {
        return appletId;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDisableTip() {
        return disableTip;
    }

    public void setDisableTip(String disableTip) {
        this.disableTip = disableTip;
    }

    /**
     * Sets only these ten fields; every other field keeps its declared default. Note that is_share
     * and share_url go to isShare and shareUrl.
     */
    public IcityBean(String type, int id, String gotoUrl, String name, String is_share, String share_url, String description,
                     int level, String content, String security) {
        this.type = type;
        this.id = id;
        this.gotoUrl = gotoUrl;
        this.name = name;
        this.isShare = is_share;
        this.shareUrl = share_url;
        this.description = description;
        this.level = level;
        this.content = content;
        this.security = security;
    }

    public IcityBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    /**
     * TextUtils.equals treats two nulls as equal but null and "" as different, so a bean whose
     * name is null does not equal one whose name is "". Fields outside the compared nine, such as
     * id, code, content and comefrom, never affect the result.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof IcityBean) {
                IcityBean target = (IcityBean) obj;
                return TextUtils.equals(type, target.getType())
                        && TextUtils.equals(gotoUrl, target.getGotoUrl())
                        && TextUtils.equals(name, target.getName())
                        && TextUtils.equals(isShare, target.getIsShare())
                        && TextUtils.equals(shareUrl, target.getShareUrl())
                        && TextUtils.equals(description, target.getDescription())
                        && level == target.getLevel()
                        && TextUtils.equals(imgUrl, target.getImgUrl())
                        && TextUtils.equals(security, target.getSecurity());
            }
        }
        return false;
    }

    /**
     * Hashes the same nine values equals compares, so equal beans hash alike; Arrays.hashCode
     * accepts null elements, and level is boxed to an Integer.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{type, gotoUrl, name, isShare, shareUrl, description,
                level, imgUrl, security});
    }

    /**
     * If s is not valid JSON, the JSONException is printed and the returned bean keeps all its
     * declared defaults. Once parsing succeeds, every listed key is copied with optString or
     * optInt, so missing string keys become "" and missing or non-numeric int keys become 0.
     */
    public static IcityBean toBean(String s) {
        IcityBean iCityBean = new IcityBean();
        try {
            JSONObject json = new JSONObject(s);
            iCityBean.setType(json.optString(KEY_TYPE));
            iCityBean.setCode(json.optString(KEY_CODE));
            // optInt also accepts numeric text, so "id":"12" gives 12, while "id":"x" gives 0.
            iCityBean.setId(json.optInt(KEY_ID));
            iCityBean.setName(json.optString(KEY_NAME));
            iCityBean.setGotoUrl(json.optString(KEY_GOTO_URL));
            iCityBean.setIsShare(json.optString(KEY_IS_SHARE));
            iCityBean.setShareUrl(json.optString(KEY_SHARED_URL));
            iCityBean.setDescription(json.optString(KEY_DESCRIPTION));
            iCityBean.setComefrom(json.optString(KEY_CONFORM));
            iCityBean.setLevel(json.optInt(KEY_LEVEL));
            iCityBean.setImgUrl(json.optString(KEY_IMG_URL));
            iCityBean.setContent(json.optString(KEY_CONTENT));
            iCityBean.setFromPage(json.optString(KEY_FROM_PAGE));
            iCityBean.isOpen = json.optString(KEY_IS_OPEN);
            iCityBean.settingUrl = json.optString(KEY_SETTING_URL);
            iCityBean.isScreenShot = json.optInt(KEY_IS_SCREEN_SHOT);
            iCityBean.isSupportShortcut = json.optString(KEY_IS_SUPPORT_SHORTCUT);
            iCityBean.setSecurity(json.optString(KEY_NEED_SECURITY));
            iCityBean.closePre = json.optString(KEY_CLOSE_PRE);
            iCityBean.isShowTopTitle = json.optString(KEY_IS_SHOW_TOP_TITLE);
            iCityBean.appType = json.optString(KEY_APP_TYPE);
            iCityBean.appletId = json.optString(KEY_WX_APPLETID);
            iCityBean.path = json.optString(KEY_WX_PATH);
            iCityBean.tag = json.optString(KEY_WX_TAG);
            // disableTip is read from the JSON key "tip", not "disableTip", so JSON producers must
            // use that name.
            iCityBean.disableTip = json.optString(KEY_DISABLE_TIP);
            iCityBean.comment = json.optString(KEY_COMMENT);
            iCityBean.mobile = json.optString(KEY_MOBILE);
            iCityBean.levelJson = json.optString(KEY_LEVELJSON);
            iCityBean.hintJson = json.optString(KEY_HINTJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return iCityBean;
    }

    /**
     * These key strings are shared by toBean and toJsonStr, so changing one changes the JSON name
     * in both directions; the parcel does not use them.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_CODE = "code";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_GOTO_URL = "gotoUrl";
    private static final String KEY_IS_SHARE = "isShare";
    private static final String KEY_SHARED_URL = "shareUrl";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_CONFORM = "comefrom";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_IMG_URL = "imgUrl";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_FROM_PAGE = "fromPage";
    private static final String KEY_IS_OPEN = "isOpen";
    private static final String KEY_SETTING_URL = "settingUrl";
    private static final String KEY_IS_SCREEN_SHOT = "isScreenShot";
    private static final String KEY_IS_SUPPORT_SHORTCUT = "isSupportShortcut";
    private static final String KEY_NEED_SECURITY = "security";
    private static final String KEY_CLOSE_PRE = "closePre";
    private static final String KEY_IS_SHOW_TOP_TITLE = "isShowTopTitle";
    private static final String KEY_APP_TYPE = "appType";
    private static final String KEY_WX_APPLETID = "appletId";
    private static final String KEY_WX_PATH = "path";
    private static final String KEY_WX_TAG = "tag";
    private static final String KEY_DISABLE_TIP = "tip";
    private static final String KEY_COMMENT = "comment";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_LEVELJSON = "levelJson";
    private static final String KEY_HINTJSON = "hintJson";

    /**
     * Android's JSONObject.put removes the key when the value is null, so null fields such as
     * disableTip, comment, mobile, levelJson or hintJson on a default bean are left out, and
     * toBean reads them back as "". levelJson and hintJson go in as string values, matching how
     * toBean and the getters read them.
     */
    public String toJsonStr() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_TYPE, type);
            json.put(KEY_CODE, code);
            json.put(KEY_ID, id);
            json.put(KEY_NAME, name);
            json.put(KEY_GOTO_URL, gotoUrl);
            json.put(KEY_IS_SHARE, isShare);
            json.put(KEY_SHARED_URL, shareUrl);
            json.put(KEY_DESCRIPTION, description);
            json.put(KEY_CONFORM, comefrom);
            json.put(KEY_LEVEL, level);
            json.put(KEY_IMG_URL, imgUrl);
            json.put(KEY_CONTENT, content);
            json.put(KEY_FROM_PAGE, fromPage);
            json.put(KEY_IS_OPEN, isOpen);
            json.put(KEY_SETTING_URL, settingUrl);
            json.put(KEY_IS_SCREEN_SHOT, isScreenShot);
            json.put(KEY_IS_SUPPORT_SHORTCUT, isSupportShortcut);
            json.put(KEY_NEED_SECURITY, security);
            json.put(KEY_CLOSE_PRE, closePre);
            json.put(KEY_IS_SHOW_TOP_TITLE, isShowTopTitle);
            json.put(KEY_APP_TYPE, appType);
            json.put(KEY_WX_APPLETID, appletId);
            json.put(KEY_WX_PATH, path);
            json.put(KEY_WX_TAG, tag);
            json.put(KEY_DISABLE_TIP, disableTip);
            json.put(KEY_COMMENT, comment);
            json.put(KEY_MOBILE, mobile);
            json.put(KEY_LEVELJSON, levelJson);
            json.put(KEY_HINTJSON, hintJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are written in a fixed order that the Parcel constructor must read in the same order;
     * adding, removing or moving one write without the matching read shifts every later value into
     * the wrong field. writeString accepts null, so null fields come back as null here, unlike the
     * JSON path.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.code);
        dest.writeInt(this.id);
        dest.writeString(this.gotoUrl);
        dest.writeString(this.name);
        dest.writeString(this.isShare);
        dest.writeString(this.shareUrl);
        dest.writeString(this.description);
        dest.writeString(this.comefrom);
        dest.writeInt(this.level);
        dest.writeString(this.imgUrl);
        dest.writeString(this.content);
        dest.writeString(this.fromPage);
        dest.writeString(this.isOpen);
        dest.writeString(this.settingUrl);
        dest.writeInt(this.isScreenShot);
        dest.writeString(this.isSupportShortcut);
        dest.writeString(this.security);
        dest.writeString(this.closePre);
        dest.writeString(this.isShowTopTitle);
        dest.writeString(this.appType);
        dest.writeString(this.appletId);
        dest.writeString(this.path);
        dest.writeString(this.tag);
        dest.writeString(this.disableTip);
        dest.writeString(this.comment);
        dest.writeString(this.mobile);
        dest.writeString(this.levelJson);
        dest.writeString(this.hintJson);
        dest.writeString(this.isH5Oauth);
    }

    /**
     * Reads in exactly the write order of writeToParcel; each value read replaces the field
     * default, including a null that was written.
     */
    public IcityBean(Parcel in) {
        this.type = in.readString();
        this.code = in.readString();
        this.id = in.readInt();
        this.gotoUrl = in.readString();
        this.name = in.readString();
        this.isShare = in.readString();
        this.shareUrl = in.readString();
        this.description = in.readString();
        this.comefrom = in.readString();
        this.level = in.readInt();
        this.imgUrl = in.readString();
        this.content = in.readString();
        this.fromPage = in.readString();
        this.isOpen = in.readString();
        this.settingUrl = in.readString();
        this.isScreenShot = in.readInt();
        this.isSupportShortcut = in.readString();
        this.security = in.readString();
        this.closePre = in.readString();
        this.isShowTopTitle = in.readString();
        this.appType = in.readString();
        this.appletId = in.readString();
        this.path = in.readString();
        this.tag = in.readString();
        this.disableTip = in.readString();
        this.comment = in.readString();
        this.mobile = in.readString();
        this.levelJson = in.readString();
        this.hintJson = in.readString();
        this.isH5Oauth = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild beans from a parcel and to allocate typed arrays when
     * unmarshalling arrays of them.
     */
    public static final Parcelable.Creator<IcityBean> CREATOR = new Parcelable.Creator<IcityBean>() {
        @Override
        public IcityBean createFromParcel(Parcel source) {
            return new IcityBean(source);
        }

        @Override
        public IcityBean[] newArray(int size) {
            return new IcityBean[size];
        }
    };
}
