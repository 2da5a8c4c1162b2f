/*
 * Wraps the JPush SDK for this app. Static helpers set, replace or remove the device's alias and
 * tags using the application context, and clear runs deleteAlians and then deleteTags.
 * handleIntent parses a push's JSON extras and blanks any "card" object. It then chooses a detail
 * activity from the "type" field and, for type 2, from the media bean's file type. The parsed bean
 * goes to that activity as the "data" extra.
 */
package com.bradetro.bCheng.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.activity.ImageDetailActivity;
import com.bradetro.bCheng.activity.TextDetailActivity;
import com.bradetro.bCheng.activity.VideoDetailActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.utils.LogUtils;
import com.google.gson.Gson;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushManager {

    /**
     * Replaces the device's tags. The fixed number is JPush's sequence argument, and deleteTags
     * passes the same value, so every tag operation carries one sequence.
     */
    public static void setTags(Set<String> set) {
        JPushInterface.setTags(MyApplication.APP, 123123, set);
    }

    /**
     * Sets the alias under its own sequence value, which deleteAlians also uses.
     */
    public static void setalians(String alians) {
        JPushInterface.setAlias(MyApplication.APP, 124124, alians);
    }

    public static void setTagsAndAlians(Set<String> set, String alians) {
        // The callback ignores the result code, so callers never learn whether the alias and tags
        // were applied.
        JPushInterface.setAliasAndTags(MyApplication.APP, alians, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
    }

    public static void deleteAlians() {
        JPushInterface.deleteAlias(MyApplication.APP, 124124);
    }

    public static void deleteTags() {
        JPushInterface.cleanTags(MyApplication.APP, 123123);
    }

    /**
     * Removes the alias first, then the tags; loginOut calls this before it drops the user.
     */
    public static void clear() {
        deleteAlians();
        deleteTags();
    }


    public static void handleIntent(Context context, String extras) {
        LogUtils.e("JpushManager","extras===="+extras);
        // Null or empty extras do nothing.
        if (!TextUtils.isEmpty(extras)) {

            try {
                JSONObject json = new JSONObject(extras);
                if (json.has("type")) {
                    int type = json.getInt("type");
                    LogUtils.e("JpushManager","type===="+type);
                    // The "card" value is replaced with an empty JSON object and the extras are
                    // re-serialized, so the Gson parses below never see the original card
                    // contents.
                    if (json.has("card")) {
                        String card = json.getString("card");
                        json.put("card", new JSONObject());
                        extras = json.toString();
                    }
                    // Types other than 1 and 2 start nothing.
                    switch (type) {
                        case 1:
                            //新闻
                            try {
                                NewsTypeBean newsType = new Gson().fromJson(extras, NewsTypeBean.class);
                                NewsBean newsBean = new Gson().fromJson(extras, NewsBean.class);
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("data", newsBean);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                // Any parse or launch failure in this branch is shown to the user
                                // as a toast rather than propagating.
                                Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 2:
                            MediaBean mediaBean = new Gson().fromJson(extras, MediaBean.class);
                            // File types 1, 3 and 4 each map to one detail activity, and any other
                            // value starts nothing.
                            int filetype = mediaBean.getFileType();
                            if (filetype == 1) {
                                Intent imageintent = new Intent(context, ImageDetailActivity.class);
                                imageintent.putExtra("data", mediaBean);
                                context.startActivity(imageintent);
                            } else if (filetype == 3) {
                                Intent videointent = new Intent(context, VideoDetailActivity.class);
                                videointent.putExtra("data", mediaBean);
                                context.startActivity(videointent);
                            } else if (filetype == 4) {
                                Intent videointent = new Intent(context, TextDetailActivity.class);
                                videointent.putExtra("data", mediaBean);
                                context.startActivity(videointent);
                            }
                            break;
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON or a non-integer "type" only prints the stack trace, and no
                // screen opens.
                e.printStackTrace();
            }

        }
    }

}
