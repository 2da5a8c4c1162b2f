/*
 * Binds DraftBean drafts into draft_item rows using one view type and an anonymous holder that
 * finds its title and content views on every bind rather than caching them.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.DraftBean;

import java.util.List;

/**
 * Saved post drafts: title and content.
 */
public class DraftAdapter extends BaseRecAdapter<DraftBean> {

    public DraftAdapter(List<DraftBean> data, AdapterListener<DraftBean> listener) {
        super(data, listener);
    }

    @Override
    protected int getItemViewType(int position, DraftBean bean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.draft_item;
    }

    @Override
    protected BaseHolder<DraftBean> onCreatViewHolder(View view, int type) {
        return new BaseHolder<DraftBean>(view) {
            @Override
            protected void onBind(int pos, DraftBean bean) {
                // The explicit TextView type argument lets findViewById return the view without a
                // cast.
                itemView.<TextView>findViewById(R.id.title).setText(bean.getTitle());
                itemView.<TextView>findViewById(R.id.des).setText(bean.getContent());
            }
        };
    }
}
