/*
 * Feeds the horizontal strips inside VisualAdapter's sections: each TVBean becomes one
 * visual_child_item row with its title and a picture loaded from getPicsrc(). There is a single
 * view type. Click handling comes from the AdapterListener passed to the constructor, which each
 * VisualAdapter holder builds over its own list.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.TVBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import butterknife.BindView;

public class VisualItemAdapter extends BaseRecAdapter<TVBean> {

    public VisualItemAdapter(List<TVBean> datas, AdapterListener<TVBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder<TVBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * 获取条目的布局id
     *
     * @param viewType 类型
     * @return 布局id
     */
    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.visual_child_item;
    }

    /**
     * 条目类型
     */
    @Override
    protected int getItemViewType(int position, TVBean tvBean) {
        // Returns a constant, so every row uses visual_child_item and the same ViewHolder class.
        return 0;
    }


    class ViewHolder extends BaseHolder<TVBean> {

        @BindView(R.id.icon)
        ImageView pre;
        @BindView(R.id.title)
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int i, TVBean tvBean) {
            mTitle.setText(tvBean.getTitle());
            // Glide loads the picture into pre with a CenterCrop transform, tied to mContext.
            // Rebinding a recycled row starts a new request for the same ImageView, and that
            // request takes the place of the older one.
            Glide.with(mContext).load(tvBean.getPicsrc()).apply(new RequestOptions().transform(new CenterCrop())).into(pre);
        }
    }
}
