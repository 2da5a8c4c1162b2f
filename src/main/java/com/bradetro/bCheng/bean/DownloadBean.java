package com.bradetro.bCheng.bean;

import java.io.File;
import java.io.Serializable;

public class DownloadBean implements Serializable {
    private MediaBean data;
    private String path;
    private int state;
    private int progress;

    public MediaBean getData() {
        return data;
    }

    public void setData(MediaBean data) {
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The downloaded file: path (a folder) plus the media's fileName, or the last segment of its
     * fileUrl when it has no name. Two beans for the same file are equal.
     */
    public String getFileAbsPath() {
        String name = data.getFileName();
        if (name == null || name.isEmpty()) {
            String url = data.getFileUrl();
            name = url.substring(url.lastIndexOf('/') + 1);
        }
        return new File(path, name).getAbsolutePath();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadBean && getFileAbsPath().equals(((DownloadBean) o).getFileAbsPath());
    }

    @Override
    public int hashCode() {
        return getFileAbsPath().hashCode();
    }
}
