/*
 * Lays out a publication history in which date headers and news entries share one NewsBean list,
 * choosing the view type and layout for each row from the runtime type of its extraData. Both row
 * kinds use the same holder, which fills only the title view, either with the header's date or
 * with the news title.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.HistoryBean;
import com.bradetro.bCheng.bean.NewsBean;

import java.util.List;

/**
 * 用户的发布历史：extraData 为 HistoryBean 的行是日期标题，其余是新闻
 */
public class HistoryAdapter extends BaseRecAdapter<NewsBean> {

    public HistoryAdapter(List<NewsBean> data, AdapterListener<NewsBean> listener) {
        super(data, listener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return viewType == 0 ? R.layout.history_date_item : R.layout.news_relative_item;
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        // Type 0 selects the date layout in getLayoutByType; a row whose extraData is null or of
        // any other type counts as news.
        return newsBean.getExtraData() instanceof HistoryBean ? 0 : 1;
    }

    class ViewHolder extends BaseHolder<NewsBean> {
        TextView mTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
        }

        @Override
        protected void onBind(int position, NewsBean item) {
            Object extra = item.getExtraData();
            mTitle.setText(extra instanceof HistoryBean ? ((HistoryBean) extra).getDate() : item.getTitle());
        }
    }
}
