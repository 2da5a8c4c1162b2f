/*
 * Lists media accounts with a round avatar, title, follower count and a follow toggle button. Each
 * bind loads the avatar with Glide, sets texts from the MediaBean at that position and wires two
 * callbacks: the button reports the position to FollowListener, and the whole row reports it to
 * OnItemClickListener. Neither callback changes the data. The button text comes only from
 * attentionState, so after a follow change the caller must update the bean and rebind before the
 * label changes.
 */
package com.bradetro.bCheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.AuroraMediaBean;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AuroraMediaAdapter extends RecyclerView.Adapter<AuroraMediaAdapter.MediaViewHolder> {

  private Context mContext;
  private List<AuroraMediaBean.MediaBean> mediaBeanList;
  private FollowListener listener;
  private  OnItemClickListener onItemClickListener;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setFollowListener(FollowListener listener) {
    this.listener = listener;
  }

  public AuroraMediaAdapter(Context mContext, List<AuroraMediaBean.MediaBean> mediaBeanList) {
    this.mContext = mContext;
    this.mediaBeanList = mediaBeanList;
  }

  @Override
  public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(mContext).inflate(R.layout.adapter_aurora_media, parent, false);
    return new MediaViewHolder(view);
  }

  @Override
  public void onBindViewHolder(MediaViewHolder holder, final int position) {
    // On a failed load icon_man is shown, and circleCrop trims the image to a circle.
    Glide.with(mContext).load(mediaBeanList.get(position).getShowicon())
        .apply(new RequestOptions().error(R.drawable.icon_man).circleCrop())
        .into(holder.image);
    holder.title.setText(mediaBeanList.get(position).getTitle());
    // For example, fsNum 12 gives the text 12人已关注, the number followed by the fixed label.
    holder.follow.setText(mediaBeanList.get(position).getFsNum() + "人已关注");
    // Only attentionState 1 counts as followed; any other value, such as 0, shows the follow label
    // instead of the unfollow label.
    boolean isAttention = (mediaBeanList.get(position).getAttentionState() == 1);
    if (isAttention) {
      holder.followBtn.setText("取消关注");
    } else {
      holder.followBtn.setText("关注");
    }
    CommontStyleUtils.setFocusGroundColor(holder.followBtn);
    holder.followBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Both listeners are read when clicked, not when bound, so ones set after binding still
        // receive the position.
        if (listener != null) {
          listener.follow(position);
        }
      }
    });
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (onItemClickListener != null) {
          onItemClickListener.itemClick(position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mediaBeanList.size();
  }

  public class MediaViewHolder extends RecyclerView.ViewHolder {
    View itemView;
    ImageView image;
    TextView title;
    TextView follow;
    Button followBtn;

    public MediaViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      image = (ImageView) itemView.findViewById(R.id.iv_media);
      title = (TextView) itemView.findViewById(R.id.tv_title);
      follow = (TextView) itemView.findViewById(R.id.tv_follow);
      followBtn = (Button) itemView.findViewById(R.id.btn_media);
    }
  }

  public interface FollowListener {
    void follow(int position);
  }

  public interface OnItemClickListener {
    void itemClick(int position);
  }
}
