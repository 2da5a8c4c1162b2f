/*
 * Makes a ViewPager show its pages stacked vertically. Both constructors install
 * DefaultTransformer, which cancels the horizontal slide and moves each page up or down while
 * fading it. Finger drags never reach ViewPager's own paging, because onInterceptTouchEvent
 * returns false and onTouchEvent consumes every event without calling super.
 */
package com.bradetro.bCheng;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 重写ViewPager, 使其支持垂直显示
 * <p>
 * 使用DefaultTransformer, 增加上下位移的动画.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);

    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new DefaultTransformer());
    }


    /**
     * 在坐标系内交换x, y的值.
     */
    private MotionEvent swapEvent(MotionEvent ev) {
        // Maps the touch point's fraction along one axis onto the other axis. In a 1080×1920 view,
        // for example, the point (1080, 0) becomes (0, 1920). The same MotionEvent is changed in
        // place and returned.
        float width = getWidth();
        float height = getHeight();

        float swappedX = (ev.getY() / height) * width;
        float swappedY = (ev.getX() / width) * height;

        ev.setLocation(swappedX, swappedY);

        return ev;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }


    /**
     * 带淡入淡出和上下位移的翻页动画.
     */
    public class DefaultTransformer implements PageTransformer {
        public final static String TAG = "simple";

        @Override
        public void transformPage(View view, float position) {
            //根据位置计算透明度
            float alpha = 0;
            // A position of 0.25 gives an alpha of 0.75 and -0.5 gives 0.5. Exactly -1, and
            // anything beyond ±1, stays at 0.
            if (0 <= position && position <= 1) {
                alpha = 1 - position;
            } else if (-1 < position && position < 0) {
                alpha = position + 1;
            }
            view.setAlpha(alpha);
            //抵消水平方向的位移
            float translationX = view.getWidth() * -position;
            view.setTranslationX(translationX);
            //改为垂直方向的位移
            float translationY = view.getHeight() * position;

            // For a position of 0.25 on a 1920-pixel page, the page sits 480 pixels lower, while
            // translationX cancels the pager's own horizontal placement.
            view.setTranslationY(translationY);
        }
    }
}
