/*
 * Robolectric tests of the schedule tab: they tap the schedule button, wait for the background
 * query, then read the list as month headers and race rows. load polls the refresh spinner because
 * the query answers asynchronously, and every helper that changes what is shown (scheduleTab,
 * chooseYear, a pull to refresh) ends by calling it. Expected rows are built from the current year
 * and month read at test time, so the same assertions hold in any month.
 */
package com.ralnefen.racechina.home;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import antistatic.spinnerwheel.AbstractWheel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ralnefen.racechina.home.HomeFixtures.FUTURE;
import static com.ralnefen.racechina.home.HomeFixtures.PAST;
import static com.ralnefen.racechina.home.HomeFixtures.assertOpens;
import static com.ralnefen.racechina.home.HomeFixtures.event;
import static com.ralnefen.racechina.home.HomeFixtures.race;
import static com.ralnefen.racechina.home.HomeFixtures.row;
import static com.ralnefen.racechina.home.HomeFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTabTest {

    /**
     * JUnit makes a new instance for each test, so these are read once per test; race dates are
     * built from them so that the races land in the year shown first.
     */
    private final int year = TimeUtil.getYear();
    private final int month = TimeUtil.getMonth();

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /**
     * Lets the schedule's background query answer (a quick answer is held back 1.2 s): the spinner
     * stops when the answer is shown.
     */
    private static void load(MainActivity main) {
        // Up to 30 settle rounds; if the spinner still runs after that, the method returns anyway
        // and the caller's assertions report it.
        for (int i = 0; i < 30; i++) {
            Screens.settle();
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout_schedule);
            if (!swipe.isRefreshing()) {
                return;
            }
        }
    }

    private static MainActivity scheduleTab() {
        MainActivity main = HomeFixtures.main();
        // Taps the tab's radio button as a user would, then waits for the answer.
        main.findViewById(R.id.radiobtn_main_schedule).performClick();
        load(main);
        return main;
    }

    /** Each row: "N 月" for a month, "day event · race status" for a race under an opened month. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Only month header rows hold the month view, so its presence tells the two kinds of
            // row apart.
            if (row.findViewById(R.id.tv_schedule_item_parent_month) != null) {
                out.add(text(row, R.id.tv_schedule_item_parent_month));
            } else {
                out.add(text(row, R.id.tv_schedule_item_child_day) + " "
                        + text(row, R.id.tv_schedule_item_child_name) + " "
                        + text(row, R.id.tv_schedule_item_child_status));
            }
        }
        return out;
    }

    private static String year(MainActivity main) {
        return text(main.getWindow().getDecorView(), R.id.tv_schedule_year);
    }

    private static void chooseYear(MainActivity main, int item) {
        // Tapping the year opens a wheel dialog; idle(0) runs what the tap posted, so the dialog
        // exists before it is fetched.
        main.findViewById(R.id.tv_schedule_year).performClick();
        Screens.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("选择年份", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_choose_title));
        ((AbstractWheel) dialog.findViewById(R.id.wheel_dialog_choose)).setCurrentItem(item);
        // The wheel is set by item index, not by year: the tests show item 0 is 2015 and item 1 is
        // 2016; submitting reloads the list for that year.
        dialog.findViewById(R.id.btn_dialog_choose_submit).performClick();
        load(main);
    }

    @Test
    public void scheduleGroupsTheYearsOpenRacesByMonthOpensOneAndChangesYear() throws Exception {
        AVObject open = event("春季赛", FUTURE, FUTURE, FUTURE);
        AVObject live = event("夏季赛", PAST, FUTURE, FUTURE);
        // The month after the current one, with December wrapping to January; its two races must
        // stay folded under its header.
        int other = month == 12 ? 1 : month + 1;
        String now = String.format("%d-%02d-", year, month);
        race(open, "早场", String.format("%d-%02d-05", year, other), 0, 0, null);
        race(open, "晚场", String.format("%d-%02d-20", year, other), 0, 0, null);
        AVObject thisMonth = race(live, "本月", now + "09", 0, 1, "rtmp://live/1");
        AVObject plain = race(open, "平场", now + "12", 0, 0, null);
        // isOpen false keeps this race out even though it falls in the current month.
        Backend.save("Race", "raceEvent", open, "name", "未开放", "startTime", now + "15", "isOpen", false);
        // A 2016 race, which shows only after that year is chosen.
        race(open, "旧赛", "2016-07-01", 0, 0, null);

        MainActivity main = scheduleTab();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_schedule);
        assertEquals(String.valueOf(year), year(main));
        // Only the current month is opened, and each row lists day, event · race and status; the
        // other month shows its header alone, and 未开放 is absent.
        List<String> thisMonthRows = Arrays.asList(month + " 月", "9 夏季赛 · 本月 直播中", "12 春季赛 · 平场 报名中");
        List<String> expected = new ArrayList<>();
        // Months run in ascending order: for month 5 the list is 5 月, its two races, then 6 月; in
        // December the other month is 1, so 1 月 comes first.
        if (other > month) {
            expected.addAll(thisMonthRows);
        }
        expected.add(other + " 月");
        if (other < month) {
            expected.addAll(thisMonthRows);
        }
        assertEquals(expected, rows(list));
        assertEquals(View.GONE, main.findViewById(R.id.llayout_schedule_tip).getVisibility());

        // The live race with a stream address opens the full detail screen; the plain race below
        // opens the other one.
        row(list, expected.indexOf("9 夏季赛 · 本月 直播中")).findViewById(R.id.rlayout_schedule_item_child).performClick();
        assertOpens(main, RaceDetailActivity.class, thisMonth);
        row(list, expected.indexOf("12 春季赛 · 平场 报名中")).findViewById(R.id.rlayout_schedule_item_child).performClick();
        assertOpens(main, NorRaceDetailActivity.class, plain);

        // 2016 holds one month, and its race shows under it even though that month is not the
        // current one.
        chooseYear(main, 1);
        assertEquals("2016", year(main));
        assertEquals(Arrays.asList("7 月", "1 春季赛 · 旧赛 报名中"), rows(list));

        // 2015 has no races, so the list empties and the tip shows.
        chooseYear(main, 0);
        assertEquals("2015", year(main));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llayout_schedule_tip).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheSameYearAndDropsTheEmptyTip() throws Exception {
        MainActivity main = scheduleTab();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_schedule);
        assertEquals(View.VISIBLE, main.findViewById(R.id.llayout_schedule_tip).getVisibility());

        // Added after the first load came back empty, so only a refresh can show it.
        race(event("春季赛", FUTURE, FUTURE, FUTURE), "新赛", String.format("%d-%02d-03", year, month), 0, 0, null);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout_schedule);
        // The refresh is started by hand, turning the spinner on and calling onRefresh on the
        // fragment found by its tag, as a pull gesture would.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager()
                .findFragmentByTag("scheduleFragment")).onRefresh();
        load(main);
        // The finished query turns the spinner off and hides the empty tip that was shown before.
        assertFalse(swipe.isRefreshing());
        assertEquals(View.GONE, main.findViewById(R.id.llayout_schedule_tip).getVisibility());
        assertEquals(Arrays.asList(month + " 月", "3 春季赛 · 新赛 报名中"), rows(list));
    }
}
