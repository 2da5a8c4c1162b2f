/*
 * Shows a list of ServiceBean entries in a RecyclerView by way of BaseRecAdapter, with one row
 * layout and one view type. Every item gets a ViewHolder that binds only the entry's title.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.ServiceBean;

import java.util.List;

/**
 * Grid of convenience services on the Mine tab; a tap opens the service's outside link.
 */
public class ServiceAdapter extends BaseRecAdapter<ServiceBean> {

    public ServiceAdapter(List<ServiceBean> list, AdapterListener<ServiceBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<ServiceBean> onCreatViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.service_item;
    }

    /**
     * Every position reports type 0, so getLayoutByType gets only that value and the service_item
     * layout is used for all rows.
     */
    @Override
    protected int getItemViewType(int position, ServiceBean serviceBean) {
        return 0;
    }

    class ViewHolder extends BaseHolder<ServiceBean> {
        TextView mTitle;

        /**
         * Looks the title view up once per holder, so onBind does not repeat findViewById on each
         * rebind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
        }

        @Override
        protected void onBind(int pos, ServiceBean data) {
            mTitle.setText(data.getTitle());
        }
    }
}
