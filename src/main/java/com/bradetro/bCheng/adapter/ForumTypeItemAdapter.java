/*
 * Binds ForumMenuItem entries into forum_type_item rows through ForumTypedapter.showName, always
 * unselected, so this column shares the other picker columns' look but never highlights an entry.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.ForumMenuItem;

import java.util.List;

/**
 * Right column of AllKindActivity: the communities or sections to pick.
 */
public class ForumTypeItemAdapter extends BaseRecAdapter<ForumMenuItem> {

    public ForumTypeItemAdapter(List<ForumMenuItem> data, AdapterListener<ForumMenuItem> listener) {
        super(data, listener);
    }

    @Override
    protected int getItemViewType(int position, ForumMenuItem bean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.forum_type_item;
    }

    @Override
    protected BaseHolder<ForumMenuItem> onCreatViewHolder(View view, int type) {
        return new BaseHolder<ForumMenuItem>(view) {
            @Override
            protected void onBind(int pos, ForumMenuItem bean) {
                // Passing false resets the colours on each bind, so a recycled row cannot keep a
                // highlight.
                ForumTypedapter.showName(itemView, bean.getName(), false);
            }
        };
    }
}
