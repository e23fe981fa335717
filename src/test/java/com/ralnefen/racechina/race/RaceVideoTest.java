/*
 * Plays a race video on the race detail screen under Robolectric and checks what the user sees:
 * the play/pause button, the seek bar, the time labels, and full screen and back. Before each
 * test, a 60 s media source is registered for the race's URL. open() then saves a race with a
 * given live status and starts the detail screen. The helpers tap, drag and rotate while
 * Screens.idle moves the clock, so playback advances. The recording test seeks and changes size;
 * the live test checks that seeking is refused and how pausing survives the activity being paused
 * and resumed.
 */
package com.ralnefen.racechina.race;

import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.race.ui.custom.VideoPlayView;
import com.ralnefen.racechina.race.ui.custom.VideoView;
import com.ralnefen.racechina.util.BaseUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static com.ralnefen.racechina.race.DetailFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RaceVideoTest {

    private static final String URL = "http://video.example/race.mp4";

    private ActivityController<RaceDetailActivity> controller;
    private RaceDetailActivity detail;
    private VideoView video;
    private VideoPlayView player;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a reset Backend. The reset comes before the media info is
        // registered and before open() saves its race.
        Backend.reset();
        // A 60 s stream that is ready half a second after it is opened.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL),
                new ShadowMediaPlayer.MediaInfo(60000, 500));
    }

    /**
     * The tests pass 2 for a recording and 1 for a live stream. The race is saved before the
     * screen starts, so the screen finds it when it loads.
     */
    private void open(int liveStatus) throws Exception {
        DetailFixtures.race("liveStatus", liveStatus, "liveUrl", URL);
        controller = DetailFixtures.fromRaceListStarted(RaceDetailActivity.class);
        detail = controller.get();
        video = (VideoView) detail.findViewById(R.id.video_race_detail);
        player = (VideoPlayView) video.findViewById(R.id.surface_video_view);
        // Waiting 1000 ms covers the 500 ms preparation delay, so the player has started and
        // played for about half a second when a test begins.
        Screens.idle(1000);
    }

    /** Drags the seek bar's thumb to the middle and lets go. */
    private void dragToMiddle() {
        SeekBar bar = (SeekBar) video.findViewById(R.id.seekbar_video_view);
        // This is the middle of the track, not of the whole view: with a width of 300 and a
        // padding of 10 on each side, x = 10 + 280 / 2 = 150.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        // A down and an up at the same x make a tap on the bar. The 1000 ms idle afterwards gives
        // the seek and the time label a second to update.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
        Screens.idle(1000);
    }

    /** What the system does after the screen asked for another orientation. */
    private void rotate(String orientation) {
        // The leading plus adds the qualifier to the current ones, so only the orientation
        // changes.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        controller.configurationChange();
        Screens.idle(0);
    }

    private void tap(int id) {
        video.findViewById(id).performClick();
        Screens.idle(0);
    }

    private String shownTime() {
        return text(video, R.id.tv_video_view_current_time);
    }

    @Test
    public void recordingPlaysPausesSeeksAndGoesFullScreenAndBack() throws Exception {
        open(2);
        assertTrue(player.isPlaying());
        // The end label shows the 60000 ms duration as hours, minutes and seconds.
        assertEquals("00:01:00", text(video, R.id.tv_video_view_end_time));

        tap(R.id.iv_video_view_pause);
        assertFalse(player.isPlaying());
        Screens.idle(1000);
        // The time is read after a further second, once the label has settled on the paused
        // position, so the 3 s wait can show it no longer moves.
        String pausedAt = shownTime();
        Screens.idle(3000);
        assertEquals(pausedAt, shownTime());

        // Half way along the bar is half way into the recording.
        dragToMiddle();
        // Half of the 60 s recording is 30 s.
        assertEquals("00:00:30", shownTime());
        tap(R.id.iv_video_view_pause);
        assertTrue(player.isPlaying());
        Screens.idle(2000);
        // 30000 ms from the seek plus the 2000 ms just played gives 32000.
        assertEquals(32000, player.getCurrentPosition());
        assertTrue(shownTime().compareTo("00:00:30") > 0);

        // Full screen turns the screen sideways and the video fills it.
        tap(R.id.iv_video_view_stretch);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertTrue((detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        rotate("land");
        assertTrue(video.isFull());
        // In full screen the view takes the whole window height.
        assertEquals(BaseUtil.getWindowHeight(detail), video.getLayoutParams().height);

        // Back leaves full screen first, then the screen.
        tap(R.id.iv_video_view_back);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertEquals(0, detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rotate("port");
        assertFalse(video.isFull());
        // Out of full screen the view is 200 dp tall again.
        assertEquals(BaseUtil.dip2px(detail, 200), video.getLayoutParams().height);
        // The first back tap only left full screen; the second one finishes the activity.
        assertFalse(detail.isFinishing());
        tap(R.id.iv_video_view_back);
        assertTrue(detail.isFinishing());

        // Leaving releases the player.
        controller.pause().stop().destroy();
        assertEquals(0, player.getDuration());
    }

    @Test
    public void aLiveStreamCannotBeSeekedAndOnlyTheUsersPauseOutlastsLeavingTheScreen()
            throws Exception {
        open(1);
        assertFalse(video.findViewById(R.id.seekbar_video_view).isEnabled());
        int before = player.getCurrentPosition();
        dragToMiddle();
        // For a live stream the bar is disabled, so the drag seeks nothing. The position has moved
        // only by the 1000 ms that the drag helper idled.
        assertEquals(before + 1000, player.getCurrentPosition());

        // Pausing the activity stops playback, and resuming it starts playback again.
        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        Screens.idle(0);
        assertTrue(player.isPlaying());
        // Once the user has paused with the button, the player stays paused through an activity
        // pause and resume.
        tap(R.id.iv_video_view_pause);
        controller.pause().resume();
        Screens.idle(0);
        assertFalse(player.isPlaying());

        // The back key leaves full screen first, then the screen.
        tap(R.id.iv_video_view_stretch);
        rotate("land");
        // In full screen the back key only leaves full screen: it asks for portrait and the
        // activity keeps running. Only the next back key, after the rotation, finishes it.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertFalse(detail.isFinishing());
        rotate("port");
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }
}
