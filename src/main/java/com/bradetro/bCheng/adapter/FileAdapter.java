/*
 * Binds FileBean entries with the bean's type as view type: the TEXT type gets file_doc_item and
 * every other type file_media_item. One holder class serves both layouts by checking which views
 * the inflated row contains.
 */
package com.bradetro.bCheng.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.FileBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Device files to pick: images and videos as a grid of thumbnails, documents as a list of names.
 * A selected item shows its mark.
 */
public class FileAdapter extends BaseRecAdapter<FileBean> {

    public FileAdapter(List<FileBean> list, AdapterListener<FileBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<FileBean> onCreatViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        // Compares against the enum's ordinal, so the ints from getType must follow the
        // declaration order of FileBean.Type.
        return viewType == FileBean.Type.TEXT.ordinal() ? R.layout.file_doc_item : R.layout.file_media_item;
    }

    @Override
    protected int getItemViewType(int position, FileBean bean) {
        return bean.getType();
    }

    class ViewHolder extends BaseHolder<FileBean> {
        ImageView mIcon;
        TextView mName;
        View mSelected;

        ViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            mSelected = itemView.findViewById(R.id.selected);
        }

        @Override
        protected void onBind(int pos, FileBean data) {
            // Applied on every bind so a recycled row never keeps another item's selection mark.
            mSelected.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
            // The branch follows the layout: a row with no name view is treated as media and gets
            // a thumbnail instead of text.
            if (mName != null) {
                mName.setText(data.getName());
            } else {
                // A non-empty preview path is preferred over the file's own path.
                String thumb = TextUtils.isEmpty(data.getPrePath()) ? data.getPath() : data.getPrePath();
                Glide.with(mContext).load(thumb).apply(new RequestOptions().centerCrop()).into(mIcon);
            }
        }
    }
}
