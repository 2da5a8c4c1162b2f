/*
 * Verifies the app's signing certificate. It computes the SHA-1 fingerprint of the first signature
 * reported by the package manager and compares it, ignoring case, with the expected string given
 * at construction. Callers run check() and, on false, may call showCheckErrorTips(), which can
 * close the screen only when the context is an activity.
 */
package com.bradetro.bCheng.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * Compares the SHA-1 of the app's signing certificate ("2D:52:...") with the expected one.
 */
public class SignCheck {

    private final Context context;
    /**
     * Expected fingerprint; when null, check() returns false.
     */
    private final String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    /**
     * Upper-case hex, colon separated; null when there is no certificate.
     */
    private String getCertificateSHA1Fingerprint() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            // Only the first signature is hashed; any further signers are ignored.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // A colon goes before every byte but the first, e.g. bytes 0x0A, 0xFF give
                // "0A:FF".
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as a missing package or digest, becomes null and so a failed
            // check.
            return null;
        }
    }

    public boolean check() {
        String cer = getCertificateSHA1Fingerprint();
        // Only the expected value is trimmed, and case is ignored, so a lower-case expected string
        // with surrounding spaces still matches.
        return cer != null && realCer != null && cer.equalsIgnoreCase(realCer.trim());
    }

    /**
     * A tip that cannot be dismissed; its button closes the screen.
     */
    public void showCheckErrorTips() {
        new AlertDialog.Builder(context)
                .setTitle("警告")
                .setMessage("检测到应用签名不一致，请前往官方渠道下载正版应用。")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> {
                    // With a context that is not an activity, the button only dismisses the
                    // dialog.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }
}
