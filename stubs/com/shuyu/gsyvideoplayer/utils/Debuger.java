// Stand-in for GSYVideoPlayer Debuger: the stand-in player logs nothing more when enabled.
package com.shuyu.gsyvideoplayer.utils;

public class Debuger {
    public static void enable() {
    }
}
