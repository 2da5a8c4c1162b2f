// Stand-in for danmakulib ScreenUtil: screen size, and sizes scaled from a 1080 px wide design.
package top.littlefogcat.danmakulib.utils;

import android.content.res.Resources;

public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int autoSize(int size) {
        return (int) (size * getScreenWidth() / 1080f);
    }
}
