/*
 * Plays a video source through a MediaPlayer that draws onto this surface, and reports playback
 * events to an optional controller. When the surface is created, play() resets the player, points
 * it at the source and prepares it asynchronously. Once the player is prepared, the controller
 * receives it and a background thread polls the position every 100 ms. A surface change pauses
 * playback. Destroying the surface stops the poller, saves the position if the player is playing
 * and stops the player, and the next surfaceCreated seeks back to that position. The position
 * field is shared between the surface callbacks and the polling thread.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class VideoPlaySurface extends SurfaceView {
    private Thread processThread;
    private MediaPlayer mMediaPlayer;
    public SurfaceHolder holder;
    public String mVideoInfo;
    private volatile int position;
    private VideoPlayController controller;

    public VideoPlayController getController() {
        return controller;
    }

    public void setController(VideoPlayController controller) {
        this.controller = controller;
    }

    /**
     * This constructor registers no surface callbacks and leaves the player, holder and source
     * unset.
     */
    public VideoPlaySurface(Context context) {
        super(context);
    }

    public VideoPlaySurface(Context context, final MediaPlayer mediaPlayer, final String videoInfo) {
        super(context);
        mMediaPlayer = mediaPlayer;
        mVideoInfo = videoInfo;
        holder = getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                play();
                // The saved position is consumed once and then cleared. The polling thread also
                // writes position while the player is playing.
                if (position >= 0 && mVideoInfo != null) {
                    mMediaPlayer.seekTo(position);
                    position = 0;
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (controller != null) {
                    controller.onChange();
                }
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    if (controller != null) {
                        controller.onPause();
                    }
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (processThread != null) {
                    processThread.interrupt();
                }
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    position = mMediaPlayer.getCurrentPosition();
                    mMediaPlayer.stop();
                }
            }
        });
    }


    /**
     * Errors from reset, setDataSource or prepareAsync are printed and swallowed, and the
     * controller then gets no callback. play() never calls start; the prepared player is passed to
     * controller.onPrepared.
     */
    private void play() {
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDisplay(holder);
            mMediaPlayer.setDataSource(mVideoInfo);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (controller != null) {
                        controller.onFinished(mp);
                    }
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (controller != null) {
                        controller.onPrepared(mp);
                    }
                    generateTime();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Interrupting the previous poller first means only one thread keeps reporting after a
     * re-prepare.
     */
    private void generateTime() {
        if (processThread != null) {
            processThread.interrupt();
        }
        processThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int lastPosition = -1;
                while (!Thread.currentThread().isInterrupted()) {
                    // controller.onProcess runs on this polling thread, not the UI thread, and
                    // only when the position has changed since the last read.
                    int current = mMediaPlayer.getCurrentPosition();
                    if (lastPosition != current) {
                        lastPosition = current;
                        // Only a playing player's position is kept, so the 0 read after stop or
                        // reset does not replace it.
                        if (mMediaPlayer.isPlaying()) {
                            position = current;
                        }
                        if (controller != null) {
                            controller.onProcess(current);
                        }
                    }
                    try {
                        // An interrupt during sleep ends the thread here, because the caught
                        // exception clears the interrupted flag that the loop condition checks.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        processThread.start();
    }

    /**
     * onProcess receives the millisecond position from getCurrentPosition, widened to long.
     */
    public interface VideoPlayController {
        void onFinished(MediaPlayer mediaPlayer);

        void onProcess(long time);

        void onPrepared(MediaPlayer mediaPlayer);

        void onChange();

        void onPause();

    }
}
