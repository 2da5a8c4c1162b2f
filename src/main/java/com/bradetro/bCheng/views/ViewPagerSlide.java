/*
 * A ViewPager whose swiping can be switched off with setSlide(false). While it is off, the pager
 * neither intercepts touches nor handles them, so its children still receive them.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlide extends ViewPager {
    private boolean isSlide = true;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isSlide) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returns false here, leaving every event to the children.
            return isSlide;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled it does not handle drags itself either.
        if (isSlide) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }
}
