package com.bradetro.bCheng.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two preference files: settings and user data (getSP), cached lists and drafts (getCacheSp).
 */
public class SPUtils {

    private static SharedPreferences sp;
    private static SharedPreferences cacheSp;

    public static void initSP(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        cacheSp = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSP() {
        return sp;
    }

    public static SharedPreferences getCacheSp() {
        return cacheSp;
    }
}
