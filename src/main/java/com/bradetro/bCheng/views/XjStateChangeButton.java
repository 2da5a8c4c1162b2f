/*
 * Draws and toggles an on/off switch made of a colored rounded track, a gray panel that shrinks or
 * grows over it, and a round knob that slides across. A tap toggles checked, sets mAnimate to 1
 * and notifies the listener. Each onDraw then lowers mAnimate by 0.1, down to 0, derives the panel
 * scale and knob offset from it, and calls invalidate to draw the next step. The track color comes
 * from the selectColor attribute.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bradetro.bCheng.R;

public class XjStateChangeButton extends View {
    /**
     * The height is this fraction of the width: a switch 100px wide is 55px tall.
     */
    private static final double MBTNHEIGHT = 0.55;
    private final Paint mPaint = new Paint();
    private static final int OFFSET = 3;
    private float mAnimate = 0;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private boolean checked = false;
    private int mHeight;
    private int mSelectColor;
    private float mScale;

    public XjStateChangeButton(Context context) {
        this(context, null);
    }

    public XjStateChangeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwButton);
        mSelectColor = typedArray.getColor(R.styleable.SwButton_selectColor, Color.parseColor("#2eaa57"));
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is used; the height spec is ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = (int) (width * MBTNHEIGHT);
        setMeasuredDimension(width, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mSelectColor);
        /**
         * 整个矩形的构造
         */
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF, mHeight / 2, mHeight / 2, mPaint);

        /**
         * 面板矩形canvas的保存
         */
        canvas.save();
        mPaint.setColor(Color.parseColor("#E6E6E6"));
        mAnimate = (mAnimate - 0.1f) > 0 ? mAnimate - 0.1f : 0;
        // When checked, the scale runs 0.9, 0.8 and so on down to 0, so the panel collapses and
        // uncovers the colored track. When unchecked, it grows toward 1 and covers the track
        // again.
        mScale = (checked) ? mAnimate : 1 - mAnimate;
        // The pivot is the knob's center at its right-hand position, so the panel shrinks into
        // that spot.
        canvas.scale(
                mScale, mScale,
                getWidth() - getHeight() / 2,//控制可移动的原点
                rect.centerY()//控制中心点
        );
        canvas.drawRoundRect(rectF, mHeight / 2, mHeight / 2, mPaint);

        /**
         * 绘制内部矩形
         */
        mPaint.setColor(Color.parseColor("#E9E9EA"));
        Rect rect1 = new Rect(OFFSET, OFFSET * 1, getWidth() - OFFSET, getHeight() - OFFSET * 1);
        RectF rectF1 = new RectF(rect1);
        canvas.drawRoundRect(rectF1, (mHeight - 8) / 2, (mHeight - 8) / 2, mPaint);

        /**
         * 恢复canvas
         */
        canvas.restore();

        /**
         * 滑块移动的控制
         */
        canvas.translate(
                (getWidth() - getHeight()) * ((checked) ? (1 - mAnimate) : mAnimate),
                0
        );
        // After the restore, the knob is shifted by (width - height) times the progress. A 100x55
        // switch travels 45px, ending right when checked and left when not.
        mPaint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2 - 1, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2 - OFFSET, mPaint);

        // Each repeat draw lowers mAnimate by another step. The paint reset is undone by the
        // style, antialiasing and color set at the top of onDraw.
        if (mScale > 0) {
            mPaint.reset();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on down is needed to receive the matching up event, where the toggle
            // happens.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                mAnimate = 1f;
                checked = !checked;
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.OnCheckedChanged(checked);
                }
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Does not notify the listener or set mAnimate, so when mAnimate is 0 the new state appears at
     * once.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public OnCheckedChangeListener getmOnCheckedChangeListener() {
        return mOnCheckedChangeListener;
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener mOnCheckedChangeListener) {
        this.mOnCheckedChangeListener = mOnCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }
}
