/*
 * Draws a text label on a diagonal band across one top corner of a square view. init reads gravity
 * from the attributes and sets up white, centered 16sp text with a fixed default label. onMeasure
 * sizes the square from the text width and rebuilds the band polygon and the text's baseline path
 * for that gravity. onDraw fills the band and writes the text along the baseline.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.utils.UIUtils;

public class TagView extends View {
    private TextPaint mTextPaint;
    private Paint mPaint;
    private Path mPath;
    private Path textPath;
    private Paint.FontMetrics mFontMetrics;
    private String text;
    private int mTextSize;
    public int gravity;
    private int bgColor;
    private int contextColor;
    private int textLength;
    private int pos;

    /**
     * requestLayout is needed because the square's side is derived from the text width in
     * onMeasure.
     */
    public void setText(String text) {
        this.text = text;
        requestLayout();
        postInvalidate();
    }

    public void setBgColor(int color) {
        // Takes a color resource id, not a color value. The paint picks up bgColor here and in
        // onMeasure.
        bgColor = getContext().getResources().getColor(color);
        mPaint.setColor(bgColor);
        postInvalidate();
    }

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);

    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        gravity = ta.getInteger(R.styleable.TagView_gravity, 0);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextSize = UIUtils.sp2px(16);
        mTextPaint.setTextSize(mTextSize);
        contextColor = context.getResources().getColor(R.color.white);
        mTextPaint.setColor(contextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        bgColor = context.getResources().getColor(R.color.bg_dark);
        ta.recycle();
        mFontMetrics = mTextPaint.getFontMetrics();
        text = "订单状态";
        mPath = new Path();
        textPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mPaint.setColor(bgColor);
        // The side is 1.2 times the text width, truncated: text 64px wide gives a 76px square. The
        // parent's size constraints are ignored by the setMeasuredDimension call below.
        textLength = (int) (mTextPaint.measureText(text) * 1.2);
        mPath.reset();
        textPath.reset();
        // Gravity 0 fills the band between the main diagonal and the line from (L/2,0) to (L,L/2)
        // near the top-right corner, and the text runs along its middle line y = x - L/4. Gravity
        // 1 mirrors this toward the top-left, with the text on x + y = 3L/4. Any other value
        // leaves both paths empty, so nothing is drawn.
        if(gravity==0){
            mPath.moveTo(0,0);
            mPath.lineTo(textLength/2,0);
            mPath.lineTo(textLength,textLength/2);
            mPath.lineTo(textLength,textLength);
            mPath.lineTo(0,0);

            textPath.moveTo(textLength/4,0);
            textPath.lineTo(textLength,textLength/4*3);
        }else if(gravity==1){
            mPath.moveTo(textLength,0);
            mPath.lineTo(0,textLength);
            mPath.lineTo(0,textLength/2);
            mPath.lineTo(textLength/2,0);
            mPath.lineTo(textLength,0);

            textPath.moveTo(0,textLength/4*3);
            textPath.lineTo(textLength/4*3,0);
        }
        mPath.close();


        setMeasuredDimension(textLength, textLength);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
        // An offset of minus half of (top + bottom) centers the glyphs on the path line, and the
        // CENTER alignment centers the label along the path's length.
        canvas.drawTextOnPath(text, textPath, 0, -(mFontMetrics.bottom + mFontMetrics.top) / 2, mTextPaint);
    }
}
