// Stand-in for AndroidAutoSize AutoSizeCompat: no design size is set, so the system density stays.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
