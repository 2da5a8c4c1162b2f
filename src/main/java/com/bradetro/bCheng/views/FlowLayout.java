package com.bradetro.bCheng.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradetro.bCheng.views.adapter.FlowViewAdapter;

/**
 * Lays its items out left to right and starts a new row when one does not fit. With a change
 * icon set, only the first FOLD_ROWS rows show until the icon is tapped (selected = expanded).
 */
public class FlowLayout extends ViewGroup {
    private static final int FOLD_ROWS = 2;
    private ImageView changeIcon;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowViewAdapter adapter) {
        adapter.attach(this);
    }

    public void setChangeIcon(final ImageView icon) {
        changeIcon = icon;
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                requestLayout();
            }
        });
    }

    private int maxRows() {
        return changeIcon == null || changeIcon.isSelected() ? Integer.MAX_VALUE : FOLD_ROWS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        int height = place(width, false) + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /**
     * Walks the rows and returns the bottom of the last shown one; items past maxRows get no room.
     */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, rows = 1, bottom = y;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x + w > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
                rows++;
            }
            if (rows > maxRows()) {
                if (layout) child.layout(0, 0, 0, 0);
                continue;
            }
            if (layout) child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
            bottom = Math.max(bottom, y + h);
        }
        return bottom;
    }
}
