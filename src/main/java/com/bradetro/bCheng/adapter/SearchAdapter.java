/*
 * Shows hot search entries in one layout, each row pairing a rank label with the title. The rank
 * is whatever extraData holds, turned into text with String.valueOf, so a number shows its digits
 * and a null extraData shows the text null.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NewsBean;

import java.util.List;

/**
 * Hot search list: each row shows the rank SearchActivity put in extraData and the title.
 */
public class SearchAdapter extends BaseRecAdapter<NewsBean> {

    public SearchAdapter(List<NewsBean> list, AdapterListener<NewsBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View view, int type) {
        return new HotHolder(view);
    }

    @Override
    protected int getItemViewType(int position, NewsBean bean) {
        // All rows share one view type, so any holder can be recycled for any row.
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.search_news_result_item;
    }

    class HotHolder extends BaseHolder<NewsBean> {
        final TextView rank;
        final TextView title;

        HotHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.rank);
            title = itemView.findViewById(R.id.title);
        }

        @Override
        protected void onBind(int position, NewsBean data) {
            rank.setText(String.valueOf(data.getExtraData()));
            title.setText(data.getTitle());
        }
    }
}
