/*
 * Adds no behaviour: the layout, the holder and the creation-time info line are inherited
 * unchanged from LibraryAdapter.
 */
package com.bradetro.bCheng.adapter;

import com.bradetro.bCheng.bean.MediaBean;

import java.util.List;

/**
 * Same rows as LibraryAdapter.
 */
public class SearchMediaAdapter extends LibraryAdapter {

    public SearchMediaAdapter(List<MediaBean> list, AdapterListener<MediaBean> listener) {
        super(list, listener);
    }
}
