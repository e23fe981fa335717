/*
 * Drives a MediaPlayer behind a SurfaceView for its VideoView. setVideoPath builds a fresh player
 * and prepares it asynchronously; the player's listeners update the prepared flag, buffer level
 * and picture size; and every control call checks prepared before touching the player. The surface
 * callbacks attach or detach the display on their own schedule, so whichever of surface and player
 * appears first, the other picks it up.
 */
package com.ralnefen.racechina.race.ui.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.orhanobut.logger.Logger;

import java.io.IOException;

/**
 * The player surface of VideoView: plays a live or recorded stream through MediaPlayer and is the
 * VideoView's MediaPlayerControl. The player is made in setVideoPath and lives until
 * release_resource; the surface only shows it while it exists. start before the player is
 * prepared is remembered and done once it is.
 */
public class VideoPlayView extends SurfaceView implements SurfaceHolder.Callback,
        VideoView.MediaPlayerControl {

    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    /**
     * True only between onPrepared and the next error or release. Playback calls are guarded by it
     * because MediaPlayer throws IllegalStateException when used in the wrong state.
     */
    private boolean prepared;
    /**
     * Set by start, cleared by pause and read in onPrepared. release_resource does not reset it,
     * so a start made before setVideoPath carries over to the next source.
     */
    private boolean startWhenPrepared;
    private boolean manualPaused;
    private boolean hardware;
    private boolean pauseInBackground;
    private int bufferPercentage;
    private int videoWidth;
    private int videoHeight;
    private int scalingMode = VideoView.VIDEO_SCALING_MODE_FIT;
    /**
     * Empty rather than null until setMediaType, so getMediaType returns null only if null was
     * passed in.
     */
    private String mediaType = "";

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Surface events arrive only through this callback; without it the player would never get
        // a display.
        getHolder().addCallback(this);
    }

    /**
     * MediaPlayer buffers by itself, so the strategy (0 live, 1 on demand) changes nothing here.
     */
    public void setBufferStrategy(int bufferStrategy) {
    }

    /**
     * This view becomes the VideoView's MediaPlayerControl.
     */
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        // setMediaType calls into videoView, so this must run before it.
        videoView.setMediaPlayer(this);
    }

    /**
     * Once the type is known, the VideoView turns off seeking for a live stream.
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
        videoView.disableUnsupportedButtons();
    }

    public void setHardwareDecoder(boolean hardware) {
        this.hardware = hardware;
    }

    public void setPauseInBackground(boolean pauseInBackground) {
        this.pauseInBackground = pauseInBackground;
    }

    /**
     * Replaces any earlier player and starts preparing the url or path. A source MediaPlayer
     * cannot open leaves no player, and the control then reports nothing playing.
     */
    public void setVideoPath(String path) {
        // The old player is released first so that two players never hold the surface at once, and
        // so prepared is false before the new player exists.
        release_resource();
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (startWhenPrepared) {
                    mp.start();
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercentage = percent;
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // A new picture size triggers another measure pass, where onMeasure fits the view
                // to these dimensions.
                videoWidth = width;
                videoHeight = height;
                requestLayout();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger.e("video error " + what + "/" + extra);
                // A player in the error state answers no more queries.
                prepared = false;
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // an OnCompletionListener.
                return true;
            }
        });
        try {
            player.setDataSource(path);
            if (surfaceHolder != null) {
                // With no surface yet, the display is attached later in surfaceCreated.
                player.setDisplay(surfaceHolder);
            }
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
            // Assigned only after prepareAsync returns, so a failed open never leaves a
            // half-set-up player in the field.
            mediaPlayer = player;
        } catch (IOException | RuntimeException e) {
            Logger.e("video open failed: " + e.getMessage());
            player.release();
        }
    }

    /**
     * VIDEO_SCALING_MODE_FIT keeps the picture's aspect inside the view, FILL keeps it while
     * covering the view, and the other modes stretch it to the view.
     */
    @Override
    public void setVideoScalingMode(int mode) {
        scalingMode = mode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 && (scalingMode == VideoView.VIDEO_SCALING_MODE_FIT
                || scalingMode == VideoView.VIDEO_SCALING_MODE_FILL)) {
            // Aspect ratios are compared by cross-multiplying in long, avoiding both division and
            // int overflow. For example, a 1920x1080 video in a 1080x1920 view gives 1920*1920 >
            // 1080*1080, so the video counts as wider.
            boolean wider = (long) videoWidth * height > (long) width * videoHeight;
            // FIT shrinks the other side when the video is wider, and FILL grows it. In the
            // example above, FIT sets height to 1080*1080/1920 = 607, while FILL sets width to
            // 1920*1920/1080 = 3413.
            if (wider == (scalingMode == VideoView.VIDEO_SCALING_MODE_FIT)) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        // With an unknown size (0x0) or a stretch mode, the sizes from getDefaultSize are used
        // unchanged.
        setMeasuredDimension(width, height);
    }

    @Override
    public void start() {
        startWhenPrepared = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        // Checking isPlaying skips pausing a player that is already paused.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Whether the user paused from the controller, so that resuming the screen keeps it paused.
     */
    @Override
    public boolean isPaused() {
        return manualPaused;
    }

    @Override
    public void manualPause(boolean manualPause) {
        // Only recorded here; it does not pause the player itself.
        this.manualPaused = manualPause;
    }

    /**
     * Frees the player; the view then reports nothing playing until setVideoPath is called again.
     */
    public void release_resource() {
        if (mediaPlayer != null) {
            // release frees the player's native resources; the field is then cleared so that no
            // later call reaches a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        // Reset so that a new source does not report the old buffer level.
        bufferPercentage = 0;
    }

    /**
     * In ms; 0 until prepared. A live stream may report 0 or less.
     */
    @Override
    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long position) {
        if (prepared) {
            mediaPlayer.seekTo((int) position);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean isInBackground() {
        return pauseInBackground;
    }

    @Override
    public boolean isHardware() {
        return hardware;
    }

    @Override
    public String getMediaType() {
        return mediaType;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            // Attaches a player that was created before the surface existed.
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            // Detached so the player does not draw to a destroyed surface; it keeps its state and
            // is reattached in surfaceCreated.
            mediaPlayer.setDisplay(null);
        }
    }
}
