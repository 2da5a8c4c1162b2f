package com.bradetro.bCheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search data holding a list of SearchHistory entries and a hot list whose element type T the
 * caller chooses.
 */
public class SearchBean<T> implements Serializable {
    private List<SearchHistory> history;
    private List<T> hot;

    public List<SearchHistory> getHistory() {
        return history;
    }

    public List<T> getHot() {
        return hot;
    }
}
