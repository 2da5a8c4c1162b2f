/*
 * Binds ForumMenuBean groups into forum_type_item rows and holds showName, the styling used by
 * this adapter and both other picker adapters. The highlight comes from each bean's isSelect flag,
 * so the host moves the selection by updating those flags and refreshing the list.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.ForumMenuBean;

import java.util.List;

/**
 * Left column of AllKindActivity; the selected entry is highlighted.
 */
public class ForumTypedapter extends BaseRecAdapter<ForumMenuBean> {

    public ForumTypedapter(List<ForumMenuBean> data, AdapterListener<ForumMenuBean> listener) {
        super(data, listener);
    }

    @Override
    protected int getItemViewType(int position, ForumMenuBean bean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.forum_type_item;
    }

    @Override
    protected BaseHolder<ForumMenuBean> onCreatViewHolder(View view, int type) {
        return new BaseHolder<ForumMenuBean>(view) {
            @Override
            protected void onBind(int pos, ForumMenuBean bean) {
                showName(itemView, bean.getName(), bean.isSelect());
            }
        };
    }

    /**
     * Shared by the three picker columns: the name, in the primary colour on white when selected.
     */
    static void showName(View item, String name, boolean select) {
        TextView text = item.findViewById(R.id.name);
        text.setText(name);
        // Both branches set the colour and the background, so a recycled row never keeps an
        // earlier highlight.
        text.setTextColor(item.getResources().getColor(select ? R.color.colorPrimary : R.color.text_dark));
        // Set as a colour resource, replacing whatever background the row had before.
        item.setBackgroundResource(select ? R.color.white : R.color.bg);
    }
}
