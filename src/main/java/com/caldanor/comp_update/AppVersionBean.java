/*
 * Holds one app update record parsed by fastjson and passes it between components as a Parcelable.
 * It also derives the local APK path, the numeric build and the force flag from that record. The
 * JSON keys "url" and "online" map to downloadUrl and isOnline, while the other fields use their
 * own names. The Parcel constructor and writeToParcel must move the fields in the same order, or
 * values land in the wrong fields.
 */
package com.caldanor.comp_update;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.util.FileNameUtils;
import app.util.PathUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;

@Keep
public class AppVersionBean implements Parcelable {
    @JSONField(name = "url")
    public String downloadUrl;
    public String version;
    public String note;
    public long fileSize;
    public String imgUrl;
    public String buildNo;
    /**
     * isForceUpdate compares this against "1", so any other value, including "true", means the
     * update is not forced.
     */
    public String forceUpdate;
    @JSONField(name = "online")
    public boolean isOnline;
    public String remindInterval;

    public AppVersionBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings around one long, then
     * remindInterval, then a byte for isOnline that is nonzero when true.
     */
    public AppVersionBean(Parcel in) {
        this.downloadUrl = in.readString();
        this.version = in.readString();
        this.note = in.readString();
        this.fileSize = in.readLong();
        this.imgUrl = in.readString();
        this.buildNo = in.readString();
        this.forceUpdate = in.readString();
        this.remindInterval = in.readString();
        this.isOnline = in.readByte() != 0;
    }

    public static final Creator<AppVersionBean> CREATOR = new Creator<AppVersionBean>() {
        @Override
        public AppVersionBean createFromParcel(Parcel in) {
            return new AppVersionBean(in);
        }

        @Override
        public AppVersionBean[] newArray(int size) {
            return new AppVersionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the root path, then "iCity", a separator, the file name from downloadUrl and ".apk".
     * isApkFileExits repeats this formula, so both must change together.
     */
    public String getApkSavePath() {
        return PathUtils.getRootPath() + "iCity" + File.separator + FileNameUtils.fromUrl(downloadUrl) + ".apk";
    }

    public String getRemindInterval() {
        return remindInterval;
    }

    /**
     * Throws NumberFormatException when buildNo is null or is not a plain integer.
     */
    public int getVerionBuild() {
        return Integer.parseInt(buildNo);
    }

    public boolean isApkFileExits() {
        String filePath = PathUtils.getRootPath() + "iCity" + File.separator + FileNameUtils.fromUrl(downloadUrl) + ".apk";
        File f = new File(filePath);
        return f.exists();
    }

    /**
     * Requires forceUpdate to be non-null, since calling equals on null throws
     * NullPointerException.
     */
    public boolean isForceUpdate() {
        return forceUpdate.equals("1");
    }

    public void setRemindInterval(String remindInterval) {
        this.remindInterval = remindInterval;
    }

    @Override
    public String toString() {
        return "AppVersionBean{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", version='" + version + '\'' +
                ", note='" + note + '\'' +
                ", fileSize=" + fileSize +
                ", imgUrl='" + imgUrl + '\'' +
                ", buildNo='" + buildNo + '\'' +
                ", forceUpdate='" + forceUpdate + '\'' +
                ", isOnline=" + isOnline +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.downloadUrl);
        dest.writeString(this.version);
        dest.writeString(this.note);
        dest.writeLong(this.fileSize);
        dest.writeString(this.imgUrl);
        dest.writeString(this.buildNo);
        dest.writeString(this.forceUpdate);
        dest.writeString(this.remindInterval);
        dest.writeByte((byte) (this.isOnline ? 1 : 0));
    }
}
