// Stand-in for SmartRefreshLayout 1.x MaterialHeader: a spinning ProgressBar tinted with the scheme colour.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ProgressBar implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public MaterialHeader setColorSchemeResources(int... colorIds) {
        // Only the first colour tints the bar, while SmartRefreshLayout's MaterialHeader cycles
        // through all the colours it is given.
        if (colorIds.length > 0) {
            setIndeterminateTintList(ColorStateList.valueOf(getContext().getResources().getColor(colorIds[0])));
        }
        return this;
    }
}
