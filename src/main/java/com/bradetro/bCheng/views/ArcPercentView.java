/*
 * Draws a progress ring. A light grey full circle comes first, then an orange arc from the top,
 * clockwise, over percent of 360 degrees, then centred text. The setters store the value and
 * invalidate so that onDraw repaints, and every size scales from the smaller side of the view.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose coloured part is percent (0..1) of the whole, with a text in its middle.
 */
public class ArcPercentView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String text = "";
    private float percent;

    public ArcPercentView(Context context) {
        this(context, null);
    }

    public ArcPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setPercent(float percent) {
        // Clamps to 0..1, e.g. 1.3 becomes 1 and -0.2 becomes 0, so the arc never exceeds a full
        // turn.
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        // Insetting by one stroke width keeps the thick line inside the centred square, e.g. a
        // 240x120 view gives size 120, stroke 10 and an oval from (70,10) to (170,110).
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xF5, 0x7C, 0x00));
        // -90 degrees starts at twelve o'clock, and the sweep is 360 * percent, e.g. 0.25 draws a
        // quarter clockwise.
        canvas.drawArc(oval, -90, 360 * percent, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size / 8);
        paint.setTextAlign(Paint.Align.CENTER);
        // Lowering the baseline by a third of the text size roughly centres the glyphs vertically.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
