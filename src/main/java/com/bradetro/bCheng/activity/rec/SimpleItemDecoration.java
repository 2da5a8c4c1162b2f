/*
 * Draws a thin line under each list item. getItemOffsets reserves lineSize pixels below every
 * child, and onDraw paints a rectangle into that strip. The rectangle spans the RecyclerView's
 * width inside its padding, inset by linePadding at both ends. isNeedtoDraw is a hook that a
 * subclass can override to skip lines. Its index is the child's index among the laid-out children,
 * not the adapter position. The defaults are a 0.5dp line, a 10dp inset and the R.color.bg color.
 */
package com.bradetro.bCheng.activity.rec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.utils.UIUtils;

public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    private int lineSize = UIUtils.dp2px(0.5f);
    private int linePadding = UIUtils.dp2px(10);
    private Paint paint;

    public SimpleItemDecoration(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.bg));
    }

    public SimpleItemDecoration(Context context, float lineSize) {
        this(context);
        this.lineSize = UIUtils.dp2px(lineSize);
        // The inset comes from a dimension resource that is already in pixels, so it is not passed
        // through dp2px.
        linePadding = (int) context.getResources().getDimension(R.dimen.dp10);
    }

    public SimpleItemDecoration(Context context, float lineSize, int colorId) {
        this(context);
        this.lineSize = UIUtils.dp2px(lineSize);
        this.paint.setColor(context.getResources().getColor(colorId));
        linePadding = (int) context.getResources().getDimension(R.dimen.dp10);
    }

    public SimpleItemDecoration(Context context, float lineSize, float linePadding) {
        this(context);
        this.lineSize = UIUtils.dp2px(lineSize);
        // In this constructor, both the size and the inset are given in dp.
        this.linePadding = UIUtils.dp2px(linePadding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(0, 0, 0, lineSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        // Both edges are in the RecyclerView's coordinates: for a width of 1080 with 0 padding,
        // right is 1080.
        int right = parent.getMeasuredWidth()-parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for(int i = 0;i<childSize;i++){
            if(isNeedtoDraw(i)) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts just below the child's bottom margin. For a bottom of 200, a
                // margin of 0 and a lineSize of 2, it covers y 200 to 202, the strip that
                // getItemOffsets reserved.
                int top = child.getBottom()+layoutParams.bottomMargin;
                int bottom = top+lineSize;
                c.drawRect(left + linePadding, top, right - linePadding, bottom, paint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * Returns true for every child, so every item gets a line unless a subclass overrides this.
     */
    public boolean isNeedtoDraw(int pos) {
        return true;
    }
}
