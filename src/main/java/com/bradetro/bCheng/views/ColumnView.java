/*
 * A grid container. onMeasure gives each child one column's width (and, when rate is positive, a
 * fixed height) and adds up the row heights; onLayout then places the children by index into
 * columns and rows. Children come from a ColumnViewAdapter, which attaches itself through
 * setAdapter. Changing colCount or rate requests a new layout.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bradetro.bCheng.views.adapter.ColumnViewAdapter;

/**
 * A grid of colCount equal columns. With a rate above 0 each item is rate times its width high,
 * otherwise as high as it wants; each row is as high as its highest item.
 */
public class ColumnView extends ViewGroup {
    private int colCount = 3;
    /**
     * 0 by default, so children choose their own height until a positive rate is set.
     */
    private float rate;

    public ColumnView(Context context) {
        this(context, null);
    }

    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColCount(int colCount) {
        // Kept at least 1, so the division and modulo in measure and layout never divide by zero.
        this.colCount = Math.max(1, colCount);
        requestLayout();
    }

    public void setRate(float rate) {
        this.rate = rate;
        requestLayout();
    }

    public void setAdapter(ColumnViewAdapter adapter) {
        adapter.attach(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops the remainder, e.g. 1000 px wide with 20 px of total padding and
        // 3 columns gives 326 px columns and leaves 2 px unused.
        int colWidth = (width - getPaddingLeft() - getPaddingRight()) / colCount;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(colWidth, MeasureSpec.EXACTLY);
        // e.g. rate 1.5 with a 326 px column makes every child exactly 489 px high.
        int childHeightSpec = rate > 0 ? MeasureSpec.makeMeasureSpec((int) (colWidth * rate), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row closes at its last column or at the last child, so a partly filled final row
            // still adds its height.
            if (i % colCount == colCount - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The x offset uses the child's measured width, which equals the column width because
            // every child was measured with the same exact width spec.
            int left = getPaddingLeft() + (i % colCount) * child.getMeasuredWidth();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // The last partial row does not advance top, which is harmless because no child is
            // placed after it.
            if (i % colCount == colCount - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
