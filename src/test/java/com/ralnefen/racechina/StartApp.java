/*
 * Runs the real launch path: the manifest's launcher activity, its timed hand-off, the guide when
 * it appears, then the main screen. Other tests reuse launch. The start test prints the main
 * screen's texts and saves a PNG of it, which NATIVE graphics mode renders with real drawing.
 */
package com.ralnefen.racechina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralnefen.racechina.guide.ui.GuideActivity;
import com.ralnefen.racechina.home.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher would (README: mvn -q test -Dtest=StartApp): the splash, a tap
 * through the guide, then the main screen, whose texts are printed and whose picture is written to
 * target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** From the manifest's launcher activity to the main screen, tapping through the guide. */
    public static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest, so the test follows whichever class the
        // manifest names.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> splashClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity from = Robolectric.buildActivity(splashClass, launcher).setup().get();
        // Two seconds of looper time let the splash's delayed start fire.
        Screens.idle(2000);
        // peek leaves the intent in the queue so follow can take it. When the guide is skipped,
        // this intent goes straight to the main screen.
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next != null && GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            GuideActivity guide = Screens.follow(from, GuideActivity.class);
            guide.findViewById(R.id.btn_guide_enter).performClick();
            // The guide's enter button starts the main screen, so the next intent is read from the
            // guide instead of the splash.
            from = guide;
        }
        return Screens.follow(from, MainActivity.class);
    }

    @Test
    public void start() throws Exception {
        MainActivity main = launch();
        System.out.println("---- " + main.getClass().getSimpleName() + " shows:");
        System.out.print(Screens.visibleTexts(main.getWindow().getDecorView()));
        File png = Screens.screenshot(main, new File("target/screenshots/main.png"));
        System.out.println("---- screenshot: " + png.getAbsolutePath());
    }
}
