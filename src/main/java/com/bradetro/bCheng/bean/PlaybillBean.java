package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Schedule entry that contains itself: each PlaybillBean may carry a list of child PlaybillBeans,
 * so one class serves at both levels. type, status and select can be set after parsing, while
 * week, start, startTime, endTime and title stay as loaded.
 */
public class PlaybillBean implements Serializable {
    private int type;
    private String week;
    private String start;
    private String startTime;
    private String endTime;
    private String title;
    private int status;
    private boolean select;
    /**
     * The list holds the same class, so code that walks it recursively must stop where a list is
     * null.
     */
    private List<PlaybillBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWeek() {
        return week;
    }

    public String getStart() {
        return start;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<PlaybillBean> getList() {
        return list;
    }
}
