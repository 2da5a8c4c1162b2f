/*
 * Lists HLiveChannelBean channels in the tv_item layout with one view type, and each row shows the
 * channel name.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.HLiveChannelBean;

import java.util.List;

public class TVHAdapter extends BaseRecAdapter<HLiveChannelBean> {
    public TVHAdapter(List<HLiveChannelBean> mDatas, AdapterListener<HLiveChannelBean> listener) {
        super(mDatas, listener);
    }

    @Override
    protected BaseHolder<HLiveChannelBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, HLiveChannelBean data) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        // The binding looks up R.id.title and R.id.pre as required views, so tv_item must hold
        // both ids or creating a holder throws.
        return R.layout.tv_item;
    }


    class ViewHolder extends BaseHolder<HLiveChannelBean>{
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.pre)
        ImageView pre;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, HLiveChannelBean data) {

            // getName() goes straight to setText, and a null name shows as empty text.
            mTitle.setText(data.getName());
        }
    }


}
