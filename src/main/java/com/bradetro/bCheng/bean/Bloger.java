/*
 * Extends TypeData with a media id, a title, an icon string, a column id and a list of NewsBean
 * items. getColumnNew and getNewsBeans read the same field, and setColumnNew and setNewsBeans
 * write it, so either pair can be used.
 */
package com.bradetro.bCheng.bean;

import java.util.List;

public class Bloger extends TypeData {
    private int mediaId;
    private String title;
    private String showicon;
    private String columnId;
    /**
     * The list is stored by reference, so changes made through a getter's result are seen by
     * everyone holding this bean.
     */
    private List<NewsBean> columnNew;

    public Bloger(){

    }

    /**
     * showicon and columnId stay null with this constructor until their setters run.
     */
    public Bloger(int mediaId, String title, List<NewsBean> columnNew)
    {
        this.mediaId = mediaId;
        this.title = title;
        this.columnNew = columnNew;
    }

    public String getColumnId() {
        return columnId;
    }
    public List<NewsBean> getColumnNew() {
        return columnNew;
    }

    public void setColumnNew(List<NewsBean> columnNew) {
        this.columnNew = columnNew;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public List<NewsBean> getNewsBeans() {
        return columnNew;
    }

    public void setNewsBeans(List<NewsBean> columnNew) {
        this.columnNew = columnNew;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowicon() {
        return showicon;
    }

    public void setShowicon(String showicon) {
        this.showicon = showicon;
    }
}
