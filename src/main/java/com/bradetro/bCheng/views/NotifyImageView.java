/*
 * ImageView that draws a filled dot in one of its four corners over the image. init reads the
 * dot's corner, color, size and padding from the NotifyImageView attributes, onMeasure stores the
 * measured size, and onDraw places the dot from those values whenever show is true; setShow
 * toggles it and requests a redraw.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.utils.UIUtils;

/**
 * 带通知小圆点的 ImageView
 */

public class NotifyImageView extends AppCompatImageView {
    //对应的dot位置
    private int gravity;
    //dot的颜色
    public int dotColor;
    //dot的大小
    private float dotSize;
    //dot与边缘的间距
    private float dotPading;
    /**
     * Whether onDraw paints the dot; true by default.
     */
    public boolean show = true;
    public void setShow(boolean show) {
        this.show = show;
        postInvalidate();

    }

    public int width,height;
    public Paint mPaint;
    public NotifyImageView(Context context) {
        this(context,null);
    }

    public NotifyImageView(Context context, AttributeSet attrs) {
        this(context,attrs,-1);
    }
    public NotifyImageView(Context context, AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
        init(context,attrs,defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NotifyImageView);
        //下标对应 R.styleable.NotifyImageView 中的属性顺序
        gravity = a.getInt(1,1);
        // Defaults: top-right corner, 3dp size, no padding, red.
        dotSize = a.getDimension(3, UIUtils.dp2px(3.0F));
        dotPading = a.getDimension(2,UIUtils.dp2px(0.0F));
        dotColor = a.getColor(0,getResources().getColor(R.color.red));
        a.recycle();

        mPaint = new Paint();
        // The paint color is set only here, so later changes to dotColor do not recolor the dot.
        mPaint.setColor(dotColor);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Dot positions use the measured sizes.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (show) {
            // Starts at the bottom-left position, which stays for a gravity outside 0 to 3.
            // Example: width 100, padding 0, size 6 and gravity 1 give cx = 94 and cy = 6, so the
            // dot touches the top and right edges.
            float cx = dotPading + dotSize, cy = height - dotPading - dotSize;

            switch (gravity) {
                case 0://左上角
                    cx = dotPading + dotSize;
                    cy = dotPading + dotSize;
                    break;
                case 1://右上角
                    cx = width - dotPading-dotSize;
                    cy =  dotPading  + dotSize;
                    break;
                case 2://左下角
                    cx = dotPading + dotSize;
                    cy =  height -dotPading - dotSize;
                    break;
                case 3://右下角
                    cx =  width  - dotPading-dotSize;
                    cy = height -dotPading - dotSize;
                    break;
            }
            canvas.drawCircle(cx,cy,dotSize,mPaint);//画圆圈
        }
    }
}
