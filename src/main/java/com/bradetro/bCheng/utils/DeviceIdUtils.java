/*
 * Device identity helpers. getDeviceIds prefers the system ANDROID_ID and otherwise uses a
 * generated id stored once in shared preferences. isMIUI checks the build manufacturer.
 */
package com.bradetro.bCheng.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdUtils {

    /**
     * ANDROID_ID; without one, a random id kept in SPUtils under "device_id".
     */
    public static String getDeviceIds(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = SPUtils.getSP().getString("device_id", null);
            if (id == null) {
                // A 32-character hex UUID without dashes, saved with apply so that later calls
                // return the same value.
                id = UUID.randomUUID().toString().replace("-", "");
                SPUtils.getSP().edit().putString("device_id", id).apply();
            }
        }
        return id;
    }

    public static boolean isMIUI() {
        // A case-insensitive match on the manufacturer string only.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
