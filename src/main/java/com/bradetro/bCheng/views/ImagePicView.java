package com.bradetro.bCheng.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.FileBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * A row of square tiles, one per FileBean of the adapter's list. Each tile's tag is its Integer
 * index and a tap goes to the listener; a FileBean without a path (the list's last, by the
 * callers' rule) is drawn as the "add" tile.
 */
public class ImagePicView extends LinearLayout {
    private OnClickListener listener;
    private ImgAdapter adapter;

    public ImagePicView(Context context) {
        this(context, null);
    }

    public ImagePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ImgAdapter adapter) {
        this.adapter = adapter;
        adapter.notifyDataChanged();
    }

    public class ImgAdapter {
        private final List<FileBean> datas;

        public ImgAdapter(List<FileBean> datas) {
            this.datas = datas;
        }

        public void notifyDataChanged() {
            if (adapter != this) {
                return;
            }
            removeAllViews();
            int size = (int) (80 * getResources().getDisplayMetrics().density);
            int margin = size / 10;
            for (int i = 0; i < datas.size(); i++) {
                ImageView tile = new ImageView(getContext());
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(margin, margin, margin, margin);
                tile.setTag(i);
                tile.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(v);
                        }
                    }
                });
                String path = datas.get(i).getPath();
                if (TextUtils.isEmpty(path)) {
                    tile.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    tile.setImageResource(R.drawable.icon_add_column);
                } else {
                    Glide.with(getContext()).load(path).apply(new RequestOptions().centerCrop()).into(tile);
                }
                addView(tile, params);
            }
        }
    }
}
