/*
 * Thin wrappers over android.util.Log that write only while the shared static isDebug flag is
 * true; w always uses the fixed tag.
 */
package com.bradetro.bCheng.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "bCheng";

    /**
     * Public and mutable, so setting it false silences every method here.
     */
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void w(String msg) {
        if (isDebug) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
