/*
 * Text list that reuses CopyImgAdapter's copy_item rows and binding unchanged.
 */
package com.bradetro.bCheng.adapter;

import com.bradetro.bCheng.bean.MediaBean;

import java.util.List;

public class CopyTextAdapter extends CopyImgAdapter {

    public CopyTextAdapter(List<MediaBean> list, AdapterListener<MediaBean> listener) {
        super(list, listener);
    }
}
