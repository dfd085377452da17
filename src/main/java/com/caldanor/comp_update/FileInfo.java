/*
 * Holds one download's progress record and carries it through a Parcel, so it can be passed in
 * broadcasts and rebuilt on the other side. Plain setters fill it, and writeToParcel and the
 * Parcel constructor move all five fields in one fixed order.
 */
package com.caldanor.comp_update;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download's progress: how many bytes of the file at filePath are written (downloadLocation)
 * out of size. It is saved so a download can resume, and broadcast to the update screen.
 */
public class FileInfo implements Parcelable {
    private String id;
    private String url;
    private String filePath;
    private long size;
    /**
     * For example, size 1000 and downloadLocation 400 means 400 bytes are on disk and 600 remain
     * to fetch.
     */
    private long downloadLocation;

    public FileInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, url, filePath, size, downloadLocation.
     * A new field must be added at the same position in both places, or every later field is read
     * from the wrong slot.
     */
    protected FileInfo(Parcel in) {
        id = in.readString();
        url = in.readString();
        filePath = in.readString();
        size = in.readLong();
        downloadLocation = in.readLong();
    }

    /**
     * Parcelable requires this static CREATOR so that a FileInfo, or an array of them, can be
     * rebuilt from a Parcel.
     */
    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(filePath);
        dest.writeLong(size);
        dest.writeLong(downloadLocation);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDownloadLocation() {
        return downloadLocation;
    }

    public void setDownloadLocation(long downloadLocation) {
        this.downloadLocation = downloadLocation;
    }
}
