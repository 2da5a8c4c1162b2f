// Stand-in for ShareSDK OnekeyShare: show() shares at once (as to Wechat) and completes through the callback.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String s) { params.put("title", s); }

    public void setTitleUrl(String s) { params.put("titleUrl", s); }

    public void setText(String s) { params.put("text", s); }

    public void setImageUrl(String s) { params.put("imageUrl", s); }

    public void setImageData(Bitmap b) { params.put("imageData", b); }

    public void setUrl(String s) { params.put("url", s); }

    public void setComment(String s) { params.put("comment", s); }

    public void setSite(String s) { params.put("site", s); }

    public void setSiteUrl(String s) { params.put("siteUrl", s); }

    public void setCallback(PlatformActionListener l) {
        callback = l;
    }

    /**
     * Shows no share menu and sends nothing, unlike OnekeyShare, which opens a platform picker; it
     * posts onComplete for Wechat with a copy of the fields set.
     */
    public void show(Context context) {
        final PlatformActionListener l = callback;
        final HashMap<String, Object> res = new HashMap<>(params);
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onComplete(ShareSDK.getPlatform(Wechat.NAME), Platform.ACTION_SHARE, res));
        }
    }
}
