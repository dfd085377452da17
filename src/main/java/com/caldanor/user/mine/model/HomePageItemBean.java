/*
 * Holds one home-page item, built from a JSON item object or rebuilt from a Parcel, and can be
 * passed between components as a Parcelable. The JSON constructor maps the "type" string to an
 * ItemType int and reads the remaining fields from the top level and from an optional "detail"
 * object. writeToParcel and the Parcel constructor must list the fields in the same order. equals
 * compares a fixed subset of fields, and getImageUrl turns a relative image path into a full one.
 */
package com.caldanor.user.mine.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

@Keep
public class HomePageItemBean implements Parcelable {
    private static final String TAG = "HomePageItemBean";

    /**
     * Retention is SOURCE only, so this constrains int values at lint time and leaves nothing at
     * runtime. The JSON constructor never assigns TYPE_UNKNOWN or TYPE_AD.
     */
    @IntDef({ItemType.TYPE_NATIVE, ItemType.TYPE_LINK, ItemType.TYPE_UNKNOWN, ItemType.TYPE_NEWS, ItemType.TYPE_AD,
            ItemType.TYPE_NEWS_TUJI, ItemType.TYPE_APPLET, ItemType.TYPE_NEWS_COMMON, ItemType.TYPE_NEWS_SPECIAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int TYPE_LINK = 1;
        int TYPE_UNKNOWN = 2;
        int TYPE_NATIVE = 3;
        int TYPE_NEWS = 4;
        int TYPE_AD = 5;
        int TYPE_NEWS_TUJI = 7;
        int TYPE_APPLET = 6;
        int TYPE_NEWS_COMMON = 8;
        int TYPE_NEWS_SPECIAL = 9;
    }

    /**
     * 类型，@ItemType
     */
    public int type;
    /**
     * 标题名称
     */
    public String name;
    /**
     * Kept as received and may be relative; getImageUrl adds the portal host when needed.
     */
    public String imageUrl;
    /**
     * 图片
     */
    public String icon;
    public String comment;
    public String title;
    /**
     * 跳转URL
     */

    public String goToUrl;
    /**
     * 标题的颜色
     */
    public String nameColor;
    /**
     * 等级
     */
    public int level;
    /**
     * id
     */
    public int id;
    /***
     * 是否分享
     */
    public String isShare;
    public String description;
    public String shareUrl;
    public String code;
    /**
     * 信息来源
     */
    public String infoSource;
    /**
     * 页面浏览
     */
    public double pageView;
    /**
     * 创建时间
     */
    public long createTime = 0;

    /**
     * Defaults to -1, and neither constructor shown sets it from JSON; it is carried through the
     * Parcel and compared in equals.
     */
    public int number = -1;

    /**
     * Start as empty strings and are overwritten only when the JSON has a "detail" object.
     */
    public String isSupportShortcut = "";
    public String security;
    public String isShowTopTitle = "";
    public String advertState;
    public String iconUrl;
    public String iconContent;
    public String appletId;
    public String appType;
    public String path;
    public String tag;
    public String tip;
    public String levelJson;
    public String hintJson;

    public HomePageItemBean() {
    }

    @Override
    public boolean equals(Object obj) {
        boolean rlt = false;
        // Null or any other class gives false. A FuncItemBean is compared on these base fields
        // only, so its alias and countlyKey play no part.
        if (obj != null) {
            if (obj instanceof HomePageItemBean) {
                HomePageItemBean item = (HomePageItemBean) obj;
                // Compares only the listed fields. iconUrl, path, appletId and the later fields
                // are ignored. Items built from JSON without "detail" leave code, title and
                // similar fields null, which equal only null.
                if (this.type == item.type && TextUtils.equals(this.code, item.code)
                        && this.id == item.id && this.level == item.level
                        && TextUtils.equals(this.name, item.name) && TextUtils.equals(this.icon, item.icon) && TextUtils.equals(this.comment, item.comment)
                        && TextUtils.equals(this.imageUrl, item.imageUrl) && TextUtils.equals(this.title, item.title) && TextUtils.equals(this.goToUrl, item.goToUrl)
                        && TextUtils.equals(this.nameColor, item.nameColor) && TextUtils.equals(this.isShare, item.isShare) && TextUtils.equals(this.description, item.description)
                        && TextUtils.equals(this.shareUrl, item.shareUrl) && TextUtils.equals(this.infoSource, item.infoSource) && Double.compare(this.pageView, item.pageView) == 0
                        && this.createTime == item.createTime && this.number == item.number && TextUtils.equals(this.security, item.security)) {
                    rlt = true;
                }
            }
        }
        return rlt;
    }

    public String getImageUrl() {
        // Null and the empty string both give "", never null.
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        // Any value not starting with "http" gets the portal host prefixed. For example,
        // "/img/a.png" becomes the host followed by "/img/a.png", while a full http or https URL
        // is returned unchanged.
        if ((!imageUrl.startsWith("http")) && (!imageUrl.startsWith("https"))) {
            return "https://portal.example" + imageUrl;
        }
        return imageUrl;
    }

    public boolean isAdItem() {
        return type == ItemType.TYPE_AD;
    }

    @Override
    public String toString() {
        // Prints a subset of the fields, with the icon field under the label "image"; iconUrl,
        // path and the fields after advertState are left out.
        return "HomePageItemBean{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", image='" + icon + '\'' +
                ", comment='" + comment + '\'' +
                ", title='" + title + '\'' +
                ", goToUrl='" + goToUrl + '\'' +
                ", nameColor='" + nameColor + '\'' +
                ", level=" + level +
                ", id=" + id +
                ", isShare='" + isShare + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", description='" + description + '\'' +
                ", code='" + code + '\'' +
                ", infoSource='" + infoSource + '\'' +
                ", pageView='" + pageView + '\'' +
                ", createTime='" + createTime + '\'' +
                ", isSupportShortcut='" + isSupportShortcut + '\'' +
                ", security='" + security + '\'' +
                ", isShowTopTitle='" + isShowTopTitle + '\'' +
                ", advertState='" + advertState + '\'' +
                '}';
    }

    /**
     * createFromParcel always builds a plain HomePageItemBean through the Parcel constructor.
     */
    public static final Creator<HomePageItemBean> CREATOR = new Creator<HomePageItemBean>() {
        @Override
        public HomePageItemBean createFromParcel(Parcel in) {
            return new HomePageItemBean(in);
        }

        @Override
        public HomePageItemBean[] newArray(int size) {
            return new HomePageItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the read order of the Parcel constructor; adding, removing
        // or moving a field on one side alone shifts every value after it. Strings may be null.
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.goToUrl);
        dest.writeString(this.nameColor);
        dest.writeInt(this.level);
        dest.writeInt(this.id);
        dest.writeString(this.comment);
        dest.writeString(this.isShare);
        dest.writeString(this.description);
        dest.writeString(this.shareUrl);
        dest.writeString(this.code);
        dest.writeString(this.icon);
        dest.writeString(this.infoSource);
        dest.writeDouble(this.pageView);
        dest.writeLong(this.createTime);
        dest.writeInt(this.number);
        dest.writeString(this.isSupportShortcut);
        dest.writeString(this.security);
        dest.writeString(this.isShowTopTitle);
        dest.writeString(this.advertState);
        dest.writeString(this.iconUrl);
        dest.writeString(this.iconContent);
        dest.writeString(this.appletId);
        dest.writeString(this.path);
        dest.writeString(this.tag);
        dest.writeString(this.tip);
        dest.writeString(this.appType);
        dest.writeString(this.levelJson);
        dest.writeString(this.hintJson);
    }

    public HomePageItemBean(JSONObject itemJson) {
        // optString returns an empty string for a missing key, which falls into the default branch
        // and leaves type at 0.
        String type = itemJson.optString("type");
        switch (type) {
            case "native":
                this.type = ItemType.TYPE_NATIVE;
                break;
            case "web":
            case "app":
                this.type = ItemType.TYPE_LINK;
                break;
            case "news":
                this.type = ItemType.TYPE_NEWS;
                break;
            case "news_tuji":
                this.type = ItemType.TYPE_NEWS_TUJI;
                // These three types take id from the top level, but a "detail" object overwrites
                // it below, with 0 when detail has no "id".
                this.id = itemJson.optInt("id");
                break;
            case "news_common":
                this.type = ItemType.TYPE_NEWS_COMMON;
                this.id = itemJson.optInt("id");
                break;
            case "news_special":
                this.type = ItemType.TYPE_NEWS_SPECIAL;
                this.id = itemJson.optInt("id");
                break;
            case "applet":
                this.type = ItemType.TYPE_APPLET;
                break;
            default:
                break;
        }
        // Missing top-level keys become empty strings, not null.
        this.name = itemJson.optString("name");
        this.imageUrl = itemJson.optString("imageUrl");
        this.nameColor = itemJson.optString("nameColor");
        this.comment = itemJson.optString("comment");
        this.icon = itemJson.optString("image");
        this.iconUrl = itemJson.optString("iconUrl");
        this.iconContent = itemJson.optString("iconContent");
        // Without "detail", title, goToUrl, code and the other detail fields stay null and level
        // stays 0.
        JSONObject contentJSON = itemJson.optJSONObject("detail");
        if (contentJSON != null) {
            this.title = contentJSON.optString("title");
            this.goToUrl = contentJSON.optString("gotoUrl");
            this.level = contentJSON.optInt("level");
            // News items read their id from "newsId" and every other type reads "id"; a missing
            // key gives 0.
            if (this.type == HomePageItemBean.ItemType.TYPE_NEWS) {
                this.id = contentJSON.optInt("newsId");
            } else {
                this.id = contentJSON.optInt("id");
            }
            this.isShare = contentJSON.optString("isShare");
            this.description = contentJSON.optString("description");
            this.shareUrl = contentJSON.optString("shareUrl");
            this.code = contentJSON.optString("code");
            // News items read their source from "source"; all other types read "infoSource".
            if (this.type == HomePageItemBean.ItemType.TYPE_NEWS) {
                this.infoSource = contentJSON.optString("source");
            } else {
                this.infoSource = contentJSON.optString("infoSource");
            }
            // A missing key gives NaN, which equals compares with Double.compare, so two such
            // items can still be equal.
            this.pageView = contentJSON.optDouble("pageView");
            this.createTime = contentJSON.optLong("createTime");
            this.isSupportShortcut = contentJSON.optString("isSupportShortcut");
            this.security = contentJSON.optString("security");
            this.isShowTopTitle = contentJSON.optString("isShowTopTitle");
            this.advertState = contentJSON.optString("advertState");
            this.appletId = contentJSON.optString("appletId");
            this.path = contentJSON.optString("path");
            this.tag = contentJSON.optString("tag");
            this.tip = contentJSON.optString("tip");
            this.appType = contentJSON.optString("appType");
            this.levelJson = contentJSON.optString("levelJson");
            this.hintJson = contentJSON.optString("hintJson");
        }
    }

    /**
     * Reads fields in exactly the order that writeToParcel wrote them.
     */
    public HomePageItemBean(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.goToUrl = in.readString();
        this.nameColor = in.readString();
        this.level = in.readInt();
        this.id = in.readInt();
        this.comment = in.readString();
        this.isShare = in.readString();
        this.description = in.readString();
        this.shareUrl = in.readString();
        this.code = in.readString();
        this.icon = in.readString();
        this.infoSource = in.readString();
        this.pageView = in.readDouble();
        this.createTime = in.readLong();
        this.number = in.readInt();
        this.isSupportShortcut = in.readString();
        this.security = in.readString();
        this.isShowTopTitle = in.readString();
        this.advertState = in.readString();
        this.iconUrl = in.readString();
        this.iconContent = in.readString();
        this.appletId = in.readString();
        this.path = in.readString();
        this.tag = in.readString();
        this.tip = in.readString();
        this.appType = in.readString();
        this.levelJson = in.readString();
        this.hintJson = in.readString();
    }
}
