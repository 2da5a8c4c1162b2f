/*
 * Binds ForumMenuItem1 entries into forum_type_item rows with the shared showName styling,
 * highlighting each row from its bean's isSelect flag.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.ForumMenuItem1;

import java.util.List;

/**
 * Centre column of AllKindActivity; the selected entry is highlighted.
 */
public class ForumTypedapter1 extends BaseRecAdapter<ForumMenuItem1> {

    public ForumTypedapter1(List<ForumMenuItem1> data, AdapterListener<ForumMenuItem1> listener) {
        super(data, listener);
    }

    @Override
    protected int getItemViewType(int position, ForumMenuItem1 bean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.forum_type_item;
    }

    @Override
    protected BaseHolder<ForumMenuItem1> onCreatViewHolder(View view, int type) {
        return new BaseHolder<ForumMenuItem1>(view) {
            @Override
            protected void onBind(int pos, ForumMenuItem1 bean) {
                // Selection is read from the bean on every bind, so the host changes the flags and
                // refreshes to move the highlight.
                ForumTypedapter.showName(itemView, bean.getName(), bean.isSelect());
            }
        };
    }
}
