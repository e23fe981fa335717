/*
 * Robolectric tests of the launch image: the main screen saves the URL of the backend's LunchImg
 * picture under the lunchimg preference, and the next WelcomeActivity shows that picture before it
 * starts the main screen. Simulated time drives the splash timers, and real sleeps give Glide's
 * decoding threads time to work. The second test checks Back during the first wait.
 */
package com.ralnefen.racechina.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.StartApp;
import com.ralnefen.racechina.guide.ui.WelcomeActivity;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    @Test
    public void mainScreenStoresTheLaunchImageAndTheNextSplashShowsItBeforeMovingOn() throws Exception {
        AVFile img = Backend.image("lunch.png");
        // A LunchImg row with a fixed objectId, whose img file the main screen picks up when it
        // starts.
        AVObject row = AVObject.createWithoutData("LunchImg", "5ed0f760333551000621dc23");
        row.put("img", img);
        row.save();

        MainActivity main = StartApp.launch();
        assertEquals(img.getUrl(), SPUtil.getStringValue(main, "lunchimg", null));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the main screen's permission requests
        }

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The splash's image view is the first child of the content frame.
        ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // The first 2000 ms of simulated time pass the splash's first wait; the loop that follows
        // then allows up to 400 rounds of 50 ms, about 20 s, for the picture to appear or the
        // splash to leave.
        Screens.idle(2000);
        // Glide decodes on its own threads: wait for the picture, not for a time.
        for (int i = 0; i < 400 && image.getDrawable() == null
                && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Screens.idle(0);
            Thread.sleep(50);
        }
        assertNotNull("the launch image is not shown", image.getDrawable());
        // Even with the first wait over, a splash that has an image must still be on screen here.
        assertNull("the splash left before its 2 s with the image",
                shadowOf(splash).peekNextStartedActivity());

        // Another 2000 ms ends the image's own wait, and the main screen starts.
        Screens.idle(2000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backDuringTheFirstWaitLeavesTheAppClosed() throws Exception {
        SPUtil.saveString(RuntimeEnvironment.getApplication(), "lunchimg", Backend.image("lunch.png").getUrl());
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        controller.get().onBackPressed();
        // The splash is destroyed before its timers run out; 4000 ms of idling then passes every
        // wait it could have set.
        controller.pause().stop().destroy();
        Screens.idle(4000);
        assertNull("a screen opened after Back", shadowOf(controller.get()).peekNextStartedActivity());
    }
}
