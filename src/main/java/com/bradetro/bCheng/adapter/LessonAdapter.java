/*
 * Shows a flat list of lessons and their videos, taking each row's view type straight from the
 * bean's type, so 0 selects the lesson layout and any other value selects copy_item. One holder
 * serves both kinds; which fields it fills depends on whether the bean carries media, not on its
 * type.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.LessonBean;
import com.bradetro.bCheng.bean.MediaBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lesson rows: type 0 is a lesson (its tag name), type 1 a video of it (snapshot, title, description).
 */
public class LessonAdapter extends BaseRecAdapter<LessonBean> {

    public LessonAdapter(List<LessonBean> list, AdapterListener<LessonBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<LessonBean> onCreatViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return viewType == 0 ? R.layout.lesson_item : R.layout.copy_item;
    }

    @Override
    protected int getItemViewType(int position, LessonBean lessonBean) {
        // A value other than 0 or 1 still gets copy_item, because getLayoutByType only tests for
        // 0.
        return lessonBean.getType();
    }

    class ViewHolder extends BaseHolder<LessonBean> {
        TextView title;
        TextView des;
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            des = itemView.findViewById(R.id.des);
            icon = itemView.findViewById(R.id.icon);
        }

        @Override
        protected void onBind(int pos, LessonBean item) {
            MediaBean media = item.getData();
            // Without media, only the tag name is set and the method returns before des and icon
            // are used, so a layout for such rows does not need those views.
            if (media == null) {
                title.setText(item.getTagName());
                return;
            }
            title.setText(media.getTitle());
            des.setText(media.getDescription());
            // The context for Glide is taken from the holder's own item view.
            Glide.with(itemView.getContext()).load(media.getSnapshotUrl()).into(icon);
        }
    }
}
