/*
 * Binds CommentBean rows for a BaseRecAdapter list, which asks this class for a view type, the
 * layout for that type and a holder to fill each row. Every row is type 0, so one layout and one
 * holder class serve all comments.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.CommentBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 评论列表：头像、昵称、时间和内容
 */
public class CommentAdapter extends BaseRecAdapter<CommentBean> {

    public CommentAdapter(List<CommentBean> data, AdapterListener<CommentBean> listener) {
        super(data, listener);
    }

    @Override
    protected BaseHolder<CommentBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.web_comment_item;
    }

    @Override
    protected int getItemViewType(int position, CommentBean commentBean) {
        return 0;
    }

    /**
     * Looks up the four views once per inflated row, so onBind only sets values when the row is
     * reused.
     */
    class ViewHolder extends BaseHolder<CommentBean> {
        ImageView mIcon;
        TextView mName;
        TextView mTime;
        TextView mContent;

        ViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            mTime = itemView.findViewById(R.id.time);
            mContent = itemView.findViewById(R.id.content);
        }

        @Override
        protected void onBind(int position, CommentBean item) {
            mName.setText(item.getNickname());
            mTime.setText(item.getDatetime());
            mContent.setText(item.getContent());
            // Glide loads the head icon asynchronously and crops it to a circle; loading into the
            // same view again on a recycled row replaces the earlier request.
            Glide.with(mContext).load(item.getHeadIcon()).apply(new RequestOptions().circleCrop()).into(mIcon);
        }
    }
}
