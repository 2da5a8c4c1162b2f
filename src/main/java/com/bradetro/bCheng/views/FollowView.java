/*
 * Text button with two looks: setState(0) selects it and shows the followed label, while any other
 * state unselects it and shows the follow label. New views start unfollowed.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The follow button: state 0 shows "已关注" (selected), any other state "+ 关注".
 */
public class FollowView extends AppCompatTextView {
    public FollowView(Context context) {
        this(context, null);
    }

    public FollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setState(1);
    }

    public void setState(int state) {
        setSelected(state == 0);
        setText(state == 0 ? "已关注" : "+ 关注");
    }
}
