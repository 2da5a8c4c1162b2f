/*
 * Polls every 50 ms whether the app's main process is still in the foreground. The first time it
 * is not, it shows a toast and stops polling. onCreate builds the timer, onStart schedules the
 * task on it, the task cancels the timer after toasting, and onDestroy cancels it as well.
 */
package com.bradetro.bCheng.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.activity.BaseActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 监听app 切换后台代码
 */
public class AppStatusService extends Service {

    private Timer mTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        mTimer = new Timer();
    }

    @Override
    public void onDestroy() {
        mTimer.cancel();
        super.onDestroy();
    }


    /**
     * There is only one task instance, and Timer rejects scheduling the same TimerTask twice. A
     * repeated onStart, or one after the timer was cancelled, therefore throws
     * IllegalStateException, which onStart catches and logs.
     */
    TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {
            if (!isAppOnForeground()) {
                showToast();
                mTimer.cancel();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开启定时任务
     *
     * @param intent
     * @param startId
     */
    @Override
    public void onStart(Intent intent, int startId) {
        try {
            // The first check runs after 50 ms, then again 50 ms after each run.
            mTimer.schedule(timerTask, 50, 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when a process named exactly "com.bradetro.bCheng" reports IMPORTANCE_FOREGROUND. A
     * null process list counts as background.
     */
    private boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) MyApplication
                .getInstance().getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals("com.bradetro.bCheng")) {
                return true;
            }
        }
        return false;
    }

    private void showToast() {
        // The check runs on the timer thread, so the toast is posted to the current activity's UI
        // thread. Without a current activity nothing is shown, though polling still stops.
        if (BaseActivity.mCurrentActivity != null) {
            BaseActivity.mCurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(),
                            "冰城新闻已经被切到后台运行", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
