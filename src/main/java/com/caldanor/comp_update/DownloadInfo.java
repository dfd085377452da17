package com.caldanor.comp_update;

import java.io.File;

/**
 * What to download: the package's address, size and file, and the broadcast action that carries
 * its progress. The address is its unique id.
 */
public class DownloadInfo {
    private String url;
    private long fileSize;
    private File file;
    private String action;

    public String getUniqueId() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
