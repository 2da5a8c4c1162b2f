/*
 * Lists TopicBean items as two kinds of row, chosen by each bean's layoutType. Type 1 becomes a
 * topic row with a picture and a title, and any other value becomes a footer row showing only the
 * title. getItemViewType, getLayoutByType and onCreatViewHolder must agree on this split. Clicks
 * on a topic row's info area and more arrow go to one shared listener set through setOnChildClick.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.TopicBean;
import com.bradetro.bCheng.views.TextImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TopicAdapter extends BaseRecAdapter<TopicBean> {

    public void setOnChildClick(View.OnClickListener onChildClick) {
        this.onChildClick = onChildClick;
    }

    /**
     * All topic rows share this listener. Each row stores its position under R.id.tag_id on every
     * view it attaches the listener to, so the clicked view carries its row's position.
     */
    private View.OnClickListener onChildClick;

    public TopicAdapter(List<TopicBean> mDatas, AdapterListener<TopicBean> listener) {
        super(mDatas, listener);
    }

    @Override
    protected BaseHolder<TopicBean> onCreatViewHolder(View itemView, int viewType) {
        // For example, layoutType 1 gets news_topic_item and a TopicHolder, while layoutType 0 or
        // 2 gets layout_new_topic and a FooterHolder. Changing one branch without the matching one
        // in getLayoutByType would pair a holder with a layout that lacks its ids.
        if (viewType == 1) {
            return new TopicHolder(itemView);
        } else {
            return new FooterHolder(itemView);
        }
    }

    @Override
    protected int getItemViewType(int position, TopicBean data) {
        return data.getLayoutType();
    }

    @Override
    protected int getLayoutByType(int type) {
        if (type == 1) {
            return R.layout.news_topic_item;
        } else {
            return R.layout.layout_new_topic;
        }
    }

    class FooterHolder extends BaseHolder<TopicBean> {
        @BindView(R.id.foot_text)
        TextView text;

        public FooterHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, TopicBean data) {
            text.setText(data.getTitle());
        }
    }

    class TopicHolder extends BaseHolder<TopicBean> {
        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.more)
        TextImageView more;
        @BindView(R.id.top)
        LinearLayout top;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.info_name)
        TextView infoName;
        @BindView(R.id.info_title)
        TextView info_title;
        @BindView(R.id.info_more)
        ImageView infoMore;
        @BindView(R.id.info)
        LinearLayout info;

        TopicHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, TopicBean data) {
            // The same title fills both text views.
            infoName.setText(data.getTitle());
            info_title.setText(data.getTitle());
            Glide.with(mContext).load(data.getPicsrc()).apply(new RequestOptions().centerCrop()).into(icon);
            // Tags and listeners are attached only if onChildClick is already set when the row
            // binds, so setOnChildClick must be called before rows bind for these clicks to work.
            if (onChildClick != null) {
                info.setTag(R.id.tag_id, position);
                info.setOnClickListener(onChildClick);
                infoMore.setTag(R.id.tag_id, position);
                infoMore.setOnClickListener(onChildClick);
            }
        }
    }
}
