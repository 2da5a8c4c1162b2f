/*
 * Shows vote entries in a RecyclerView list built on BaseRecAdapter, with one view type and the
 * vote_item layout for every row. VoteHolder fills each row from a VoteItembean and loads the
 * photo with Glide. It also hands the shared click listener to the row's vote button, with the row
 * position attached.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.VoteItembean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VoteAdapter extends BaseRecAdapter<VoteItembean> {
    private View.OnClickListener mClickListener;


    /**
     * Only rows bound after this call get the listener; rows already on screen keep their old
     * state until they are bound again.
     */
    public void setmClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public VoteAdapter(List<VoteItembean> infos, AdapterListener<VoteItembean> listener) {
        super(infos, listener);
    }

    @Override
    protected BaseHolder<VoteItembean> onCreatViewHolder(View view, int viewType) {
        return new VoteHolder(view);
    }

    @Override
    protected int getItemViewType(int position, VoteItembean voteItembean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.vote_item;
    }

    public class  VoteHolder extends BaseHolder<VoteItembean>{

        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.handle)
        TextView handle;

        @BindView(R.id.vote_pro)
        ProgressBar pro;
        @BindView(R.id.vote_num)
        TextView voteNum;

        public VoteHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, VoteItembean bean) {
            // For bianhao 7 and num 12, the row reads "编号7" and "12票".
            tag.setText("编号"+bean.getBianhao());
            voteNum.setText(bean.getNum()+"票");
            info.setText(bean.getName());
            Glide.with(mContext).load(bean.getPhoto()).apply(new RequestOptions().centerCrop()).into(pic);
            // 设置投票按钮的监听
            if(mClickListener!=null){
                // The position is stored under key R.id.tag, so the one shared listener can read
                // it back from the clicked view and tell the rows apart.
                handle.setTag(R.id.tag,position);
                handle.setOnClickListener(mClickListener);
            }
        }
    }
}
