/*
 * Lists HelpBean posts with one row layout, built by an anonymous holder that looks up its views
 * on every bind instead of caching them.
 */
package com.bradetro.bCheng.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.HelpBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Neighbour-help rows: kind (service 1 / help), title, district and date, and the first picture.
 */
public class CommunityListAdapter extends BaseRecAdapter<HelpBean> {

    public CommunityListAdapter(List<HelpBean> data, AdapterListener<HelpBean> listener) {
        super(data, listener);
    }

    @Override
    protected int getItemViewType(int position, HelpBean bean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.community_list_item;
    }

    @Override
    protected BaseHolder<HelpBean> onCreatViewHolder(View view, int type) {
        return new BaseHolder<HelpBean>(view) {
            @Override
            protected void onBind(int pos, HelpBean bean) {
                // Type 1 is labelled as a service; every other value, including unknown ones, as a
                // help request.
                itemView.<TextView>findViewById(R.id.tag).setText(bean.getType() == 1 ? "服务" : "求助");
                itemView.<TextView>findViewById(R.id.title).setText(bean.getTitle());
                // District and date are joined with two spaces, e.g. district "A" and date "D"
                // show "A  D".
                itemView.<TextView>findViewById(R.id.des).setText(bean.getDistrict() + "  " + bean.getDatetime());
                ImageView icon = itemView.findViewById(R.id.icon);
                // picsrc holds picture URLs separated by semicolons and only the first is shown,
                // e.g. "a.jpg;b.jpg" shows a.jpg.
                String pics = bean.getPicsrc();
                // Visibility is set on every bind, so a recycled row that showed a picture hides
                // it when this post has none.
                icon.setVisibility(TextUtils.isEmpty(pics) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(pics)) {
                    Glide.with(mContext).load(pics.split(";")[0]).apply(new RequestOptions().centerCrop()).into(icon);
                }
            }
        };
    }
}
