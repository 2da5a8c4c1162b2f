/*
 * Text view whose only addition is setScore, which shows an int as its decimal text.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Shows the user's total score on the sign-in screen.
 */
public class SignView extends AppCompatTextView {
    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(int score) {
        // String.valueOf keeps setText(int) from treating the score as a string resource id.
        setText(String.valueOf(score));
    }
}
