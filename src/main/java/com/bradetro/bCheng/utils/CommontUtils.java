package com.bradetro.bCheng.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.bean.NewsBean;

/**
 * Picks one of three resources by the page style MyApplication.getType() (0, 1, 2).
 */
public class CommontUtils {

    private static int pick(int res0, int res1, int res2) {
        switch (MyApplication.getType()) {
            case MyApplication.TYPE_TWO:
                return res1;
            case MyApplication.TYPE_THREE:
                return res2;
            default:
                return res0;
        }
    }

    public static void setDrawableImg(ImageView view, int res0, int res1, int res2) {
        view.setImageResource(pick(res0, res1, res2));
    }

    /**
     * The colour ids may be plain colours or colour state lists.
     */
    public static void setTextColor(Context context, TextView view, int color0, int color1, int color2) {
        view.setTextColor(context.getResources().getColorStateList(pick(color0, color1, color2)));
    }

    /**
     * Background drawable of a keyword tag.
     */
    public static void setItemTextColor(Context context, TextView view, int bg0, int bg1, int bg2) {
        view.setBackgroundResource(pick(bg0, bg1, bg2));
    }

    /**
     * Play icon only on video articles (articleType 3).
     */
    public static void isPlay(NewsBean bean, ImageView play) {
        if (play != null) {
            play.setVisibility(bean != null && bean.getArticleType() == 3 ? View.VISIBLE : View.GONE);
        }
    }
}
