// Stand-in for GSYVideoPlayer IjkPlayerManager: a name only; the stand-in player always uses android.widget.VideoView.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}
