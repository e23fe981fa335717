/*
 * Wraps a VideoPlayView surface in a controller overlay with play/pause, a seek bar, current and
 * total time, back and a full/half-screen toggle. initVideoPlayView configures and starts the
 * surface, passing this view to it. It also starts a Handler loop that redraws progress about once
 * per second through the MediaPlayerControl given to setMediaPlayer. Dragging the seek bar stops
 * the loop and previews the target time; release seeks, except for livestream media. Back and
 * stretch clicks only notify onVideoViewListener; the layout size changes when setFull is called,
 * and the host forwards onResume, onPause and onDestroy.
 */
package com.ralnefen.racechina.race.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.TimeUtil;
import com.orhanobut.logger.Logger;

public class VideoView extends RelativeLayout implements View.OnClickListener ,SeekBar.OnSeekBarChangeListener{


    public static final int VIDEO_SCALING_MODE_NONE = 0;
    /**
     * 自适应屏幕
     */
    public static final int VIDEO_SCALING_MODE_FIT = 1;
    /**
     * 充满屏幕
     */
    public static final int VIDEO_SCALING_MODE_FILL = 2;
    /**
     * 拉伸
     */
    public static final int VIDEO_SCALING_MODE_FULL = 3;


    private int mVideoScalingMode = VIDEO_SCALING_MODE_FIT;

    private Context context;
    private RelativeLayout rlayoutController;
    private ImageView ivStretch;//横竖屏切换按钮
    private VideoPlayView videoPlayView;

    private ImageView ivPauseButton;
    private TextView tvCurrentTime;
    private TextView tvEndTime;
    private ProgressBar progressBar;
    private LinearLayout llayoutBuffering;

    /**
     * Receives back and orientation requests from onClick, which calls it without a null check, so
     * setListener has to be called before those buttons can be clicked.
     */
    private onVideoViewListener listener;//该view的操作事件
    /**
     * Set through setMediaPlayer; setProgress and updatePausePlay do nothing while it is null, but
     * the seek bar callbacks, disableUnsupportedButtons and doPauseResume call it directly.
     */
    private MediaPlayerControl mediaPlayerControl;//mediaPlayer的控制
    /**
     * Last duration read by setProgress, kept so a seek bar value in 0-1000 can be turned back
     * into a position while the progress loop is stopped; it is 0 until the first tick with a
     * control.
     */
    private long duration;//视频时长

    /**
     * Holds what setFull last applied; onClick reads it to decide whether back and stretch ask for
     * portrait or landscape.
     */
    private boolean isFull = false;//全屏切换
    private boolean isShowController = true;//是否显示controller
    private static final int SHOW_PROGRESS = 1;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, setProgress leaves the
     * bar alone and the loop does not reschedule itself.
     */
    private boolean isDragging;//是否为手动拖动

    /**
     * Progress loop on the Handler of the thread that built this view: each SHOW_PROGRESS message
     * redraws progress and posts the next one, and removing the message stops the loop.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what){
                case SHOW_PROGRESS:
                    long pos = setProgress();
                    if (!isDragging){
                        msg = obtainMessage(SHOW_PROGRESS);
                        // The delay lands the next tick on the next multiple of 1000 of the
                        // position: at position 2350 it waits 650, and at 3000 it waits the full
                        // 1000.
                        sendMessageDelayed(msg,1000 - (pos % 1000));
                        updatePausePlay();
                    }
                    break;
            }
        }
    };


    public void setListener(onVideoViewListener listener) {
        this.listener = listener;
    }

    public boolean isFull() {
        return isFull;
    }

    /**
     * When full, both this view and the surface get width x height; otherwise they get the given
     * width and a fixed 200dp height, and the height argument is ignored. The stretch icon
     * switches to match.
     */
    public void setFull(int width, int height, boolean isFull) {
        this.isFull = isFull;
        if (isFull) {
           setLayoutParams(new LinearLayout.LayoutParams(width, height));
           if (videoPlayView != null){
               RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,height);
               videoPlayView.setLayoutParams(params);
           }
           ivStretch.setImageResource(R.mipmap.ic_video_shrink);
        } else {
            setLayoutParams(new LinearLayout.LayoutParams(width, BaseUtil.dip2px(context,200)));
            if (videoPlayView != null){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,BaseUtil.dip2px(context,200));
                videoPlayView.setLayoutParams(params);
            }
            ivStretch.setImageResource(R.mipmap.ic_video_expand);
        }
    }

    public interface onVideoViewListener {
        void changeOrientationLand();//横屏

        void changeOrientationPort();//竖屏

        void back();

    }

    public VideoView(Context context) {
        super(context);
        this.context = context;
    }

    public VideoView(Context context,AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true places the layout's children directly under this view,
        // so the lookups in initView search this view's own tree.
        View rootView = inflater.inflate(R.layout.layout_video_view,this,true);
        initView(rootView);
    }

    private void initView(View rootView) {

        ivStretch = (ImageView) rootView.findViewById(R.id.iv_video_view_stretch);
        videoPlayView = (VideoPlayView) rootView.findViewById(R.id.surface_video_view);
        RelativeLayout rlayoutBottom = (RelativeLayout)rootView.findViewById(R.id.rlayout_video_view_bottom);
        // Consumes every touch on the bottom bar, so none of them passes through to views behind
        // it.
        rlayoutBottom.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return  true;
            }
        });
        rlayoutController = (RelativeLayout)rootView.findViewById(R.id.rlayout_video_view_controller);
        TextView ivBack = (TextView)rootView.findViewById(R.id.iv_video_view_back);
        ivPauseButton = (ImageView) rootView.findViewById(R.id.iv_video_view_pause);
        tvCurrentTime = (TextView) rootView.findViewById(R.id.tv_video_view_current_time);
        tvEndTime = (TextView) rootView.findViewById(R.id.tv_video_view_end_time);
        progressBar = (SeekBar)rootView.findViewById(R.id.seekbar_video_view);
        // The seek bar always runs 0-1000 whatever the duration; setProgress and the seek
        // callbacks convert positions into and out of that range.
        if (progressBar != null){
            if (progressBar instanceof  SeekBar){
                SeekBar seekBar = (SeekBar)progressBar;
                seekBar.setOnSeekBarChangeListener(this);
                seekBar.setThumbOffset(1);
            }
            progressBar.setMax(1000);
        }
        llayoutBuffering = (LinearLayout)rootView.findViewById(R.id.llayout_video_view_buffering);

        ivStretch.setOnClickListener(this);
        videoPlayView.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivPauseButton.setOnClickListener(this);

    }

    //初始化videoPlayView,mediaType为livestream时表示直播，否则为点播
    public void initVideoPlayView(String url,String mediaType,View previewImage,boolean isHardware,boolean isInBackground){
        // Only the exact string "livestream" selects buffer strategy 0; any other media type gets
        // 1.
        if (mediaType.equals("livestream")){
            videoPlayView.setBufferStrategy(0);
        }else {
            videoPlayView.setBufferStrategy(1);
        }
        videoPlayView.setVideoView(this);
        videoPlayView.setMediaType(mediaType);
        videoPlayView.setHardwareDecoder(isHardware);
        videoPlayView.setPauseInBackground(isInBackground);
        videoPlayView.setVideoPath(url);
        videoPlayView.setVideoScalingMode(VIDEO_SCALING_MODE_FIT);
        videoPlayView.requestFocus();
        videoPlayView.start();
        // Starts the progress loop at once; with no MediaPlayerControl set yet, each tick returns
        // 0 and reschedules after 1000, so the loop keeps polling until setMediaPlayer is called.
        handler.sendEmptyMessage(SHOW_PROGRESS);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayerControl){
        this.mediaPlayerControl = mediaPlayerControl;
        // Redraws the play/pause icon at once instead of waiting for the next tick.
        updatePausePlay();
    }

    public interface MediaPlayerControl{
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(long position);

        boolean isPlaying();

        boolean isPaused();

        int getBufferPercentage();

        boolean isInBackground();

        boolean isHardware();

        void manualPause(boolean manualPause);

        String getMediaType();

        void setVideoScalingMode(int mode);
    }


    /**
     * For livestream media the seek bar is disabled so it cannot be dragged; other types keep it
     * enabled.
     */
    public void disableUnsupportedButtons(){
        try {
            if (progressBar != null && mediaPlayerControl.getMediaType().equals("livestream")){
                progressBar.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex){
            ex.printStackTrace();
        }
    }


    /**
     * Returns the current position, which the loop uses to time the next tick, or 0 when there is
     * no control or a drag is in progress.
     */
    private long setProgress(){
        if (mediaPlayerControl == null || isDragging){
            return 0;
        }
        int position = mediaPlayerControl.getCurrentPosition();
        int duration = mediaPlayerControl.getDuration();
        if (progressBar != null){
            if (duration > 0){
                // Long arithmetic keeps 1000 * position from overflowing int; e.g. position 30000
                // of duration 120000 gives 250 of 1000.
                long pos = 1000L * position / duration;
                progressBar.setProgress((int)pos);
            }
            int percent = mediaPlayerControl.getBufferPercentage();
            // Buffer percent 0-100 is scaled by 10 to the bar's 0-1000 range, so 45% shows as 450.
            progressBar.setSecondaryProgress(percent*10);
        }
        this.duration = duration;

        if (tvEndTime != null){
            if (duration > 0){
                tvEndTime.setText(TimeUtil.stringForTime(this.duration));
            }
            else {
                // A duration of zero or below shows placeholders instead of a time.
                tvEndTime.setText("--:--:--");
            }
        }

        if (tvCurrentTime != null){
            tvCurrentTime.setText(TimeUtil.stringForTime(position));
        }

        return position;

    }

    private void updatePausePlay(){
        if (ivPauseButton == null){
            return;
        }
        if (mediaPlayerControl == null){
            return;
        }

        if (mediaPlayerControl.isPlaying()){
            ivPauseButton.setImageResource(R.mipmap.ic_video_pause);
        }
        else {
            ivPauseButton.setImageResource(R.mipmap.ic_video_play);
        }

    }

    /**
     * Toggles on the player's own isPlaying state and tells it whether the pause came from the
     * user, then redraws the icon.
     */
    private void doPauseResume(){
        if (mediaPlayerControl.isPlaying()){
            mediaPlayerControl.pause();
            mediaPlayerControl.manualPause(true);
        }
        else {
            mediaPlayerControl.start();
            mediaPlayerControl.manualPause(false);
        }
        updatePausePlay();
    }


    @Override
    public void onClick(View v) {
        // In full screen, back asks for portrait instead of leaving. Stretch asks for landscape
        // when half screen and portrait when full. isFull itself changes only when setFull is
        // called.
        switch (v.getId()) {
            case R.id.iv_video_view_back:
                if (isFull) {
                    listener.changeOrientationPort();
                } else {
                    listener.back();
                }
                break;
            case R.id.iv_video_view_stretch://全屏/半屏切换
                if (!isFull) {
                    listener.changeOrientationLand();
                    break;
                }
                listener.changeOrientationPort();
                break;

            case R.id.surface_video_view:
                // Tapping the surface toggles the controller; hiding it also stops the progress
                // loop, and showing it restarts the loop at once so the times are current.
                if (isShowController) {
                    isShowController = false;
                    rlayoutController.setVisibility(View.INVISIBLE);
                    handler.removeMessages(SHOW_PROGRESS);
                } else {
                    isShowController = true;
                    rlayoutController.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(SHOW_PROGRESS);
                }
                break;
            case R.id.iv_video_view_pause:
                Logger.d("暂停-继续");
                doPauseResume();
                break;

            default:
                break;

        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Livestream drags update nothing, and for other media only user drags preview the target;
        // e.g. duration 120000 at progress 500 shows the time for 60000.
        if (mediaPlayerControl.getMediaType().equals("livestream")){
            return;
        }
        if (!fromUser){
            return;
        }
        long newPosition = (duration * progress) / 1000L;
        String time = TimeUtil.stringForTime(newPosition);
        if (tvCurrentTime != null){
            tvCurrentTime.setText(time);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the loop so ticks cannot overwrite the bar while the thumb is held.
        isDragging = true;
        handler.removeMessages(SHOW_PROGRESS);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks with the duration cached before the drag, then restarts the loop after 1000;
        // removing pending messages first keeps a second chain from starting.
        if (!mediaPlayerControl.getMediaType().equals("livestream")){
            long newPosition = (duration * seekBar.getProgress()) / 1000L;
            mediaPlayerControl.seekTo(newPosition);
        }
        handler.removeMessages(SHOW_PROGRESS);
        isDragging = false;
        handler.sendEmptyMessageDelayed(SHOW_PROGRESS,1000);
    }

    public void onResume(){
        if (videoPlayView != null){
            if (!videoPlayView.isPaused()) {
                videoPlayView.start();
            }
        }
    }

    public void onPause(){
        if (videoPlayView != null){
            videoPlayView.pause();
        }
    }

    public void onDestroy(){
        if (videoPlayView != null) {
            // Pending ticks are removed before release, so no tick reads a released player.
            handler.removeMessages(SHOW_PROGRESS);
            videoPlayView.release_resource();
        }
    }


}
