/*
 * Static helpers that drive the role screens under Robolectric. They seed a user with a role, open
 * a role screen from the Me tab, tap views, and fill in the input and confirm dialogs. They also
 * read, tap and long-press days on the Caldroid month grid. The calendar helpers build on one
 * another: monthGrid finds the pager's current page and lays it out, position maps a day of the
 * current month to an adapter index, and mark, tapDay and pressDay subtract the first visible
 * position to reach the child view. Most interactions end with Screens.idle(0), so queued work
 * runs before the next step reads state.
 */
package com.ralnefen.racechina.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.DateGridFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import hirondelle.date4j.DateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Roles, navigation and view helpers shared by the owner's stable, jockey and trainer log tests.
 */
final class RoleFixtures {

    private RoleFixtures() {
    }

    /**
     * Signs up a user who holds one role ("owner", "jockey" or "trainer") through the UserRelation
     * row the staff write; returns the role's row.
     */
    static AVObject signUpAs(String role, String roleClass, String name) throws AVException {
        // Every call signs up with the same phone number and password, so a test should seed only
        // one role user this way.
        AVUser user = Backend.signUp("13900000001", "secret1", name);
        AVObject row = Backend.save(roleClass, "name", name);
        // The UserRelation column is named after role, so signUpAs("trainer", "Trainer", name)
        // writes a row with the keys user and trainer pointing at the new user and the new Trainer
        // row.
        Backend.save("UserRelation", "user", user, role, row);
        return row;
    }

    /** Opens the Me tab and taps one of its role rows, starting that screen as the system would. */
    static <T extends Activity> ActivityController<T> openFromMeTab(int rowId, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        main.findViewById(R.id.radiobtn_main_user).performClick();
        Screens.settle();
        // Drops whatever the main screen started while setting up, so the next started activity
        // read below is the one the tapped row launched.
        shadowOf(main).clearNextStartedActivities();
        tap(main, rowId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("the row started nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the target from the captured intent so it receives the same extras, then runs it
        // through setup.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        Screens.idle(0);
        return controller;
    }

    /** Taps a view and lets ButterKnife's click debounce reset. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.idle(0);
    }

    /** Taps yes, or no with a reason, on each row of a checklist section. */
    static void answer(LinearLayout section, String... reasons) {
        // A null reason answers row i with yes; any other string, even an empty one, taps no and
        // then types that reason. reasons.length must not exceed the section's child count, and
        // rows past it stay unanswered.
        for (int i = 0; i < reasons.length; i++) {
            View row = section.getChildAt(i);
            row.findViewById(reasons[i] == null ? R.id.iv_log_node_yes : R.id.iv_log_node_no).performClick();
            Screens.idle(0);
            if (reasons[i] != null) {
                // Relies on the no tap having opened the input dialog, which is why the idle above
                // runs first.
                enter(reasons[i]);
            }
        }
    }

    /** Types a text into the open input dialog and confirms it. */
    static void enter(String text) {
        // getLatestDialog returns the most recently shown dialog, so this must follow the action
        // that opened the input dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dialog_input)).setText(text);
        dialog.findViewById(R.id.btn_dialog_input_confirm).performClick();
        Screens.idle(0);
    }

    /** Checks the question of the open confirm dialog and confirms it. */
    static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        assertEquals(question, text(dialog.findViewById(R.id.tv_dialog_content)));
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        Screens.idle(0);
    }

    /**
     * Casts without checking, so the view must be a TextView or a subclass of it.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /** The stored rows of a class whose key points at the given row. */
    static List<AVObject> rowsOf(String className, String key, AVObject pointer) throws AVException {
        // find blocks until the matching rows come back, so callers can assert on them straight
        // away.
        return new AVQuery<AVObject>(className).whereEqualTo(key, pointer).find();
    }

    /** A day of this month as the logs store it ("yyyy-MM-dd"). */
    static String day(int dayOfMonth) {
        // Starts from now and only changes the day, so a call like day(31) in a 30-day month rolls
        // into the next month under Calendar's lenient default.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /** Today's day of the month. */
    static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The shown month's grid of the calendar in the given container, laid out. */
    static GridView monthGrid(FragmentActivity activity, int containerId) {
        CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager()
                .findFragmentById(containerId);
        // The Caldroid pager reuses NUMBER_OF_PAGES fragments, so the current pager item modulo
        // that count picks the fragment showing the current page.
        DateGridFragment page = calendar.getFragments().get(
                calendar.getDateViewPager().getCurrentItem() % CaldroidFragment.NUMBER_OF_PAGES);
        GridView grid = page.getGridView();
        // Measures and lays the grid out by hand at 1080 pixels wide and a very tall height, so
        // that the cells of the month get child views before getChildAt is used.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 100000);
        return grid;
    }

    /** The grid position of a day of the shown month. */
    static int position(GridView grid, int dayOfMonth) {
        // Calendar months count from 0 and date4j's DateTime months from 1, hence the +1. Matching
        // the month skips the days of neighbouring months that the grid also shows.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            DateTime date = (DateTime) grid.getAdapter().getItem(i);
            if (date.getMonth() == month && date.getDay() == dayOfMonth) {
                return i;
            }
        }
        // A day missing from the current page fails the test rather than returning an index.
        throw new AssertionError("day " + dayOfMonth + " is not on the calendar");
    }

    /** The colour the calendar marks a day of this month with, or null when it is not marked. */
    static Integer mark(FragmentActivity activity, int containerId, int dayOfMonth) {
        GridView grid = monthGrid(activity, containerId);
        // Children are indexed from the first visible position, not from the start of the adapter.
        View cell = grid.getChildAt(position(grid, dayOfMonth) - grid.getFirstVisiblePosition());
        Drawable background = cell.getBackground();
        // Only a plain ColorDrawable counts as a mark; any other background, or none, gives null.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : null;
    }

    static int color(Activity activity, int colorId) {
        return ContextCompat.getColor(activity, colorId);
    }

    /** Taps a day of this month on the calendar. */
    static void tapDay(FragmentActivity activity, int containerId, int dayOfMonth) {
        GridView grid = monthGrid(activity, containerId);
        int i = position(grid, dayOfMonth);
        // Goes through the grid's item click listener as a real tap would, passing the position as
        // both position and id.
        grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
        Screens.idle(0);
    }

    /** Long-presses a day of this month on the calendar. */
    static void pressDay(FragmentActivity activity, int containerId, int dayOfMonth) {
        GridView grid = monthGrid(activity, containerId);
        int i = position(grid, dayOfMonth);
        // Calls the registered long-click listener directly with the same arguments a long press
        // would pass; a grid with no such listener makes this throw.
        grid.getOnItemLongClickListener().onItemLongClick(grid,
                grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
        Screens.idle(0);
    }
}
