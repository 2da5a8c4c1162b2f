// Stand-in for SmartRefreshLayout 1.x ClassicsFooter: a "loading" text line.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        // This stub shows one fixed text, while ClassicsFooter changes its text through pulling,
        // releasing and loading and shows an arrow and a spinner.
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public ClassicsFooter setPrimaryColor(int color) {
        setBackgroundColor(color);
        setTextColor(Color.WHITE);
        return this;
    }
}
