/*
 * Listens for JPush broadcast actions and logs each one. A received notification has its title,
 * alert text and extras logged, and an opened notification has its extras parsed for a "type"
 * value. The NotificationManager is fetched once per receiver instance and cached in nm. Any
 * action other than the four JPush ones checked here is logged as unhandled.
 */
package com.bradetro.bCheng.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.bradetro.bCheng.R;

import org.json.JSONObject;

public class MyJReceiver extends BroadcastReceiver {
    private String TAG = "6666";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetches the system notification service on the first broadcast this instance handles and
        // reuses it after that.
        if (nm == null)
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle bundle = intent.getExtras();
        // Logs the action together with every extra in the bundle.
        Logger.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle.toString());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.d(TAG, "JPush 用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.d(TAG, "用户点击打开了通知");

            openNotification(context, bundle);
        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {

    }

    /**
     * Registers a notification style under builder id 1, with the app logo as the status-bar icon,
     * so pushes that request builder 1 use it.
     */
    private void initChangeJPushLogo(Context context) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失并闪灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动和呼吸灯
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    private void receivingNotification(Context context, Bundle bundle) {
        // Only reads and logs these fields; the notification shown to the user is not changed.
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Logger.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Logger.d(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.d(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            // Missing or malformed extras, or a missing "type", are caught and logged as a warning
            // instead of crashing the receiver.
            JSONObject jsonObject = new JSONObject(extras);
            jsonObject.getInt("type");
        } catch (Exception e) {
            Log.w(TAG, e);
        }

    }

    private void unreadMessage(String visibility, String msgId) {

    }
}
