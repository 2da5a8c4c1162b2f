// Stand-in for GSYVideoPlayer GSYMediaPlayerListener: the player GSYVideoManager pauses and resumes.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onVideoPause();

    void onVideoResume();
}
