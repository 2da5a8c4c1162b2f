/*
 * Shows NewsBean items as rows of title, ly text, datetime and picture, all in one layout. Every
 * position uses view type 0 and news_item1, and the ViewHolder fills its views from the bean on
 * each bind.
 */
package com.bradetro.bCheng.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NewsBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 新闻列表适配器
 */

public class BlogerAdapter extends BaseRecAdapter<NewsBean> {

    public BlogerAdapter(List<NewsBean> list, AdapterListener<NewsBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, NewsBean blogBean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.news_item1;
    }

    public class ViewHolder extends BaseHolder<NewsBean> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int po, NewsBean info) {
            // Prefixing "" turns a null title into the text "null" instead of passing null; the
            // same is done for ly, datetime and picsrc.
            title.setText("" + info.getTitle());
            // Read state 1 gets colour #FF7C7C7C and any other value black; setting both ways
            // stops a recycled row keeping the last row's colour.
            if(info.getReadState()==1){
                title.setTextColor(Color.parseColor("#FF7C7C7C"));
            }else{
                title.setTextColor(Color.parseColor("#000000"));
            }
            author.setText("" + info.getLy());
            des.setText("" + info.getDatetime());
            Glide.with(mContext).load("" + info.getPicsrc()).into(icon);
        }
    }
}
