/*
 * Lists TvCommentBean comments in the comment_item layout with one view type. onBind shows the
 * comment text, or a fixed placeholder when the text is empty. It also shows the author's round
 * avatar and nickname when the bean has an appuser.
 */
package com.bradetro.bCheng.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.TvCommentBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TvCommentAdapter extends BaseRecAdapter<TvCommentBean> {
    public TvCommentAdapter(List<TvCommentBean> mDatas, AdapterListener<TvCommentBean> listener) {
        super(mDatas, listener);
    }

    @Override
    protected BaseHolder<TvCommentBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, TvCommentBean data) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.comment_item;
    }

    class ViewHolder extends BaseHolder<TvCommentBean> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.icon)
        ImageView pre;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, TvCommentBean data) {

            String content = data.getContent();

            // TextUtils.isEmpty treats null and "" alike, so both get the placeholder.
            if (!TextUtils.isEmpty(content))
                mTitle.setText(content);
            else
                mTitle.setText("未填写内容");

            TvCommentBean.AppuserEntity appuser = data.getAppuser();
            if (appuser != null){
                Glide.with(mContext).load(appuser.getHeadIcon()).apply(new RequestOptions().circleCrop()).into(pre);
                name.setText(appuser.getNickname());
            } else {
                // Clearing the Glide request and the drawable stops an image loaded for an earlier
                // comment in this holder from showing, or arriving late, on a comment with no
                // author.
                Glide.with(mContext).clear(pre);
                pre.setImageDrawable(null);
                name.setText("");
            }

        }

    }


}
