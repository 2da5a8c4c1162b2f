/*
 * Lists ThePublicBean.InfoBean entries, each with a round icon, a title, a description and a
 * follow toggle. onBind sets the toggle from attentionState and hands taps on it to the itemClick
 * callback. The owner installs that callback through setItemClick, and it must be set before any
 * toggle is tapped.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.ThePublicBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ThePublicAdapter extends BaseRecAdapter<ThePublicBean.InfoBean> {
    public ThePublicAdapter(List<ThePublicBean.InfoBean> mDatas, AdapterListener<ThePublicBean.InfoBean> listener) {
        super(mDatas, listener);
    }

    public void setItemClick(itemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * This field is read inside the click handler rather than at bind time, so a later
     * setItemClick also affects rows already shown.
     */
    public itemClick itemClick;

    @Override
    protected BaseHolder<ThePublicBean.InfoBean> onCreatViewHolder(View itemView, int viewType) {
        return new ThePublicHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, ThePublicBean.InfoBean data) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.thepublic_item;
    }

    /**
     * The adapter passes the entry's getMediaId() as the first argument, together with the entry
     * itself.
     */
    public interface itemClick{
        void itemClick(int position,ThePublicBean.InfoBean infoBean);
    }

    public class ThePublicHolder extends BaseHolder<ThePublicBean.InfoBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.tag)
        TextView tag;
        public ThePublicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, final ThePublicBean.InfoBean data) {

            name.setText(data.getTitle());
            des.setText(data.getDesc());
            // attentionState 1 leaves tag unselected with the unfollow text. A value of 0, 2 or
            // anything else marks it selected with the follow text.
            if (data.getAttentionState() == 1){
                tag.setSelected(false);
                tag.setText(mContext.getResources().getString(R.string.unfollow));
            }else {
                tag.setSelected(true);
                tag.setText(mContext.getResources().getString(R.string.follow));
            }

            // A new listener is attached on each bind and captures this row's data, so a tap
            // reports the item currently shown.
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.itemClick(data.getMediaId(),data);
                }
            });

            Glide.with(mContext).load(data.getShowicon()).apply(new RequestOptions().circleCrop()).into(icon);
        }
    }
}
