/*
 * Shows a list of NewsBean items in a single row layout, news_important, using one holder kind for
 * every position. Each bind marks img through CommontStyleUtils.setImportantDot and puts the
 * item's title into the text view.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.utils.CommontStyleUtils;

import java.util.List;

public class NewsImportantAdapter extends BaseRecAdapter<NewsBean> {

    public NewsImportantAdapter(List<NewsBean> data, AdapterListener<NewsBean> adapterListener) {
        super(data, adapterListener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        // Every item reports type 0, so getLayoutByType and onCreatViewHolder never receive any
        // other value.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.news_important;
    }

    public class ViewHolder extends BaseRecAdapter.BaseHolder<NewsBean> {

        /**
         * title and img have package access so the binding class in this package can assign them.
         * onBind relies on that binding having run first.
         */
        TextView title;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean item) {
            CommontStyleUtils.setImportantDot(img);
            title.setText(item.getTitle());
        }
    }
}
