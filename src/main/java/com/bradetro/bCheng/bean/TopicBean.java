/*
 * Describes one topic: an id, picture, title and description, a layout code and a list of NewsBean
 * entries belonging to it.
 */
package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

public class TopicBean implements Serializable {

    /**
     * specialId : 1
     * picsrc : 欧尼尔是香港吧色狂人
     * title : 激情体育
     * desc : 欧尼尔是香港吧色狂人欧尼尔是香港吧色狂人
     */

    private int specialId;
    private String picsrc;
    private String title;
    private String desc;

    /**
     * Initialised to 1, so a TopicBean whose layout is never set reports layout 1 rather than 0.
     */
    private int layoutType = 1;

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }


    /**
     * Each element is a full NewsBean, so its state accessors carry the same need for userState;
     * the list itself is null until set.
     */
    private List<NewsBean> specialNew;

    public List<NewsBean> getSpecialNew() {
        return specialNew;
    }

    public void setSpecialNew(List<NewsBean> specialNew) {
        this.specialNew = specialNew;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSpecialId() {
        return specialId;
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }


    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
