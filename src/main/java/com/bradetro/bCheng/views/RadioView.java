package com.bradetro.bCheng.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A single-choice row: each child view (from the layout) is one option, shown selected when
 * chosen. The first option is chosen at the start; a tap on another one reports the change.
 */
public class RadioView extends LinearLayout {
    private int curRadio;
    private RadioChangeInterface radioChangeInterface;

    public RadioView(Context context) {
        this(context, null);
    }

    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        select(0);
    }

    private void select(int index) {
        int old = curRadio;
        curRadio = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (old != index && radioChangeInterface != null) {
            radioChangeInterface.onChange(index, old);
        }
    }

    public int getCurRadio() {
        return curRadio;
    }

    public void setRadioChangeInterface(RadioChangeInterface radioChangeInterface) {
        this.radioChangeInterface = radioChangeInterface;
    }

    public interface RadioChangeInterface {
        void onChange(int newPos, int oldPos);
    }
}
