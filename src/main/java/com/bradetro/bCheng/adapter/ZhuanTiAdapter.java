/*
 * Lists NewsBean items on BaseRecAdapter. The item view type comes from each bean's getType, yet
 * every type inflates news_item and gets a NewsItemHolder.
 * ZhuanTiAdapter$NewsItemHolder_ViewBinding fills that holder's view fields before onBind sets the
 * title, the read-state color, the date and the cover image.
 */
package com.bradetro.bCheng.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.utils.CommontUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class ZhuanTiAdapter extends BaseRecAdapter<NewsBean> {

    /**
     * Rebinds every row through notifyDataSetChanged, which runs onBind again and so recolors each
     * title from its current read state.
     */
    public void refresh(){
        notifyDataSetChanged();
    }

    public ZhuanTiAdapter(List<NewsBean> infos, AdapterListener<NewsBean> listener) {
        super(infos, listener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int viewType) {
        // Type 12 and every other type build the same holder.
        switch (viewType){
            case 12:
                return new NewsItemHolder(view);
            default:
                return new NewsItemHolder(view);
        }

    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        return newsBean.getType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return  R.layout.news_item;
    }

    class NewsItemHolder extends BaseHolder<NewsBean> {
        TextView mTitle;
        ImageView mIcon;
        TextView mDes;
        TextView author;
        ImageView ivPlay;

        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean bean) {
            mTitle.setText(bean.getTitle());
            // Read state 1 gives a gray title; any other value gives black.
            if (bean.getReadState() == 1) {
                mTitle.setTextColor(Color.parseColor("#FF7C7C7C"));
            } else {
                mTitle.setTextColor(Color.parseColor("#000000"));
            }

            if (bean.getReadState() == 1) {
                mTitle.setTextColor(Color.parseColor("#FF7C7C7C"));
            } else {
                mTitle.setTextColor(Color.parseColor("#000000"));
            }
            // INVISIBLE hides the author but keeps its space in the layout, unlike GONE.
            author.setVisibility(View.INVISIBLE);
            mDes.setVisibility(View.VISIBLE);
            mDes.setText(bean.getDatetime());
            String src = bean.getPicsrc();
            // picsrc may hold several addresses joined by semicolons, and only the first is
            // loaded, so "a.jpg;b.jpg" loads "a.jpg". getPicsrc must return a non-null value here.
            if(src.contains(";")){
                String[] split = src.split(";");
                Glide.with(mContext).asBitmap()
                        .apply(new RequestOptions().centerCrop())
                        .load(split[0])
                        .into(mIcon);
            }else{
                // Both callbacks return false, which lets Glide carry on with its normal handling
                // and set the bitmap or the error state on mIcon.
                Glide.with(mContext).asBitmap()
                        .apply(new RequestOptions().centerCrop())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                                return false;
                            }
                        })
                        .load(bean.getPicsrc())
                        .into(mIcon);
            }
            // Runs after the image request is started, with the bean and the play icon view.
            CommontUtils.isPlay(bean, ivPlay);
        }
    }
}
