/*
 * Shows related NewsBean items in two row forms, chosen by each item's type field. Type 1 gets the
 * layout with an image and a NewsItemHolder, and any other value gets the title-only layout and a
 * ViewHolder. getItemViewType, getLayoutByType and onCreatViewHolder must agree on this split,
 * because each holder expects the views of its own layout. The image row fills in the title, the
 * author's nickname, the first picture and an article-type icon. With no picture, it clears the
 * image and icon and shows the ad and delete views instead.
 */
package com.bradetro.bCheng.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.NewsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewsRelativeAdapter extends BaseRecAdapter<NewsBean> {

    public NewsRelativeAdapter(List<NewsBean> data, AdapterListener<NewsBean> adapterListener) {
        super(data, adapterListener);
    }

    @Override
    protected BaseHolder<NewsBean> onCreatViewHolder(View itemView, int viewType) {

        // Only 1 selects the image holder. For example, types 0, 2 or -1 all get the plain
        // ViewHolder, which matches the layout chosen below.
        if (viewType != 1)
            return new ViewHolder(itemView);
        else
            return new NewsItemHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, NewsBean newsBean) {
        return newsBean.type;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        if (viewType != 1) return R.layout.news_relative_item;
        else return R.layout.news_relative_item_with_image;
    }

    class ViewHolder extends BaseHolder<NewsBean> {

        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean item) {
            mTitle.setText(item.getTitle());
        }
    }

    class NewsItemHolder extends BaseHolder<NewsBean> {

        TextView mTitle;
        ImageView mIcon;
        TextView mDes;
        TextView author;
        TextView adView;
        View delete;
        ImageView type;

        public NewsItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, NewsBean item) {
            mTitle.setText(item.getTitle());
            Follower follower = item.getAuthor();
            // Without an author, the author text is cleared.
            if (follower != null) {
                author.setText(follower.getNickname());
            } else {
                author.setText("");
            }

            String picUrl = item.getPicsrc();
            // A null or empty picsrc sends the row to the no-picture branch below.
            if (picUrl != null && !TextUtils.isEmpty(picUrl)) {
                if (picUrl.contains(";")) {
                    // Several URLs may be packed into picsrc with ';' separators, and only the
                    // first is shown. For example, "a.jpg;b.jpg" loads a.jpg.
                    String[] urls = picUrl.split(";");
                    Glide.with(mContext)
                            .asBitmap()
                            .apply(new RequestOptions().centerCrop())
                            .load(urls[0]).into(mIcon);
                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .apply(new RequestOptions().centerCrop())
                            .load(item.getPicsrc()).into(mIcon);
                }
                // Article types 1, 2 and 3 pick the picture, listen and video icons. Other values
                // show no icon.
                if (item.getArticleType() == 1) {
                    type.setImageResource(R.drawable.picture);
                } else if (item.getArticleType() == 2) {
                    type.setImageResource(R.drawable.icon_listen);
                } else if (item.getArticleType() == 3) {
                    type.setImageResource(R.drawable.icon_mov);
                } else {
                    type.setImageDrawable(null);
                }
                // Both branches set these visibilities on every bind, so a row does not keep the
                // state of the item it showed before.
                adView.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            } else {
                // Clearing the Glide target drops any earlier or pending load into mIcon. This
                // stops a holder previously bound to an item with a picture from keeping that
                // image.
                Glide.with(mContext).clear(mIcon);
                type.setImageDrawable(null);
                adView.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
            }
        }
    }
}
