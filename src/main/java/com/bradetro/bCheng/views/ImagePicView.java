package com.bradetro.bCheng.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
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
            OnClickListener click = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            };
            for (int i = 0; i < datas.size(); i++) {
                // Glide keeps its request in the image's tag, so the Integer index sits on a frame
                // around it, which is also what gets clicked.
                FrameLayout tile = new FrameLayout(getContext());
                ImageView image = new ImageView(getContext());
                tile.addView(image, new FrameLayout.LayoutParams(size, size));
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(margin, margin, margin, margin);
                tile.setTag(i);
                tile.setOnClickListener(click);
                String path = datas.get(i).getPath();
                if (TextUtils.isEmpty(path)) {
                    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    image.setImageResource(R.drawable.icon_add_column);
                } else {
                    Glide.with(getContext()).load(path).apply(new RequestOptions().centerCrop()).into(image);
                }
                addView(tile, params);
            }
        }
    }
}
