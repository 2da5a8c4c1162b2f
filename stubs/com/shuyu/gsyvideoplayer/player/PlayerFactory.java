// Stand-in for GSYVideoPlayer PlayerFactory: the stand-in player always uses android.widget.VideoView.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    public static void setPlayManager(Class<?> playManager) {
    }
}
