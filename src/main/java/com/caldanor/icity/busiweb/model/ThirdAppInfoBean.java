/*
 * Carries the details of one third-party app (name, description, image URL, main information,
 * service type and an integer type) and passes them between components as a Parcelable. Setters
 * fill it field by field. writeToParcel flattens it, and CREATOR rebuilds it through the Parcel
 * constructor, which must read values in exactly the order they were written.
 */
package com.caldanor.icity.busiweb.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Keeps the class and its members from being removed or renamed when the code is shrunk.
 */
@Keep
public class ThirdAppInfoBean implements Parcelable {

    private String appName;
    private String description;
    private String imgUrl;
    private String mainInformation;
    private String serviceType;
    private int type;

    public ThirdAppInfoBean() {
    }

    /**
     * Reads serviceType, mainInformation, type, description, imgUrl and appName in that order,
     * which matches writeToParcel rather than the order the fields are declared. A new field must
     * go at the same position in both methods.
     */
    public ThirdAppInfoBean(Parcel in) {
        serviceType = in.readString();
        mainInformation = in.readString();
        type = in.readInt();
        description = in.readString();
        imgUrl = in.readString();
        appName = in.readString();
    }

    /**
     * Lets Parcel and Intent extras rebuild instances; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<ThirdAppInfoBean> CREATOR = new Creator<ThirdAppInfoBean>() {
        @Override
        public ThirdAppInfoBean createFromParcel(Parcel in) {
            return new ThirdAppInfoBean(in);
        }

        @Override
        public ThirdAppInfoBean[] newArray(int size) {
            return new ThirdAppInfoBean[size];
        }
    };

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMainInformation() {
        return mainInformation;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getType() {
        return type;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMainInformation(String mainInformation) {
        this.mainInformation = mainInformation;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceType);
        dest.writeString(mainInformation);
        dest.writeInt(type);
        dest.writeString(description);
        dest.writeString(imgUrl);
        dest.writeString(appName);
    }
}
