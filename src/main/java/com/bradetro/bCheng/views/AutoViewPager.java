package com.bradetro.bCheng.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

import com.bradetro.bCheng.AutoTextViewPager;
import com.bradetro.bCheng.views.adapter.AutoTextHandler;

import java.util.List;

/**
 * A horizontal banner that turns to the next page every AutoTextHandler.DELAY ms while attached
 * and wraps from the last page to the first. setCanAuto(false) stops it.
 */
public class AutoViewPager extends android.support.v4.view.ViewPager {
    private final AutoTextHandler mHandler = new AutoTextHandler(this);
    private OnPageChangeListener pageChangeListener;
    private boolean canAuto = true;

    public AutoViewPager(Context context) {
        this(context, null);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the listener set by the previous call, so rebinding a row does not stack them.
     */
    public void setPageChangeListener(OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            addOnPageChangeListener(listener);
        }
    }

    public void setCanAuto(boolean canAuto) {
        this.canAuto = canAuto;
        if (canAuto) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        start();
    }

    public void start() {
        if (canAuto && isAttachedToWindow()) {
            mHandler.start();
        }
    }

    public void stop() {
        mHandler.stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public abstract static class AutoAdapter<T> extends AutoTextViewPager.AutoAdapter<T> {
        public AutoAdapter(Context context, List<T> datas) {
            super(context, datas);
        }
    }
}
