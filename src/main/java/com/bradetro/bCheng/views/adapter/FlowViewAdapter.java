package com.bradetro.bCheng.views.adapter;

import java.util.List;

/**
 * The tag adapter of FlowLayout; it builds its items the same way as ColumnViewAdapter.
 */
public abstract class FlowViewAdapter<T> extends ColumnViewAdapter<T> {
    public FlowViewAdapter(List<T> datas) {
        super(datas);
    }
}
