// Stand-in for GSYVideoPlayer GSYVideoType: decoding is left to android.widget.VideoView.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static void enableMediaCodec() {
    }
}
