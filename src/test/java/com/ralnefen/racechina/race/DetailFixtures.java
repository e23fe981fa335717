/*
 * Test helpers for the race detail screens: race() saves a racecourse, an event with three
 * one-colour gallery pictures and a race, and lets callers override the race's fields.
 * fromRaceList and fromRaceListStarted open a detail screen the way a tap on the main race list
 * does, while listed and open build the same Race object through RaceModelImpl and start a screen
 * with it directly. colour, rows, text and assertRows read back what the screens show, waiting on
 * Glide and on idle work where needed.
 */
package com.ralnefen.racechina.race;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.bumptech.glide.request.Request;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.StartApp;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.home.model.impl.RaceModelImpl;
import com.ralnefen.racechina.home.presenter.listener.OnRaceListener;
import com.ralnefen.racechina.home.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Data and view helpers of the race detail, video, follow, information and outcome tests.
 */
final class DetailFixtures {

    /** The colours of the event's three gallery images, in order. */
    static final int[] GALLERY = {Color.RED, Color.GREEN, Color.BLUE};

    /**
     * Static helpers only; no instances.
     */
    private DetailFixtures() {
    }

    /**
     * Saves a racecourse, an event with three one-colour gallery images (GALLERY) and an open race of
     * that event, a recording (liveStatus 2) without a stream unless the fields say otherwise.
     */
    static AVObject race(Object... fields) throws AVException {
        AVObject course = Backend.save("Racecourse", "name", "沙田马场");
        List<AVObject> images = new ArrayList<>();
        for (int colour : GALLERY) {
            // The event's images are stored as _File pointers built from each saved file's id.
            images.add(AVObject.createWithoutData("_File", image(colour).getObjectId()));
        }
        AVObject event = Backend.save("RaceEvent", "name", "春季赛马节", "racecourse", course,
                "images", images, "desc", "三天九场，欢迎观赛", "applyStartTime", "2020-01-01 00:00:00",
                "applyEndTime", "2099-12-31 23:59:59", "startTime", "2099-03-01", "endTime", "2099-03-03");
        AVObject race = Backend.save("Race", "name", "春季杯", "isOpen", true, "status", 2,
                "liveStatus", 2, "liveUrl", "", "type", "平地赛", "trackType", "草地",
                "horseSort", "纯血马", "bonus", 50000, "place", "香港", "startTime", "2099-03-01 14:00:00",
                "applyNumber", "20", "raceEvent", event, "qualification", "三岁以上",
                "weightInfo", "负磅55kg", "bonusDistribution",
                "[{\"name\":\"冠军\",\"percent\":\"60%\"},{\"name\":\"亚军\",\"percent\":\"40%\"}]");
        // The fields are applied after the defaults, so a caller can replace any of them, for
        // example liveStatus or liveUrl.
        return Backend.update(race, fields);
    }

    /** A saved one-colour picture. */
    static AVFile image(int colour) throws AVException {
        // PNG is lossless, so every pixel of the decoded picture keeps the exact colour passed in.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        AVFile file = new AVFile("gallery.png", bytes.toByteArray());
        // Saving first gives the file the object id that race() puts into its pointer.
        file.save();
        return file;
    }

    /** Starts the app and taps the first race of the race tab's list; returns the screen it opens. */
    static <T extends Activity> T fromRaceList(Class<T> screen) throws Exception {
        return fromRaceListStarted(screen).get();
    }

    /** As fromRaceList, with the controller that drives the opened screen's life. */
    static <T extends Activity> ActivityController<T> fromRaceListStarted(Class<T> screen)
            throws Exception {
        MainActivity main = StartApp.launch();
        Screens.idle(1300);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_race);
        // Position 1 holds the first race of the list.
        Screens.row(list, 1).performClick();
        // The tap only records the intent; the screen is then built from that intent so it gets
        // exactly the extras the list put in.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails early when the list opened a different screen than the caller expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        Screens.settle();
        return controller;
    }

    /** The race as the race list's model (RaceModelImpl) hands it to the detail screens. */
    static Race listed(AVObject row) {
        // Final so the anonymous listener can fill it.
        final List<Race> races = new ArrayList<>();
        // Only page 1 is fetched, so a race missing from that page ends in the AssertionError
        // below.
        new RaceModelImpl().getRaces(1, new OnRaceListener() {
            public void getHotRacesSuccess(List<Race> list) {
            }

            public void getHotRacesLocalSuccess(List<Race> list) {
            }

            public void getRacesSuccess(List<Race> list) {
                races.addAll(list);
            }

            public void getRacesLocalSuccess(List<Race> list) {
            }

            public void getRacesFail() {
            }

            public void onError(String msg) {
                // A model error fails the test at once instead of leaving the list empty.
                throw new AssertionError(msg);
            }
        });
        // The listener is called only after queued work runs, so the list is filled once this
        // returns.
        Screens.idle(0);
        for (Race race : races) {
            if (race.getObjectId().equals(row.getObjectId())) {
                return race;
            }
        }
        throw new AssertionError("race not listed");
    }

    /** Starts a screen with the "race" extra (none when null), as its callers do, and lets it load. */
    static <T extends Activity> T open(Class<T> screen, Race race) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (race != null) {
            intent.putExtra("race", race);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.settle();
        return activity;
    }

    /** The colour in the middle of the picture an image view shows once its fade-in is over. */
    static int colour(ImageView image) {
        // Glide decodes on its own threads: give it time on slow machines.
        for (int i = 0; i < 50 && !((Request) image.getTag()).isComplete(); i++) {
            // Waits for at most 50 rounds of Screens.settle for the Glide request kept in the
            // view's tag to complete.
            Screens.settle();
        }
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Drawable drawable = image.getDrawable();
        drawable.setBounds(0, 0, 8, 8);
        // The first draw starts the drawable's fade-in; after the idle the second draw paints the
        // finished picture over it.
        drawable.draw(new Canvas(bitmap));
        Screens.idle(1000);
        drawable.draw(new Canvas(bitmap));
        // The centre pixel of the 8 by 8 canvas.
        return bitmap.getPixel(4, 4);
    }

    /** The texts of all rows of a list, one line each. */
    static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // A list without an adapter yields no rows rather than failing.
        if (list.getAdapter() == null) {
            return texts;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Trimming and turning line breaks into spaces makes each row one comparable line.
            texts.add(Screens.visibleTexts(Screens.row(list, i)).trim().replace('\n', ' '));
        }
        return texts;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void assertRows(RecyclerView list, String... expected) {
        // Order and number of rows both count, since whole lists are compared.
        assertEquals(Arrays.asList(expected), rows(list));
    }
}
