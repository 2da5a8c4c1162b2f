/*
 * Lists TVBean items in the tv_item layout with one view type. Each row shows the item's title,
 * its description and its picture, which Glide loads with no extra request options.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.TVBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class TvGrlidAdapter extends BaseRecAdapter<TVBean> {
    public TvGrlidAdapter(List<TVBean> mDatas, AdapterListener<TVBean> listener) {
        super(mDatas, listener);
    }

    @Override
    protected BaseHolder<TVBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, TVBean data) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.tv_item;
    }




    class ViewHolder extends BaseHolder<TVBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.play_number)
        TextView playNumber;
        @BindView(R.id.info)
        TextView info;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, TVBean data) {
            title.setText(data.getTitle());
            info.setText(data.getDesc());
            Glide.with(mContext).load(data.getPicsrc()).into(icon);
            // Appending "" turns the read count into text, so 42 becomes "42". The next line sets
            // the view to GONE on every bind, so after each bind the count is hidden and takes no
            // space.
            playNumber.setText(data.getReadNum() + "");
            playNumber.setVisibility(View.GONE);
        }
    }
}
