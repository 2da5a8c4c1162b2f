/*
 * Shows TvPlay2Bean.InfoBean entries as numbered rows, with one layout and one view type for all
 * of them. BaseRecAdapter asks getItemViewType, getLayoutByType and onCreatViewHolder to build
 * each row. The holder's onBind then fills the count, title, time and status views. An entry whose
 * isClick() is true gets the highlighted style, and every other entry gets the plain one.
 */
package com.bradetro.bCheng.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.TvPlay2Bean;

import java.util.List;

import butterknife.BindView;

public class TvPlayAdapter extends BaseRecAdapter<TvPlay2Bean.InfoBean> {

    public TvPlayAdapter(List<TvPlay2Bean.InfoBean> datas, BaseRecAdapter.AdapterListener<TvPlay2Bean.InfoBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseRecAdapter.BaseHolder<TvPlay2Bean.InfoBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * 获取条目的布局id
     *
     * @param viewType 类型
     * @return 布局id
     */
    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.tvplay_layout;
    }

    /**
     * 条目类型
     */
    @Override
    protected int getItemViewType(int position, TvPlay2Bean.InfoBean info) {
        // This always returns 0, so getLayoutByType and onCreatViewHolder never see a different
        // viewType.
        return 0;
    }

    public class ViewHolder extends BaseRecAdapter.BaseHolder<TvPlay2Bean.InfoBean> {
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.status)
        TextView status;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int i, TvPlay2Bean.InfoBean bean) {
            // Shows a one-based row number. The sum runs before the string join, so position 0
            // shows "1" and position 9 shows "10".
            count.setText(i + 1 + "");
            title.setText(bean.getTitle());
            time.setText(bean.getDatetime());
            // Both branches set the same views: text, selected state, three text colours and the
            // background. A recycled holder that was highlighted before therefore loses its old
            // style when it shows a plain row.
            if (bean.isClick()){
                status.setText("正在播");
                status.setSelected(true);
                title.setTextColor(Color.parseColor("#591F7D"));
                time.setTextColor(Color.parseColor("#591F7D"));
                count.setTextColor(Color.parseColor("#591F7D"));
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryLight));
            }else{
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                status.setText("播放");
                status.setSelected(false);
                title.setTextColor(Color.parseColor("#333333"));
                time.setTextColor(Color.parseColor("#333333"));
                count.setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
