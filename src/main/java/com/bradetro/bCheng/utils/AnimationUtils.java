/*
 * Animates a TextView counting up from 0 to a given number over one second. The animator hands the
 * TextView itself to the evaluator as its end value. On every frame the evaluator writes the
 * scaled number into it, so the evaluator's return value plays no part in the display.
 */
package com.bradetro.bCheng.utils;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 动画效果
 */
public class AnimationUtils {

    /**
     * TextView数字从0增长到指定值的动画效果
     */
    public static void addTextViewAddAnim(TextView textView, double value) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new TextViewEvaluator(value), textView);
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }

    static class TextViewEvaluator implements TypeEvaluator {
        private double value = 0.0;

        TextViewEvaluator(double value) {
            this.value = value;
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            TextView textView = (TextView) endValue;
            DecimalFormat df = new DecimalFormat("0");
            // For value 250 at fraction 0.5 this shows "125". The "0" pattern prints no decimal
            // places, so fractional results are rounded to whole numbers.
            textView.setText(df.format(value * (double) fraction));
            return startValue;
        }

    }
}
