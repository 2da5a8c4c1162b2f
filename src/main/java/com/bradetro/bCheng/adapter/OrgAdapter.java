/*
 * Lists OrgBean items in a RecyclerView, using the org_item layout for every row. Each row shows
 * the item's name through a ViewHolder whose fields OrgAdapter$ViewHolder_ViewBinding fills.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.OrgBean;

import java.util.List;

public class OrgAdapter extends BaseRecAdapter<OrgBean> {


    public OrgAdapter(List<OrgBean> list, AdapterListener<OrgBean> adapterListener) {
        super(list, adapterListener);
    }

    @Override
    protected BaseHolder<OrgBean> onCreatViewHolder(View itemView, int type) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, OrgBean orgBean) {
        // Every item has view type 0, so one layout and one holder class serve the whole list.
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.org_item;
    }


    class ViewHolder extends BaseHolder<OrgBean> {
        TextView name;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, OrgBean data) {
            name.setText(data.getName());
        }
    }
}
