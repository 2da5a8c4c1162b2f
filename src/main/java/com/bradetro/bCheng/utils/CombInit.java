/*
 * Starts the third-party SDKs with the application context. The X5 web engine starts first, then
 * MobSDK once the policy consent result is submitted, then JPush with debug logging off; initTbs
 * runs last and has an empty body. X5 gets its settings map and a download listener before
 * initX5Environment. Its callback then reports whether the X5 view loaded or the stock WebView is
 * used.
 */
package com.bradetro.bCheng.utils;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bradetro.bCheng.MyApplication;
import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

/**
 *
 *
 * 集合第三方的初始化
 */
public class CombInit {

    /**
     * App的初始化操作
     */
    public static void initApp() {
        //初始化X5腾讯浏览器
        initX5WebView();
        //MobSDK初始化
        MobSDK.submitPolicyGrantResult(true);
        // MobSDK is initialised only after the consent result above has been submitted.
        MobSDK.init(MyApplication.getInstance().getApplicationContext());
        //JPush初始化
        JPushInterface.setDebugMode(false);
        // JPush is initialised after its debug mode is set to false, so it starts with debug
        // logging already off.
        JPushInterface.init(MyApplication.getInstance().getApplicationContext());
        initTbs(MyApplication.getInstance().getApplicationContext());
    }


    /**
     * 初始化X5腾讯浏览器
     */
    private static void initX5WebView(){
        //设置非Wifi的情况下启动x5内核加载
        QbSdk.setDownloadWithoutWifi(true);
        //X5 引擎初始化设置
        HashMap<String, Object> map = new HashMap<>();
        // These settings reach QbSdk through initTbsSettings before initX5Environment is called
        // below, so the engine starts with them.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                // True means the X5 view loaded. False means it did not, and the log states that
                // the stock Android WebView is used instead.
                if(b) {
                    Log.d("腾讯X5"," onViewInitFinished 加载 成功 "+b);
                } else {
                    Log.d("腾讯X5"," onViewInitFinished 加载 失败！！！使用原生安卓webview "+b);
                }
            }
            //x5內核初始化完成的回调，为接口回调
            @Override
            public void onCoreInitFinished() {
            }
        };
        // The listener only logs the progress values passed for download and install, and changes
        // nothing.
        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onDownloadFinish(int i) {
                Log.d("腾讯X5", "下载完成 progress = " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.d("腾讯X5", "正在安装内核 progress = " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.d("腾讯X5", "已经下载 progress = " + i);
            }
        });
        //x5内核初始化接口
        QbSdk.initX5Environment(MyApplication.getInstance().getApplicationContext(), cb);
    }

    private static void initTbs(Context context) {
    }
}
