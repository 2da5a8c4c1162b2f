/*
 * Seek bar whose touch handling can be switched off at runtime.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The player's progress bar; setTouch(false) makes it ignore the user's drags (live streams).
 */
public class GSYSeekBar extends AppCompatSeekBar {
    private boolean touch = true;

    public GSYSeekBar(Context context) {
        this(context, null);
    }

    public GSYSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touch is false the event is neither handled nor consumed, so drags never move the
        // thumb and the event can go on to parents.
        return touch && super.onTouchEvent(event);
    }
}
