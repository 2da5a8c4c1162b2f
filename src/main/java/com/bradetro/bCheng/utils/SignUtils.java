package com.bradetro.bCheng.utils;

/**
 * Keeps the server-time offset (server minus local ms); Long.MAX_VALUE means none is saved.
 */
public class SignUtils {

    private static final String KEY = "server_time";

    public static long loadTime() {
        return SPUtils.getSP().getLong(KEY, Long.MAX_VALUE);
    }

    public static void saveServerTime(long time) {
        SPUtils.getSP().edit().putLong(KEY, time).apply();
    }
}
