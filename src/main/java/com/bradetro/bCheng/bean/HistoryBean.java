package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups NewsBean items under one date string.
 */
public class HistoryBean implements Serializable {
    private String date;
    private List<NewsBean> list;

    public String getDate() {
        return date;
    }

    public List<NewsBean> getList() {
        return list;
    }
}
