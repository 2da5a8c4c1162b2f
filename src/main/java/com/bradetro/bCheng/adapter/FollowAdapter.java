/*
 * Binds Follower entries into follow_item rows. The host supplies one click listener for every
 * follow button and reads the position tag set at bind time to find which Follower in its list was
 * tapped.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.views.FollowView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 关注的用户列表；关注按钮的点击交给外部监听，行号存在 R.id.tag 中
 */
public class FollowAdapter extends BaseRecAdapter<Follower> {
    /**
     * May be null; it is attached at bind time, so a listener set after rows are bound only
     * reaches them once they rebind.
     */
    private View.OnClickListener mClickListener;

    public FollowAdapter(List<Follower> data, AdapterListener<Follower> listener) {
        super(data, listener);
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    protected BaseHolder<Follower> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.follow_item;
    }

    @Override
    protected int getItemViewType(int position, Follower follower) {
        return 0;
    }

    class ViewHolder extends BaseHolder<Follower> {
        ImageView mIcon;
        TextView mName;
        TextView mDes;
        FollowView mFollow;

        ViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            mDes = itemView.findViewById(R.id.des);
            mFollow = itemView.findViewById(R.id.follow);
        }

        @Override
        protected void onBind(int position, Follower item) {
            mName.setText(item.getNickname());
            mDes.setText(item.getMood());
            // Glide loads the photo asynchronously with a circle crop, replacing any earlier
            // request for this recycled view.
            Glide.with(mContext).load(item.getPhoto()).apply(new RequestOptions().circleCrop()).into(mIcon);
            // Attention state 1 maps to FollowView state 0 and every other value to 1.
            mFollow.setState(item.getAttentionState() == 1 ? 0 : 1);
            // Rewritten on each bind so a recycled button carries its current row's index, not the
            // one it was first bound to.
            mFollow.setTag(R.id.tag, position);
            mFollow.setOnClickListener(mClickListener);
        }
    }
}
