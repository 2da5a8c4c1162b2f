/*
 * Spaces the items of a vertical list and paints the gaps. The first item gets padding on all four
 * sides, and each later item gets none on top. Each gap between items is therefore one padding
 * high, since only the upper item's bottom offset fills it. onDraw fills the whole canvas with the
 * paint color before the items are drawn. The padding is 5dp by default, and a padding argument is
 * read as dp through dp2px.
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

public class PaddingItemDecoration extends RecyclerView.ItemDecoration{

    private int padding = UIUtils.dp2px(5);
    private Paint paint;

    public PaddingItemDecoration(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.bg));
    }

    public PaddingItemDecoration(Context context,int padding) {
        this.padding = padding;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.bg));
        this.padding = UIUtils.dp2px(padding);
    }

    public PaddingItemDecoration(Context context,int padding,int colorId) {
        this.padding = padding;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(colorId));
        this.padding = UIUtils.dp2px(padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The layout position is used, so "first" means the first row in layout order.
        int position = parent.getChildLayoutPosition(view);
        if (position == 0) {
            outRect.set(padding, padding, padding, padding);
        } else {
            // Without a top offset, item 1 sits one padding below item 0 rather than two.
            outRect.set(padding, 0, padding, padding);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        c.drawColor(paint.getColor());
    }
}
