/*
 * Shows PlaybillBean items in a RecyclerView as three kinds of row chosen by getType. Type 1
 * builds a playbill_right_item row in ViewRightHolder, -1 an empty no_data row, and any other
 * value a playbill_left_item row in ViewHolder. Both filled holders mark the selected item. The
 * right row also styles itself by getStatus.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.PlaybillBean;

import java.util.List;

public class PlaybillLeftAdapter extends BaseRecAdapter<PlaybillBean> {
    //0 周一~周日  1 节目单
    public PlaybillLeftAdapter(List<PlaybillBean> list, AdapterListener<PlaybillBean> adapterListener) {
        super(list, adapterListener);
    }

    @Override
    protected BaseRecAdapter.BaseHolder<PlaybillBean> onCreatViewHolder(View itemView, int type) {
        // This method and getLayoutByType must pick matching branches, because a holder built over
        // another type's layout would not find its views.
        if (type == 1) {
            return new ViewRightHolder(itemView);
        } else if (type == -1) {//no data
            return new ViewHolderNoData(itemView);
        } else {
            return new ViewHolder(itemView);
        }
    }


    @Override
    protected int getItemViewType(int position, PlaybillBean Playbill) {
        // getType decides both the holder and the layout, and -1 marks the no-data row.
        return Playbill.getType();
    }

    @Override
    protected int getLayoutByType(int type) {
        if (type == 1) {
            return R.layout.playbill_right_item;
        } else if (type == -1) {//no data
            return R.layout.no_data;
        }
        return R.layout.playbill_left_item;
    }

    /**
     * Holder for type -1; it has no fields to fill.
     */
    private class ViewHolderNoData extends BaseHolder<PlaybillBean> {
        public ViewHolderNoData(View itemView) {
            super(itemView);
        }

        /**
         * The no_data layout is shown as it is, and nothing is bound.
         */
        @Override
        protected void onBind(int position, PlaybillBean data) {

        }
    }

    class ViewHolder extends BaseHolder<PlaybillBean> {
        TextView mTitle;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected void onBind(int position, PlaybillBean data) {
            mTitle.setText(data.getWeek());
            // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does not
            // shift when the selection changes.
            if (data.isSelect()) {
                icon.setVisibility(View.VISIBLE);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
            } else {
                icon.setVisibility(View.INVISIBLE);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
            }
        }
    }

    class ViewRightHolder extends BaseHolder<PlaybillBean> {
        TextView mTitle;
        TextView type;
        TextView date;

        public ViewRightHolder(View itemView) {
            super(itemView);
        }

        protected void onBind(int position, PlaybillBean data) {
            date.setText(data.getStart());
            mTitle.setText(data.getTitle());

            // Status 2 and the fallback branch highlight a selected row with colorPrimaryLight and
            // purple text and show type. Status 1 never highlights, even when the row is selected.
            if (data.getStatus() == 2) {
                // Each branch first resets the background to white and hides type, since a reused
                // row may still carry the highlight of an earlier item.
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                type.setVisibility(View.INVISIBLE);
                if (data.isSelect()) {
                    date.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
                    mTitle.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
                    itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                    // type keeps its current text here. Only the fallback branch sets it, to 回放中.
                    type.setVisibility(View.VISIBLE);
                    date.setTextColor(mContext.getResources().getColor(R.color.colorPurple));
                    mTitle.setTextColor(mContext.getResources().getColor(R.color.colorPurple));
                }
            } else if (data.getStatus() == 1) {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                type.setVisibility(View.INVISIBLE);
                date.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
            } else {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                type.setVisibility(View.INVISIBLE);
                date.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
                mTitle.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
                if (data.isSelect()) {
                    date.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
                    mTitle.setTextColor(mContext.getResources().getColor(R.color.text_dark_2));
                    itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
                    type.setVisibility(View.VISIBLE);
                    type.setText("回放中");
                    date.setTextColor(mContext.getResources().getColor(R.color.colorPurple));
                    mTitle.setTextColor(mContext.getResources().getColor(R.color.colorPurple));
                }
            }

        }
    }
}
