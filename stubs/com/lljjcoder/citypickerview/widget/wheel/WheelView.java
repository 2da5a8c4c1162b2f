// Stand-in for citypickerview WheelView: an android.widget.NumberPicker showing an ArrayWheelAdapter's items.
package com.lljjcoder.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.lljjcoder.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A NumberPicker whose value changes go to every added listener; setViewAdapter shows the
 * adapter's texts, or one blank item when empty, with no wrapping.
 */
public class WheelView extends NumberPicker {
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            for (OnWheelChangedListener l : new ArrayList<>(listeners)) {
                l.onChanged(this, oldVal, newVal);
            }
        });
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        int n = Math.max(1, adapter.getItemsCount());
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            texts[i] = i < adapter.getItemsCount() ? adapter.getItemText(i).toString() : "";
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(n - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }
}
