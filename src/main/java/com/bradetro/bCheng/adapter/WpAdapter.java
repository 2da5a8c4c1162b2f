/*
 * Adapter for WpBean.InfoBean items on BaseRecAdapter that reports view type 0 for every item, so
 * all rows share one type.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;

import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.WpBean;

public class WpAdapter extends BaseRecAdapter<WpBean.InfoBean> {

    @Override
    protected BaseHolder<WpBean.InfoBean> onCreatViewHolder(View view, int viewType) {
        return null;
    }

    @Override
    protected int getItemViewType(int position, WpBean.InfoBean infoBean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return 0;
    }

}
