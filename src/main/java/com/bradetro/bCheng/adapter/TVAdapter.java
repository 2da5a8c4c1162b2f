/*
 * Lists TVBean items in the tv_item layout with a single view type. ViewHolder.onBind labels each
 * row from the bean's type, sets its title and loads its picture center-cropped with Glide. The
 * info line gets the same fixed text on every row.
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
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TVAdapter extends BaseRecAdapter<TVBean> {
    public TVAdapter(List<TVBean> mDatas, AdapterListener<TVBean> listener) {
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
            // Type 1 selects one fixed label, and every other type, including 0 or negative
            // values, selects the other.
            if (data.getType() == 1){
                playNumber.setText("广播");
            }else {
                playNumber.setText("电视");
            }
            info.setText("冰城新闻");
            title.setText(data.getTitle());
            // centerCrop scales the picture to fill icon and trims whatever overflows.
            Glide.with(mContext).load(data.getPicsrc()).apply(new RequestOptions().centerCrop()).into(icon);
        }
    }
}
