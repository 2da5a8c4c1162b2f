package com.bradetro.bCheng.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-screen, dimmed, focusable popup. With outsideDismiss true a touch outside the content
 * (or back) closes it.
 */
public class BasePopUpWindow extends PopupWindow {
    private final Context context;

    public BasePopUpWindow(Context context) {
        this(context, false);
    }

    public BasePopUpWindow(Context context, boolean outsideDismiss) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(outsideDismiss);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
    }

    public Context getContext() {
        return context;
    }
}
