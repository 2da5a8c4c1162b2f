/*
 * Lists NewsBean items in the news_item9 layout, with one view type for all rows. Each row shows
 * the item's title as text and its picsrc image cropped to a circle. The adapter also holds a
 * click listener that callers set and read through its accessors.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NewsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewsItem9Adapter extends BaseRecAdapter<NewsBean> {

    /**
     * Null until setChildClickListener is called. The holder reads it when binding a row.
     */
    private View.OnClickListener childClickListener;

    public View.OnClickListener getChildClickListener() {
        return childClickListener;
    }

    public void setChildClickListener(View.OnClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public NewsItem9Adapter(List<NewsBean> data, AdapterListener<NewsBean> adapterListener) {
        super(data, adapterListener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.news_item9;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<NewsBean> {

        ImageView icon;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean item) {
            name.setText(item.getTitle());
            // Glide loads picsrc into icon with a CircleCrop transform, so any source image,
            // square or not, is shown clipped to a circle.
            Glide.with(mContext)
                    .load(item.getPicsrc())
                    .apply(new RequestOptions()
                            .transform(new CircleCrop())
                    )
                    .into(icon);
            View.OnClickListener listener = childClickListener;
        }
    }
}
