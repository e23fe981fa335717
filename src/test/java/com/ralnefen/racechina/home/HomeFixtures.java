/*
 * Shared setup for the home tab tests. It saves RaceEvent and Race rows carrying the fields the
 * home screens read, starts and settles a MainActivity, and provides helpers to lay out a list,
 * reach a row, read a text and find which screen a tap opened. Reaching a row can bind the
 * load-more row and post a page request, which the idle(0) in row and scrollToEnd then runs.
 */
package com.ralnefen.racechina.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.home.ui.activity.MainActivity;

import org.robolectric.Robolectric;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Race data for the home tabs, the main screen as the splash starts it, and reading its lists.
 */
final class HomeFixtures {

    /** Registration still open / long over. */
    static final String FUTURE = "2099-12-31";
    static final String PAST = "2000-01-01";

    private HomeFixtures() {
    }


    /** The main screen started without extras, as the splash starts it, with its first loads done. */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle lets the first backend queries finish and their rows reach the lists.
        Screens.settle();
        return main;
    }

    static AVObject event(String name, String applyEndTime, String startTime, String endTime)
            throws AVException {
        // Dates are stored as plain strings, in the same yyyy-MM-dd form as FUTURE and PAST.
        return Backend.save("RaceEvent", "name", name, "applyEndTime", applyEndTime,
                "startTime", startTime, "endTime", endTime);
    }

    /** An open race of the event. */
    static AVObject race(AVObject event, String name, String startTime, int status, int liveStatus,
                         String liveUrl) throws AVException {
        // isOpen is always true and type is fixed, so races differ only in the given name, times,
        // statuses and live url.
        return Backend.save("Race", "raceEvent", event, "name", name, "startTime", startTime,
                "status", status, "liveStatus", liveStatus, "liveUrl", liveUrl, "isOpen", true,
                "type", "平地赛");
    }

    /** Runs a layout pass on the view where it stands, as the next frame would. */
    static void layout(View view) {
        // Measures at the view's current size and places it where it already is, so only the
        // list's children change. A view that was never laid out has width and height 0 here.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** Scrolls the list to the row and returns its view; binding a load-more row asks for a page. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only records the target; the layout pass that follows brings the row in
        // and binds it.
        list.scrollToPosition(position);
        layout(list);
        Screens.idle(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Scrolls to the end of the list, where a load-more row asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        // When the load-more row is shown it is the last position, so binding it asks for the next
        // page, and the idle then runs that posted request.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        Screens.idle(0);
    }

    static String text(View view, int id) {
        // Throws NullPointerException if the id is not in the view, and ClassCastException if it
        // is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last, past the main screen's permission requests. */
    static Intent started(Activity from) {
        Intent intent;
        do {
            // Each call removes one intent, so permission requests from the main screen are
            // dropped until a real screen, or null, is reached.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** Checks that the activity opened the screen on the given race. */
    static void assertOpens(Activity from, Class<?> screen, AVObject race) {
        Intent intent = started(from);
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Compares object ids, not names, so the check holds even when two races share a name. The
        // extra must be a Race parcelable under the key "race".
        assertEquals(race.getObjectId(), ((Race) intent.getParcelableExtra("race")).getObjectId());
    }
}
