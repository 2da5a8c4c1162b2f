/*
 * Maps NewsBean items to search result rows, where items of type 0 get the search_news_result_item
 * layout and a NewsItemHolder. The type comes from getType(). getLayoutByType and
 * onCreatViewHolder both switch on that same value, so a new type needs a matching case in each.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NewsBean;

import java.util.List;

public class NewsResultAdapter extends BaseRecAdapter<NewsBean> {

    public NewsResultAdapter(List<NewsBean> data, AdapterListener<NewsBean> adapterListener) {
        super(data, adapterListener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View itemView, int viewType) {
        switch (viewType) {
            case 0:
                return new NewsItemHolder(itemView);
            default:
                return null;
        }
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        return newsBean.getType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.search_news_result_item;
            default:
                return 0;
        }
    }

    /**
     * Keeps only the row view passed to the base holder and declares no view fields of its own.
     */
    class NewsItemHolder extends BaseRecAdapter.BaseHolder<NewsBean> {

        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean item) {

        }
    }
}
