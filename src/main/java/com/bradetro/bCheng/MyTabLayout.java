/*
 * A TabLayout subclass that adds no behaviour of its own; both constructors pass their arguments
 * straight to TabLayout.
 */
package com.bradetro.bCheng;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The home screen's channel tab bar.
 */
public class MyTabLayout extends TabLayout {
    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
