/*
 * Shows Bloger entries as media_rec_item rows with a circle-cropped avatar, a title, and a handle
 * button styled by CommontStyleUtils. There is one view type, 0. Taps on handle go to an outside
 * listener set through setChildClickListener. Each row stores its position on handle under
 * R.id.tag_id, so that listener can tell which row was tapped.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.Bloger;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MediaRecommendAdapter extends BaseRecAdapter<Bloger> {

    /**
     * All rows share this listener, and it must be set before rows are bound, because onBind
     * attaches it only when it is non-null.
     */
    private View.OnClickListener childClickListener;

    //提供子控件的点击事件，（请求子控件的点击事件）
    public View.OnClickListener getChildClickListener() {
        return childClickListener;
    }

    public void setChildClickListener(View.OnClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public MediaRecommendAdapter(List<Bloger> array, AdapterListener<Bloger> adapterListener) {
        super(array, adapterListener);
    }

    @Override
    protected BaseHolder<Bloger> onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }
    @Override
    protected int getItemViewType(int position, Bloger bloger) {
        return 0;
    }
    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.media_rec_item;
    }

    class ViewHolder extends BaseHolder<Bloger>  {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.handle)
        TextView handle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, Bloger item) {

            CommontStyleUtils.setGuanZhuBackground(handle);
            name.setText(item.getTitle());
            //设置头像
            Glide.with(mContext)
                    .load(item.getShowicon())
                    .apply(new RequestOptions()
                            .transform(new CircleCrop()))
                    .into(icon);

            if(childClickListener !=null){
                // The tag holds the position passed to this bind; with no listener set, neither
                // tag nor listener is touched, so a recycled handle keeps what an earlier bind
                // gave it.
                handle.setTag(R.id.tag_id,position);
                handle.setOnClickListener(childClickListener);
            }

        }
    }
}
