/*
 * Supplies the hooks BaseRecAdapter asks for: a single view type, its layout, and a holder that
 * caches the row's three TextViews and fills them per record.
 */
package com.bradetro.bCheng.views;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.ScoreHistory;

import java.util.List;

/**
 * Score records: description, date and the points, "+" for income (flag 0) and "-" for spending.
 */
public class ScoreHistoryAdapter extends BaseRecAdapter<ScoreHistory> {

    public ScoreHistoryAdapter(List<ScoreHistory> list, AdapterListener<ScoreHistory> adapterListener) {
        super(list, adapterListener);
    }

    @Override
    protected BaseHolder<ScoreHistory> onCreatViewHolder(View itemView, int type) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, ScoreHistory scoreHistory) {
        // Every record returns type 0, so all rows share score_history_item and one holder class.
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.score_history_item;
    }

    class ViewHolder extends BaseHolder<ScoreHistory> {
        TextView desc;
        TextView date;
        TextView score;

        /**
         * The three lookups run once per holder, not once per bind, so onBind only sets text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            desc = itemView.findViewById(R.id.desc);
            date = itemView.findViewById(R.id.date);
            score = itemView.findViewById(R.id.score);
        }

        @Override
        protected void onBind(int position, ScoreHistory data) {
            desc.setText(data.getDesc());
            date.setText(data.getDate());
            // For flag 0 and score 10 this shows "+10". Any other flag, for example 1, shows
            // "-10".
            score.setText((data.getFlag() == 0 ? "+" : "-") + data.getScore());
        }
    }
}
