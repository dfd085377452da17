/*
 * Represents one home page item that can be built from a JSON object, copied through Android
 * Parcels and compared by value. The JSON constructor maps the item's type string to an ItemType
 * code and reads most other fields from a nested detail object. The Parcel constructor and
 * writeToParcel must move every field in exactly the same order. equals and hashCode use the same
 * subset of fields, so items that differ only outside it, such as in alias, style or the guide
 * fields, count as equal. getImageUrl turns a stored image path into an absolute address.
 */
package com.caldanor.busi_home.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

import org.json.JSONObject;

@Keep
public class HomePageItemBean implements Parcelable {

    private static final String TAG = "HomePageItemBean";

    /**
     * Parcelable requires this public static CREATOR; it rebuilds items through the Parcel
     * constructor, so the item that arrives depends on that constructor's read order.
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

    /**
     * The source-retention annotation serves only as a holder of int constants; they are plain
     * ints, and nothing stops other values from being stored in type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int APP = 1;
        int TYPE_2 = 2;
        int NATIVE = 3;
        int NEWS = 4;
        int AD = 5;
        int APPLET = 6;
        int NEWS_TUJI = 7;
        int NEWS_COMMON = 8;
        int NEWS_SPECIAL = 9;
    }

    /**
     * Stays 0, which matches no ItemType constant, when the JSON type string is missing or not one
     * of the handled cases.
     */
    public int type;

    public String name;

    public String imageUrl; //服务图标.

    public String icon;

    public String alias;

    public String title; //WEB类型链接新开窗口时，标题

    public String goToUrl;

    public String nameColor;

    public int level;

    public int id;

    public String comment;

    public String isShare; //是否支持分享

    public String description; //描述

    public String shareUrl; //分享的链接

    public String code; //uuid+类型

    public String infoSource; //信息来源

    /**
     * Set by optDouble, which yields NaN when detail lacks pageView; stays 0.0 when there is no
     * detail at all.
     */
    public double pageView; //浏览次数 double类型

    public long createTime = 0; //创建时间 long类型时间戳，可直接new Date()展示

    //没有number数据隐藏按钮
    public int number = -1; //当前用户出评量

    //isSupportShortcut==1的时候添加快捷方式
    public String isSupportShortcut = ""; //是否支持注册快捷方式
    public String security;
    public String isShowTopTitle = ""; //1显示2隐藏

    public String advertState; //KVP，部分类型有此字段，广告状态 1 发布中 2 暂停中 3 流量耗尽 4 待售中 5 目标客户购买过，不再投放

    public String iconUrl; //图标 URL

    public String iconContent; //图标文字

    public String appletId;//applet id
    public String path;//path
    public String tag; //待办数
    public String tip; //描述
    public String appType;
    public String style;
    public String isHomeGuide;
    public String guideLocation;//引导位置，新人展示
    public String guideSequence;//引导顺序，新人展示
    public String guideText;//引导文案，新人展示
    public String levelJson;//消息等级
    public String hintJson;//消息提示


    /**
     * Reads fields in exactly the order writeToParcel writes them, including the tail guideText,
     * guideSequence, guideLocation, isHomeGuide, which runs opposite to the declaration order;
     * reordering either side alone shifts every later value into the wrong field.
     */
    public HomePageItemBean(Parcel in) {
        type = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        icon = in.readString();
        alias = in.readString();
        title = in.readString();
        goToUrl = in.readString();
        nameColor = in.readString();
        level = in.readInt();
        id = in.readInt();
        comment = in.readString();
        isShare = in.readString();
        description = in.readString();
        shareUrl = in.readString();
        code = in.readString();
        infoSource = in.readString();
        pageView = in.readDouble();
        createTime = in.readLong();
        number = in.readInt();
        isSupportShortcut = in.readString();
        security = in.readString();
        isShowTopTitle = in.readString();
        advertState = in.readString();
        iconUrl = in.readString();
        iconContent = in.readString();
        appletId = in.readString();
        path = in.readString();
        tag = in.readString();
        tip = in.readString();
        appType = in.readString();
        style = in.readString();
        guideText = in.readString();
        guideSequence = in.readString();
        guideLocation = in.readString();
        isHomeGuide = in.readString();
        levelJson = in.readString();
        hintJson = in.readString();
    }

    /**
     * TextUtils.equals treats two nulls as equal, and Double.compare treats two NaN pageView
     * values as equal, so two items parsed from details without pageView can still match.
     */
    @Override
    public boolean equals(Object o){
        if(o==null||!(o instanceof HomePageItemBean)){
            return false;
        }
        HomePageItemBean target = (HomePageItemBean)o;
        return type==target.type && TextUtils.equals(code, target.code)
                && id==target.id && level==target.level
                && TextUtils.equals(name, target.name) && TextUtils.equals(icon, target.icon) && TextUtils.equals(comment, target.comment) && TextUtils.equals(imageUrl, target.imageUrl)
                && TextUtils.equals(title, target.title) && TextUtils.equals(goToUrl, target.goToUrl) && TextUtils.equals(nameColor, target.nameColor)
                && TextUtils.equals(isShare, target.isShare) && TextUtils.equals(description, target.description) && TextUtils.equals(shareUrl, target.shareUrl)
                && TextUtils.equals(infoSource, target.infoSource) && Double.compare(pageView, target.pageView)==0 && createTime==target.createTime && number==target.number
                && TextUtils.equals(security, target.security);
    }

    /**
     * Hashes exactly the fields equals compares. pageView is boxed as Double, whose hash agrees
     * with Double.compare, so equal items always get equal hashes and can serve as set or map
     * keys.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{type, code, id, level, name, icon, comment, imageUrl, title, goToUrl, nameColor,
                isShare, description, shareUrl, infoSource, pageView, createTime, number, security});
    }

    /**
     * Null or empty gives an empty string. A value starting with http, which includes https, is
     * returned unchanged. Any other value is treated as a path and appended to the fixed image
     * host, so /a.png becomes that host followed by /a.png. The stored field itself is not
     * changed.
     */
    public String getImageUrl() {
        if(TextUtils.isEmpty(imageUrl)){
            return "";
        }else if(imageUrl.startsWith("http") || imageUrl.startsWith("https")){
            return imageUrl;
        }else{
            return  "https://images.example"+imageUrl;
        }
    }

    /**
     * True only when type equals ItemType.AD; the JSON constructor never assigns AD, so such items
     * come from parceling or direct assignment.
     */
    public boolean isAdItem() {
        return type == ItemType.AD;
    }

    /**
     * Leaves out alias, number, the icon and applet fields, style, the guide fields and the two
     * JSON strings, and prints icon under the label image.
     */
    @Override
    public String toString() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the format the Parcel constructor reads back, so a new field must be added at
     * the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(icon);
        dest.writeString(alias);
        dest.writeString(title);
        dest.writeString(goToUrl);
        dest.writeString(nameColor);
        dest.writeInt(level);
        dest.writeInt(id);
        dest.writeString(comment);
        dest.writeString(isShare);
        dest.writeString(description);
        dest.writeString(shareUrl);
        dest.writeString(code);
        dest.writeString(infoSource);
        dest.writeDouble(pageView);
        dest.writeLong(createTime);
        dest.writeInt(number);
        dest.writeString(isSupportShortcut);
        dest.writeString(security);
        dest.writeString(isShowTopTitle);
        dest.writeString(advertState);
        dest.writeString(iconUrl);
        dest.writeString(iconContent);
        dest.writeString(appletId);
        dest.writeString(path);
        dest.writeString(tag);
        dest.writeString(tip);
        dest.writeString(appType);
        dest.writeString(style);
        dest.writeString(guideText);
        dest.writeString(guideSequence);
        dest.writeString(guideLocation);
        dest.writeString(isHomeGuide);
        dest.writeString(levelJson);
        dest.writeString(hintJson);
    }

    /**
     * Leaves every field at its declared default: type 0, number -1, createTime 0,
     * isSupportShortcut and isShowTopTitle empty, and the rest null or zero.
     */
    public HomePageItemBean() {
    }

    /**
     * The type is mapped first because detail parsing below branches on this.type. Example: type
     * news_common with a top-level id of 5 sets id to 5. A detail object then overwrites it with
     * its own id, or with 0 if it has none. The 5 remains only when there is no detail.
     */
    public HomePageItemBean(JSONObject json) {
        String type = json.optString("type");

        // optString returns an empty string for a missing key, so the switch never receives null;
        // app and web both map to APP, and any other value leaves type at 0.
        switch (type) {
            case "applet": //applet
                this.type = ItemType.APPLET;
                break;
            case "native": //native
                this.type = ItemType.NATIVE;
                break;
            case "app": //服务
            case "web": //服务
                this.type = ItemType.APP;
                break;
            case "news": //资讯
                this.type = ItemType.NEWS;
                break;
            case  "news_tuji" : //图集
                this.type = ItemType.NEWS_TUJI;
                this.id = json.optInt("id");
                break;
            case  "news_common" : //普通
                this.type = ItemType.NEWS_COMMON;
                this.id = json.optInt("id");
                break;
            case  "news_special" : //专题
                this.type = ItemType.NEWS_SPECIAL;
                this.id = json.optInt("id");
                break;
        }

        // These top-level reads always run and give empty strings for absent keys, so these fields
        // are never null after this constructor; the JSON key image fills icon.
        name = json.optString("name");
        imageUrl = json.optString("imageUrl");
        nameColor = json.optString("nameColor");
        comment = json.optString("comment");
        icon = json.optString("image");
        iconUrl = json.optString("iconUrl");
        iconContent = json.optString("iconContent");
        alias = json.optString("alias");

        style = json.optString("style");
        // Every following field is read only when detail is a JSON object; otherwise it keeps its
        // default, so title, goToUrl, code and the like stay null.
        JSONObject detail = json.optJSONObject("detail");
        if (detail != null) {
            title = detail.optString("title");
            goToUrl = detail.optString("gotoUrl");
            level = detail.optInt("level");
            // News items take their id from newsId and their source from source. Every other type,
            // including the news_ variants and type 0, uses id and infoSource.
            if (this.type == ItemType.NEWS) {
                id = detail.optInt("newsId");
            } else {
                id = detail.optInt("id");
            }
            isShare = detail.optString("isShare");
            description = detail.optString("description");
            shareUrl = detail.optString("shareUrl");
            code = detail.optString("code");
            if (this.type == ItemType.NEWS) {
                infoSource = detail.optString("source");
            } else {
                infoSource = detail.optString("infoSource");
            }
            // optDouble gives NaN and optLong gives 0 for a missing key, so a detail without
            // createTime leaves createTime at 0.
            pageView = detail.optDouble("pageView");
            createTime = detail.optLong("createTime");
            isSupportShortcut = detail.optString("isSupportShortcut");
            security = detail.optString("security");
            isShowTopTitle = detail.optString("isShowTopTitle");
            advertState = detail.optString("advertState");
            appletId = detail.optString("appletId");
            path = detail.optString("path");
            tag = detail.optString("tag");
            tip = detail.optString("tip");
            appType = detail.optString("appType");

            isHomeGuide = detail.optString("isHomeGuide");
            guideLocation = detail.optString("guideLocation");
            guideSequence = detail.optString("guideSequence");
            guideText = detail.optString("guideText");
            levelJson = detail.optString("levelJson");
            hintJson = detail.optString("hintJson");

        }

    }
}
