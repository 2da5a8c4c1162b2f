/*
 * Handles JPush callbacks for this app; only a tapped notification leads to any action, and the
 * other overrides just call the SDK defaults. When at least one activity is resumed, the
 * notification's JSON extras are copied field by field into a NewsBean and WebActivity opens
 * directly. Otherwise the raw extras go to WelcomeActivity.
 */
package com.bradetro.bCheng.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.WelcomeActivity;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsStateBean;
import com.bradetro.bCheng.bean.WebPsuhBean;
import com.google.gson.Gson;

public class JReciver extends JPushMessageReceiver {


    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);

    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        String contentType = customMessage.contentType;
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        String data = message.notificationExtras;

        // resumActivityCount serves as a foreground check: above zero, the web screen opens on top
        // of the running app.
        if (MyApplication.resumActivityCount > 0) {
            Intent intent = new Intent(context, WebActivity.class);
            WebPsuhBean psuhBean = new Gson().fromJson(data, WebPsuhBean.class);
            NewsBean newsBean = new NewsBean();
            if (psuhBean != null && !TextUtils.isEmpty(psuhBean.getLinkUrl())) {
                newsBean.setLinkUrl(psuhBean.getLinkUrl().replace("\\", ""));

            } else {
                // A missing bean or an empty link shows a toast and opens nothing.
                Toast.makeText(context, "错误链接", Toast.LENGTH_SHORT).show();
                return;
            }
            newsBean.setContentId(psuhBean.getContentId());
            newsBean.setSummary(psuhBean.getSummary());
            newsBean.setTitle(psuhBean.getTitle());
            newsBean.setType(psuhBean.getType());
            // When no share URL is given, the cleaned link URL is shared instead.
            if (!TextUtils.isEmpty(psuhBean.getShareUrl())) {
                newsBean.setShareUrl(psuhBean.getShareUrl());
            } else {
                newsBean.setShareUrl(psuhBean.getLinkUrl().replace("\\", ""));
            }
            newsBean.setPicsrc(psuhBean.getPicsrc());
            NewsStateBean newsState = new NewsStateBean();
            // Items opened from a push always start with collect state 2.
            newsState.setCollectState(2);
            newsBean.setUserState(newsState);
            intent.putExtra("childStatus", true);

            intent.putExtra("data", newsBean);
            intent.putExtra("share", "1");
            // CLEAR_TOP removes activities above an existing WebActivity. NEW_TASK is required
            // because the receiver's context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent welcome = new Intent(context, WelcomeActivity.class);
            // The extras are passed on as an unparsed string for WelcomeActivity to handle.
            welcome.putExtra("data", data);
            welcome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(welcome);
        }

    }


}
