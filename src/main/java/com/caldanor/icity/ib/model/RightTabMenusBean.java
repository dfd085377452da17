/*
 * Holds a city code, a link, an image URL, an item id and title, a sequence number and a type,
 * exposed through getters and setters, and flattens them to an Android Parcel and back.
 */
package com.caldanor.icity.ib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class RightTabMenusBean implements Parcelable {

    /**
     * With the no-argument constructor every String field starts null and each int starts at 0; no
     * setter checks its value.
     */
    private String cityCode;
    private String gotoUrl;
    private int id;
    private String imgUrl;
    private String itemId;
    private String itemTitle;
    private int sequence;
    private String type;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor exactly, because values are read by position:
     * writing sequence before id without changing the reads would swap the two ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityCode);
        dest.writeString(this.gotoUrl);
        dest.writeInt(this.id);
        dest.writeString(this.imgUrl);
        dest.writeString(this.itemId);
        dest.writeString(this.itemTitle);
        dest.writeInt(this.sequence);
        dest.writeString(this.type);
    }

    /**
     * Reads back in the write order of writeToParcel; null strings written there come back as
     * null.
     */
    public RightTabMenusBean(Parcel in) {
        this.cityCode = in.readString();
        this.gotoUrl = in.readString();
        this.id = in.readInt();
        this.imgUrl = in.readString();
        this.itemId = in.readString();
        this.itemTitle = in.readString();
        this.sequence = in.readInt();
        this.type = in.readString();
    }

    public RightTabMenusBean() {

    }

    /**
     * Android calls this Creator to rebuild an entry from a parcel or to allocate an array of
     * them.
     */
    public static final Creator<RightTabMenusBean> CREATOR = new Creator<RightTabMenusBean>() {
        @Override
        public RightTabMenusBean createFromParcel(Parcel source) {
            return new RightTabMenusBean(source);
        }

        @Override
        public RightTabMenusBean[] newArray(int size) {
            return new RightTabMenusBean[size];
        }
    };
}
