/*
 * Describes one file by path, name, size, a Type value and a selection flag. For video it also
 * holds a preview path and a duration. getType replaces TypeData's type with the ordinal of
 * fileType once that is set, and getTagId maps the same enum value to a numeric tag. Two beans
 * count as equal when their paths match.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;

public class FileBean extends TypeData {
    private String name;
    private String path;
    private boolean selected;
    private Type fileType;
    private long size;
    private String prePath;
    private long duration;
    /**文件类型**/
     private String MineType;

    /**
     * IMAGE gives 18 and VIDEO gives 19. TEXT, IMAGEANDVIDEO and a null fileType all give 11.
     */
    public int getTagId(){
        if (fileType == Type.IMAGE){
            return 18;
        }else if (fileType == Type.VIDEO){
            return 19;
        }
        return 11;
    }

    public FileBean() {

    }

    public FileBean(Type fileType, String path, long size, String name) {
        this.path = path;
        this.name = name;
        this.fileType = fileType;
        this.size = size;
    }


    /**
     * 视频
     */
    public FileBean(Type fileType, String path, String prePath, long duration, long size, String name) {
        // Same as the four-argument constructor, plus the preview path and duration.
        this.path = path;
        this.name = name;
        this.fileType = fileType;
        this.size = size;
        this.prePath = prePath;
        this.duration = duration;
    }


    @Override
    public int getType() {
        // Ordinals follow the order of the enum: IMAGE 0, VIDEO 1, TEXT 2, IMAGEANDVIDEO 3.
        // Reordering the constants changes every value returned here.
        return fileType == null ? super.getType() : fileType.ordinal();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Type getFileType() {
        return fileType;
    }

    public void setFileType(Type fileType) {
        this.fileType = fileType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPrePath() {
        return prePath;
    }

    public void setPrePath(String prePath) {
        this.prePath = prePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMineType() {
        return MineType;
    }

    public void setMineType(String mineType) {
        MineType = mineType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FileBean) {
            // Size, type and selection are ignored. This bean's path must be non-null, or the call
            // throws NullPointerException.
            return getPath().equals(((FileBean) obj).getPath());
        }
        // Objects that are not a FileBean fall back to the superclass comparison.
        return super.equals(obj);
    }

    /**
     * 文件类型
     **/
    public enum Type implements Serializable {
        IMAGE,
        VIDEO,
        TEXT,
        IMAGEANDVIDEO
    }
}
