/*
 * Draws a TextView's text down a vertical line instead of across. onMeasure makes the view as wide
 * as the height spec's size and that size times the character count tall, and rebuilds a straight
 * path down the left edge. onDraw writes the text along that path in the current text color and
 * skips the normal TextView drawing.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class VerticalText extends AppCompatTextView {
    private Path mPath;

    public VerticalText(Context context) {
        this(context,null);
    }

    public VerticalText(Context context, AttributeSet attrs) {
        this(context, attrs,-1);

    }

    public VerticalText(Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        mPath=new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        String text = getText().toString();

        int length = text.length();
        // Example: a height spec size of 40 with text "ABC" gives a 40x120 view.
        int totalHeight=hSize*length;
        mPath.reset();
        mPath.moveTo(0,0);
        mPath.lineTo(0,totalHeight);
        setMeasuredDimension(hSize,totalHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        canvas.drawTextOnPath(text,mPath,0,0,paint);
    }
}
