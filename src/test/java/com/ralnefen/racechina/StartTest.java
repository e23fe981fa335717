/*
 * Checks both launch paths. The first launch goes through the guide and opens on the race tab with
 * its list shown. A second splash, started after a full launch in the same test, goes straight to
 * the main screen.
 */
package com.ralnefen.racechina;

import android.view.View;
import android.widget.RadioButton;

import com.ralnefen.racechina.guide.ui.WelcomeActivity;
import com.ralnefen.racechina.home.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts with an empty backend, no signed-in user and taps enabled.
        Backend.reset();
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToTheRaceTab() throws Exception {
        MainActivity main = StartApp.launch();
        assertTrue(((RadioButton) main.findViewById(R.id.radiobtn_main_race)).isChecked());
        assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerview_race).getVisibility());
        assertTrue(main.findViewById(R.id.recyclerview_race).isShown());
    }

    @Test
    public void secondLaunchSkipsTheGuide() throws Exception {
        StartApp.launch();
        // A second splash, built without an intent after the first launch has finished. Its next
        // intent is read once its two-second delay has run.
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.idle(2000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
