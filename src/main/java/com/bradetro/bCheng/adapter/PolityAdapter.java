/*
 * Renders questions using the bean's displayType as the view type: 11 gets polity_head and is left
 * as inflated, and every other type gets polity_item with a title, a name and a more view. The
 * click listener is read at bind time, so rows bound before setChildClickListener keep the earlier
 * value until they are bound again.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.QuestionBean;

import java.util.List;

/**
 * Question rows by display type: 11 is the common-questions header, 1 a hot question with a "more"
 * child, anything else a plain question. The child click listener gets the row position in tag_id.
 */
public class PolityAdapter extends BaseRecAdapter<QuestionBean> {
    private View.OnClickListener childClickListener;

    public PolityAdapter(List<QuestionBean> list, AdapterListener<QuestionBean> listener) {
        super(list, listener);
    }

    public void setChildClickListener(View.OnClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    protected BaseHolder<QuestionBean> onCreatViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return viewType == 11 ? R.layout.polity_head : R.layout.polity_item;
    }

    @Override
    protected int getItemViewType(int position, QuestionBean questionBean) {
        return questionBean.getDisplayType();
    }

    class ViewHolder extends BaseHolder<QuestionBean> {
        TextView title;
        TextView name;
        TextView more;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            name = itemView.findViewById(R.id.name);
            more = itemView.findViewById(R.id.more);
        }

        @Override
        protected void onBind(int pos, QuestionBean item) {
            // Header rows bind nothing, so the head layout needs no title, name or more views.
            if (getItemViewType() == 11) return;
            title.setText(item.getTitle());
            name.setText(item.getName());
            more.setVisibility(getItemViewType() == 1 ? View.VISIBLE : View.GONE);
            // pos is the position at bind time, and the listener reads it back as an index into
            // the adapter's list.
            more.setTag(R.id.tag_id, pos);
            // This is set on every bind, including rows where more is hidden, so those views still
            // carry the listener.
            more.setOnClickListener(childClickListener);
        }
    }
}
