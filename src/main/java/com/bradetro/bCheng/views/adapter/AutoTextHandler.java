package com.bradetro.bCheng.views.adapter;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

/**
 * Turns the pager one page on every tick and wraps from the last page back to the first.
 */
public class AutoTextHandler extends Handler implements Runnable {
    public static final long DELAY = 3000;
    private final ViewPager pager;

    public AutoTextHandler(ViewPager pager) {
        super(Looper.getMainLooper());
        this.pager = pager;
    }

    public void start() {
        stop();
        postDelayed(this, DELAY);
    }

    public void stop() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
        }
        postDelayed(this, DELAY);
    }
}
