// Stand-in for GSYVideoPlayer GSYVideoManager: the one current player and the global mute flag.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * Holds one listener and a mute flag; the static onPause and onResume only forward to that
 * listener when one is set.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYMediaPlayerListener listener;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void onPause() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoResume();
        }
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
