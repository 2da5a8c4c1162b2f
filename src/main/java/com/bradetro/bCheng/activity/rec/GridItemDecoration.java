/*
 * Puts an equal gap around every grid item and fills the RecyclerView with a background color
 * under the items, so the color shows through the gaps. The padding is 5dp by default, and a
 * padding argument is read as dp. The color defaults to R.color.bg.
 */
package com.bradetro.bCheng.activity.rec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.utils.UIUtils;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int padding;
    private int color;
    private Context mContext;

    public GridItemDecoration(Context context) {
        mContext = context;
        color = context.getResources().getColor(R.color.bg);
        padding = UIUtils.dp2px(5);
    }

    public GridItemDecoration(Context context, int padding) {
        this(context);
        this.padding = UIUtils.dp2px(padding);
    }

    public GridItemDecoration(Context context, int padding, int colorId) {
        this(context, padding);
        this.color = colorId;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Neighbouring items each add their own offset: with 5dp, two adjacent items end up 10dp
        // apart.
        outRect.set(padding, padding, padding, padding);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // onDraw paints before the children, so the whole canvas is filled and the items cover it,
        // leaving only the gaps visible.
        c.drawColor(color);
    }
}
