/*
 * Shows a barcode scanner with a flash toggle, letting CaptureManager from zxing-android-embedded
 * run the camera and decoding on the DecoratedBarcodeView. initData creates the manager,
 * configures it from the launching intent and the saved state, and starts decoding. The lifecycle
 * overrides then forward pause, resume, destroy and state saving to it. Because captureManager is
 * created in initData, those forwards rely on initData having run first.
 */
package com.bradetro.bCheng.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity extends BaseActivity {

    DecoratedBarcodeView zxingBarcodeScanner;
    ImageView btnSwitch;
    TextView btnText;
    private CaptureManager captureManager;
    /**
     * Tracks only the torch state set by onViewClicked. It starts as false, matching the torch
     * being off.
     */
    private boolean isLightOn = false;

    @Override
    public boolean isDarkStatus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @Nullable PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first. Only keys it does not consume go on to the default
        // handling.
        return zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        super.initData();
        // On devices without a camera flash, the toggle button is hidden.
        if (!hasFlash()) {
            btnSwitch.setVisibility(View.GONE);
        }
        captureManager = new CaptureManager(this, zxingBarcodeScanner);
        // savedInstanceState lets the manager restore its state after the activity is recreated.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    public void onViewClicked() {
        // The branch reads the current state and switches the torch, icon and label to the
        // opposite. The flag is flipped last, so it matches what was just applied.
        if (isLightOn) {
            zxingBarcodeScanner.setTorchOff();
            btnSwitch.setImageResource(R.drawable.light_off);
            btnText.setText("打开闪光灯");
            btnText.setTextColor(Color.WHITE);
        } else {
            zxingBarcodeScanner.setTorchOn();
            btnSwitch.setImageResource(R.drawable.light_on);
            btnText.setText("关闭闪光灯");
            btnText.setTextColor(Color.YELLOW);
        }
        isLightOn = !isLightOn;
    }

    private boolean hasFlash() {
        // Asks the package manager whether the device declares FEATURE_CAMERA_FLASH.
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
