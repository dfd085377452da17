/*
 * Wraps a code string, a nested DataBean and a message string, and makes all three Parcelable by
 * handing the nested part to DataBean's own parceling.
 */
package com.caldanor.icity.ib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 常用标签数据Bean
 */
@Keep
public class TabBean implements Parcelable {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // writeParcelable records the class name with the data, so DataBean must itself be
        // Parcelable; a null data is written as null and read back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public TabBean() {
    }

    public TabBean(Parcel in) {
        this.code = in.readString();
        // The DataBean class loader lets the recorded class name resolve during unmarshalling, and
        // this read sits between the two strings to mirror the write order.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<TabBean> CREATOR = new Parcelable.Creator<TabBean>() {
        @Override
        public TabBean createFromParcel(Parcel source) {
            return new TabBean(source);
        }

        @Override
        public TabBean[] newArray(int size) {
            return new TabBean[size];
        }
    };
}
