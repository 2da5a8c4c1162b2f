/*
 * Shows one line of text with an optional bitmap icon scaled to the text's line height, placed
 * before the text when gravity is 0 and after it otherwise. init reads the text, icon, color,
 * size, stroke, icon gap, scale and visibility from the attributes and decodes only the icon's
 * bounds. onMeasure measures the text, decodes the icon with a sample size taken from the
 * icon-to-text height ratio, and computes the icon's target rectangles. onDraw relies on those
 * results. The setters change one input, then request layout and a redraw.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bradetro.bCheng.R;

public class TextImageView extends View {
    private String text;
    private TextPaint mTextPaint;
    private Paint.FontMetrics mFontMetrics;
    private Paint mPaint;
    private int mSrc;
    private Bitmap mBitmap;
    private Rect desRec;
    private int iconPadding;
    private int mColor;
    private int gravity;
    public float scale;
    private float textSize;
    private float mSize;
    private float textHeight;
    private BitmapFactory.Options mOpts;
    private Rect srcRec;
    private float distance;
    public boolean showIcon;
    private float textStroke;
    private Rect paddingDesRec;

    /**
     * Empty or null text is ignored, so the previous text stays.
     */
    public void setText(String text){
        if (TextUtils.isEmpty(text))return;
        this.text = text;
        requestLayout();
        postInvalidate();
    }


    public void setTextColor(int mColor) {
        // The paint is rebuilt from the stored size and stroke width.
        this.mColor = mColor;
        mTextPaint = new TextPaint();
        mTextPaint.setColor(this.mColor);
        mTextPaint.setTextSize(mSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(textStroke);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        requestLayout();
        postInvalidate();
    }

    public void setSrc(int src) {
        mSrc = src;
        requestLayout();
        postInvalidate();
    }

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);

    }

    public TextImageView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
        init(context, attrs, defstyle);
    }

    private void init(Context context, AttributeSet attrs, int defstyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        if (ta.hasValue(R.styleable.TextImageView_text)){
            this.text = ta.getString(R.styleable.TextImageView_text);
        }else{
            this.text = "";
        }
        mSrc = ta.getResourceId(R.styleable.TextImageView_src, R.drawable.reconmand);
        mColor = ta.getColor(R.styleable.TextImageView_textColor, context.getResources().getColor(R.color.text_dark));
        mSize = ta.getDimension(R.styleable.TextImageView_textSize, context.getResources().getDimension(R.dimen.sp16));
        iconPadding = (int) ta.getDimension(R.styleable.TextImageView_iconPadding, context.getResources().getDimension(R.dimen.dp2));
        gravity = ta.getInteger(R.styleable.TextImageView_icon_gravity, 0);
        textStroke = ta.getFloat(R.styleable.TextImageView_textStroke,0f);
        distance = ta.getDimension(R.styleable.TextImageView_iconMarginLeft, 0f);
        showIcon = ta.getBoolean(R.styleable.TextImageView_showIcon, true);
        // A scale above 1 is clamped to 1; onMeasure uses it to shrink the icon inside its slot.
        scale = ta.getFloat(R.styleable.TextImageView_scale, 1f);
        if (scale>1f){
            scale = 1f;
        }
        mPaint = new Paint();
        mTextPaint = new TextPaint();
        mTextPaint.setColor(mColor);
        mTextPaint.setTextSize(mSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(textStroke);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mOpts = new BitmapFactory.Options();
        mOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
        // returned, so srcRec holds the resource's full size until the first onMeasure.
        mBitmap = BitmapFactory.decodeResource(getResources(), mSrc, mOpts);
        srcRec = new Rect(0, 0, mOpts.outWidth, mOpts.outHeight);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        textSize = mTextPaint.measureText(text);
        mFontMetrics = mTextPaint.getFontMetrics();
        textHeight = mFontMetrics.bottom - mFontMetrics.top;
        // The sample size is half the floored icon-to-text height ratio, minus one. A 96px icon
        // with 24px text gives ratio 4 and size 1, and a 192px icon gives size 3. Values of 1 or
        // less decode at full size. The icon is decoded again on every measure pass.
        float ratio = srcRec.height() / textHeight;
        mOpts.inJustDecodeBounds = false;
        int floor = (int) (Math.floor(ratio));
        mOpts.inSampleSize = floor / 2 - 1;
        mBitmap = BitmapFactory.decodeResource(getResources(), mSrc, mOpts);
        // From here on, srcRec holds the decoded bitmap's size, and the next measure pass takes
        // its ratio from that.
        srcRec = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        if (gravity == 0) {
            // The slot keeps the icon's aspect ratio at the text height, and scale then insets it
            // evenly. A 48x48 icon with 24px text gives a 24x24 slot; scale 0.8 trims (int)2.4 =
            // 2px per side, giving (2,2,22,22).
            desRec = new Rect(0, 0, (int) (srcRec.width() * (textHeight / srcRec.height())), (int) (textHeight));
            int dWidth = (int) (desRec.width() * (1 - scale) / 2);
            int dHeight = (int) (desRec.height() * (1 - scale) / 2);
            paddingDesRec = new Rect(desRec.left + dWidth, desRec.top + dHeight, desRec.right - dWidth, desRec.bottom - dHeight);
        } else {
            // Here the slot starts after the text width plus the distance gap.
            desRec = new Rect((int) (textSize + distance), 0,
                    (int) (textSize + distance + srcRec.width() * (textHeight / srcRec.height())),
                    (int) (textHeight));
            int dWidth = (int) (desRec.width() * (1 - scale) / 2);
            int dHeight = (int) (desRec.height() * (1 - scale) / 2);
            paddingDesRec = new Rect(desRec.left + dWidth, desRec.top + dHeight, desRec.right - dWidth, desRec.bottom - dHeight);
        }
        // The width adds up text, gap and icon slot. The height is the text line height, whatever
        // the parent specs say.
        if (showIcon) {
            setMeasuredDimension((int) (textSize + desRec.width() + distance), (int) (textHeight));
        } else {
            setMeasuredDimension((int) (textSize), (int) (textHeight));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showIcon) {
            if (gravity == 0) {
                // Baseline textHeight/2 minus the mean of ascent and descent centers the glyphs
                // vertically: ascent -18, descent 5 and height 28 put it at 20.5. With the icon
                // first, the text starts after the slot and the gap.
                canvas.drawText(text, desRec.width() + distance, textHeight / 2 - (mFontMetrics.ascent + mFontMetrics.descent) / 2, mTextPaint);
                canvas.drawBitmap(mBitmap, srcRec, paddingDesRec, mPaint);
            } else {
                canvas.drawText(text, 0, textHeight / 2 - (mFontMetrics.ascent + mFontMetrics.descent) / 2, mTextPaint);
                canvas.drawBitmap(mBitmap, srcRec, paddingDesRec, mPaint);
            }
        } else {
            canvas.drawText(text, 0, textHeight / 2 - (mFontMetrics.ascent + mFontMetrics.descent) / 2, mTextPaint);
        }
    }
}
