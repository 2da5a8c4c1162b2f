/*
 * Shows NewsTypeBean categories as image-only tiles from the child_topic layout. All positions
 * share view type 0, and each bind loads the item's showicon into the tile's img view with Glide.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 分类列表适配器
 */

public class ChildAdapter extends BaseRecAdapter<NewsTypeBean> {

  public ChildAdapter(List<NewsTypeBean> list, AdapterListener<NewsTypeBean> listener) {
    super(list, listener);
  }

  @Override
  protected BaseHolder<NewsTypeBean> onCreatViewHolder(View view, int type) {
    return new TopicHolder(view);
  }

  @Override
  protected int getItemViewType(int position, NewsTypeBean askingBean) {
    return 0;
  }

  @Override
  protected int getLayoutByType(int type) {
    return R.layout.child_topic;
  }

  public class TopicHolder extends BaseHolder<NewsTypeBean> {

    @BindView(R.id.img)
    ImageView img;

    public TopicHolder(View itemView) {
      super(itemView);
    }

    @Override
    protected void onBind(int position, NewsTypeBean item) {
      // centerCrop scales the image to fill the ImageView and trims what overflows; unlike
      // AuroraMediaAdapter, no error image is set for this request.
      Glide.with(mContext)
          .load(item.getShowicon())
          .apply(new RequestOptions().centerCrop())
          .into(img);
    }
  }

}
