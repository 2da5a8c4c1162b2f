/*
 * Binds each MediaBean to one shared layout through MediaHolder, which shows a center-cropped
 * snapshot, the title and one line of info text. Subclasses can reuse everything and override info
 * to change only that line; LessonMediaAdapter and SearchMediaAdapter add nothing of their own.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.MediaBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Media rows (documents, lessons, images, videos): snapshot, title and creation time.
 */
public class LibraryAdapter extends BaseRecAdapter<MediaBean> {

    public LibraryAdapter(List<MediaBean> list, AdapterListener<MediaBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View view, int type) {
        return new MediaHolder(view);
    }

    @Override
    protected int getItemViewType(int position, MediaBean bean) {
        // All rows share a single type, so any recycled holder fits any position.
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.video_detail_item;
    }

    /**
     * Hook for the third text line; by default it is the creation-time string exactly as the bean
     * holds it.
     */
    protected String info(MediaBean data) {
        return data.getCreateTime();
    }

    class MediaHolder extends BaseHolder<MediaBean> {
        final ImageView icon;
        final TextView title;
        final TextView info;

        MediaHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            info = itemView.findViewById(R.id.info);
        }

        @Override
        protected void onBind(int position, MediaBean data) {
            title.setText(data.getTitle());
            // This calls the adapter's overridable info method, not the holder field of the same
            // name, so a subclass override takes effect here.
            info.setText(info(data));
            Glide.with(mContext).load(data.getSnapshotUrl()).apply(new RequestOptions().centerCrop()).into(icon);
        }
    }
}
