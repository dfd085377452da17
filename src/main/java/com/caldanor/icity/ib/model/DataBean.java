/*
 * Parcelable holder made entirely of string settings: news, open and square flags, three positions
 * each with icon, gray icon, title, type and URL, several colors, a top image, and a list of
 * RightTabMenusBean menus. Getters and setters expose the fields directly, and the class has no
 * logic beyond parceling. writeToParcel emits 24 strings and then the menu list, and
 * DataBean(Parcel) reads them back in the same sequence. Any field added or removed must therefore
 * be changed at the same position in both.
 */
package com.caldanor.icity.ib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DataBean implements Parcelable {
    /**
     * Deprecated but still written and read as the first parcel slot, so removing it shifts every
     * later field unless both sides are updated.
     */
    @Deprecated
    private String homePageVersion;
    /**
     * These flags are Strings rather than booleans; nothing here parses them or applies a default,
     * so unset ones are null.
     */
    private String isNews;
    private String isOpen;
    private String isSquare;
    /**
     * First of three position groups with the same shape (icon, gray icon, title, type, URL); the
     * second and third groups repeat it and are parcelled in group order.
     */
    private String firstPosIcon;
    private String firstPosIconGray;
    private String firstPosTitle;
    private String firstPosType;
    private String firstPosUrl;
    private String secondPosIcon;
    private String secondPosIconGray;
    private String secondPosTitle;
    private String secondPosType;
    private String secondPosUrl;
    private String thirdPosIcon;
    private String thirdPosIconGray;
    private String thirdPosTitle;
    private String thirdPosType;
    private String thirdPosUrl;
    /**
     * Colors are kept as raw strings; nothing in this class validates or converts them.
     */
    private String topBgColor;
    private String topImgUrl;
    private String bottomBgColor;
    private String newsDisable;
    private String appBgColor;
    /**
     * May be null: writeTypedList records null as -1 and createTypedArrayList turns that back into
     * null, while a non-null list comes back as a new ArrayList.
     */
    private List<RightTabMenusBean> rightTabMenus;


    public String getAppBgColor() {
        return appBgColor;
    }

    public void setAppBgColor(String appBgColor) {
        this.appBgColor = appBgColor;
    }

    @Deprecated
    public String getHomePageVersion() {
        return homePageVersion;
    }

    @Deprecated
    public void setHomePageVersion(String homePageVersion) {
        this.homePageVersion = homePageVersion;
    }

    public String getIsNews() {
        return isNews;
    }

    public void setIsNews(String isNews) {
        this.isNews = isNews;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsSquare() {
        return isSquare;
    }

    public void setIsSquare(String isSquare) {
        this.isSquare = isSquare;
    }

    public String getFirstPosIcon() {
        return firstPosIcon;
    }

    public void setFirstPosIcon(String firstPosIcon) {
        this.firstPosIcon = firstPosIcon;
    }

    public String getFirstPosIconGray() {
        return firstPosIconGray;
    }

    public void setFirstPosIconGray(String firstPosIconGray) {
        this.firstPosIconGray = firstPosIconGray;
    }

    public String getFirstPosTitle() {
        return firstPosTitle;
    }

    public void setFirstPosTitle(String firstPosTitle) {
        this.firstPosTitle = firstPosTitle;
    }

    public String getFirstPosType() {
        return firstPosType;
    }

    public void setFirstPosType(String firstPosType) {
        this.firstPosType = firstPosType;
    }

    public String getFirstPosUrl() {
        return firstPosUrl;
    }

    public void setFirstPosUrl(String firstPosUrl) {
        this.firstPosUrl = firstPosUrl;
    }

    public String getSecondPosIcon() {
        return secondPosIcon;
    }

    public void setSecondPosIcon(String secondPosIcon) {
        this.secondPosIcon = secondPosIcon;
    }

    public String getSecondPosIconGray() {
        return secondPosIconGray;
    }

    public void setSecondPosIconGray(String secondPosIconGray) {
        this.secondPosIconGray = secondPosIconGray;
    }

    public String getSecondPosTitle() {
        return secondPosTitle;
    }

    public void setSecondPosTitle(String secondPosTitle) {
        this.secondPosTitle = secondPosTitle;
    }

    public String getSecondPosType() {
        return secondPosType;
    }

    public void setSecondPosType(String secondPosType) {
        this.secondPosType = secondPosType;
    }

    public String getSecondPosUrl() {
        return secondPosUrl;
    }

    public void setSecondPosUrl(String secondPosUrl) {
        this.secondPosUrl = secondPosUrl;
    }

    public String getThirdPosIcon() {
        return thirdPosIcon;
    }

    public void setThirdPosIcon(String thirdPosIcon) {
        this.thirdPosIcon = thirdPosIcon;
    }

    public String getThirdPosIconGray() {
        return thirdPosIconGray;
    }

    public void setThirdPosIconGray(String thirdPosIconGray) {
        this.thirdPosIconGray = thirdPosIconGray;
    }

    public String getThirdPosTitle() {
        return thirdPosTitle;
    }

    public void setThirdPosTitle(String thirdPosTitle) {
        this.thirdPosTitle = thirdPosTitle;
    }

    public String getThirdPosType() {
        return thirdPosType;
    }

    public void setThirdPosType(String thirdPosType) {
        this.thirdPosType = thirdPosType;
    }

    public String getThirdPosUrl() {
        return thirdPosUrl;
    }

    public void setThirdPosUrl(String thirdPosUrl) {
        this.thirdPosUrl = thirdPosUrl;
    }

    public String getTopBgColor() {
        return topBgColor;
    }

    public void setTopBgColor(String topBgColor) {
        this.topBgColor = topBgColor;
    }

    public String getTopImgUrl() {
        return topImgUrl;
    }

    public void setTopImgUrl(String topImgUrl) {
        this.topImgUrl = topImgUrl;
    }
    public String getBottomBgColor() {
        return bottomBgColor;
    }

    public void setBottomBgColor(String bottomBgColor) {
        this.bottomBgColor = bottomBgColor;
    }

    public String getNewsDisable() {
        return newsDisable;
    }

    public void setNewsDisable(String newsDisable) {
        this.newsDisable = newsDisable;
    }




    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public List<RightTabMenusBean> getRightTabMenus() {
        return rightTabMenus;
    }

    /**
     * Keeps the caller's list reference without copying.
     */
    public void setRightTabMenus(List<RightTabMenusBean> rightTabMenus) {
        this.rightTabMenus = rightTabMenus;
    }

    /**
     * Leaves every field null, including rightTabMenus.
     */
    public DataBean() {
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling DataBean,
     * including inside typed lists.
     */
    public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
        @Override
        public DataBean createFromParcel(Parcel in) {
            return new DataBean(in);
        }

        @Override
        public DataBean[] newArray(int size) {
            return new DataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the parcel format: homePageVersion, the three flags, the three
     * position groups, topBgColor, topImgUrl, bottomBgColor, newsDisable, appBgColor, then the
     * menu list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.homePageVersion);
        dest.writeString(this.isNews);
        dest.writeString(this.isOpen);
        dest.writeString(this.isSquare);
        dest.writeString(this.firstPosIcon);
        dest.writeString(this.firstPosIconGray);
        dest.writeString(this.firstPosTitle);
        dest.writeString(this.firstPosType);
        dest.writeString(this.firstPosUrl);
        dest.writeString(this.secondPosIcon);
        dest.writeString(this.secondPosIconGray);
        dest.writeString(this.secondPosTitle);
        dest.writeString(this.secondPosType);
        dest.writeString(this.secondPosUrl);
        dest.writeString(this.thirdPosIcon);
        dest.writeString(this.thirdPosIconGray);
        dest.writeString(this.thirdPosTitle);
        dest.writeString(this.thirdPosType);
        dest.writeString(this.thirdPosUrl);
        dest.writeString(this.topBgColor);
        dest.writeString(this.topImgUrl);
        dest.writeString(this.bottomBgColor);
        dest.writeString(this.newsDisable);
        // appBgColor is last among the strings even though its getter is declared first; the
        // reader matches this slot.
        dest.writeString(this.appBgColor);
        // Writes a length prefix, then each menu through its own writeToParcel.
        dest.writeTypedList(this.rightTabMenus);
    }


    /**
     * Mirrors writeToParcel read for read; a mismatch would silently shift values into the wrong
     * fields.
     */
    public DataBean(Parcel in) {
        this.homePageVersion = in.readString();
        this.isNews = in.readString();
        this.isOpen = in.readString();
        this.isSquare = in.readString();
        this.firstPosIcon = in.readString();
        this.firstPosIconGray = in.readString();
        this.firstPosTitle = in.readString();
        this.firstPosType = in.readString();
        this.firstPosUrl = in.readString();
        this.secondPosIcon = in.readString();
        this.secondPosIconGray = in.readString();
        this.secondPosTitle = in.readString();
        this.secondPosType = in.readString();
        this.secondPosUrl = in.readString();
        this.thirdPosIcon = in.readString();
        this.thirdPosIconGray = in.readString();
        this.thirdPosTitle = in.readString();
        this.thirdPosType = in.readString();
        this.thirdPosUrl = in.readString();
        this.topBgColor = in.readString();
        this.topImgUrl = in.readString();
        this.bottomBgColor = in.readString();
        this.newsDisable = in.readString();
        this.appBgColor = in.readString();
        // Reads the length prefix and rebuilds each menu with RightTabMenusBean.CREATOR.
        this.rightTabMenus = in.createTypedArrayList(RightTabMenusBean.CREATOR);
    }
}
