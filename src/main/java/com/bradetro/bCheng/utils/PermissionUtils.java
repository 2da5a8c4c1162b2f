package com.bradetro.bCheng.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.bradetro.bCheng.utils.interfaces.PermissiClickListener;

public class PermissionUtils {

    /**
     * Explains why perms are needed; the listener gets true for "确定", false for "取消".
     */
    public static void showDialog(Activity activity, String[] perms, String reason, final PermissiClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(reason)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> listener.onClick(true))
                .setNegativeButton("取消", (dialog, which) -> listener.onClick(false))
                .show();
    }
}
