/*
 * Robolectric tests of the race tab on the main screen, each starting from an empty backend,
 * saving events and races through the fixtures, then building the screen and reading its carousel
 * pages and list rows back as one-line captions. The helpers page, caption and line turn views
 * into strings, so one assertion covers name, status and live marker together. Taps on pages and
 * rows are checked with assertOpens for both the detail screen started and the race it was given.
 * The list tests walk through paging, pull to refresh and reloading on resume, and each step
 * depends on the rows the previous step left.
 */
package com.ralnefen.racechina.home;

import android.support.v4.view.ViewPager;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.ralnefen.racechina.home.HomeFixtures.FUTURE;
import static com.ralnefen.racechina.home.HomeFixtures.PAST;
import static com.ralnefen.racechina.home.HomeFixtures.assertOpens;
import static com.ralnefen.racechina.home.HomeFixtures.event;
import static com.ralnefen.racechina.home.HomeFixtures.race;
import static com.ralnefen.racechina.home.HomeFixtures.row;
import static com.ralnefen.racechina.home.HomeFixtures.scrollToEnd;
import static com.ralnefen.racechina.home.HomeFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RaceTabTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from an empty backend, so counts such as the three carousel pages
        // depend only on the rows that test saves.
        Backend.reset();
    }

    /** Shows the carousel page and returns it: the page that sits where the pager has scrolled. */
    private static View page(ViewPager pager, int index) {
        // Jumps without animation, so that after layout the scroll offset already sits on the
        // chosen page.
        pager.setCurrentItem(index, false);
        HomeFixtures.layout(pager);
        // The pager keeps neighbouring pages as children too, and child order need not match item
        // order, so the shown page is the child whose left edge equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Reached only when no laid-out child lines up with the scroll offset.
        throw new AssertionError("no page " + index);
    }

    private static String caption(View page) {
        // Joins name, status and start date, then adds ▶ only while the play icon is visible, so a
        // caption ending in "| " means no play icon.
        return text(page, R.id.tv_race_gallery_name) + " | " + text(page, R.id.tv_race_gallery_status)
                + " | " + text(page, R.id.tv_race_gallery_starttime) + " | "
                + (page.findViewById(R.id.iv_race_gallery_play).getVisibility() == View.VISIBLE ? "▶" : "");
    }

    @Test
    public void hotRacesCarouselShowsThreeOpenHotRacesAndOpensTheirDetail() throws Exception {
        // The event dates drive the status: the open event has all three dates in the future, and
        // the applyOver event has its first date in the past.
        AVObject open = event("春季赛", FUTURE, FUTURE, FUTURE);
        AVObject applyOver = event("夏季赛", PAST, FUTURE, FUTURE);
        AVObject first = race(open, "一号", "2026-03-01", 1, 0, null);
        AVObject second = race(applyOver, "二号", "2026-03-02", 1, 1, "rtmp://live/2");
        race(applyOver, "三号", "2026-03-03", 1, 0, null);
        race(open, "四号", "2026-03-04", 1, 0, null);
        // Saved directly with isOpen false; the carousel count of three shows that this race is
        // left out.
        Backend.save("Race", "raceEvent", open, "name", "未开放", "startTime", "2026-01-01",
                "status", 1, "liveStatus", 0, "isOpen", false);
        // This race passes 2 as its fourth argument where the carousel races pass 1, and it stays
        // out of the carousel as well.
        race(open, "普通", "2026-01-02", 2, 1, "rtmp://live/0");

        MainActivity main = HomeFixtures.main();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager_race);
        // Four races pass 1 but only three pages exist: 一号, 二号 and 三号 in ascending start date, so
        // 四号 on 2026-03-04 falls past the limit.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("春季赛 · 一号 | 报名中 | 2026-03-01 | ", caption(page(pager, 0)));
        // 二号 passes 1 as its fifth argument and has a stream address, so it shows 直播中 with the
        // play icon; 三号 passes 0 under applyOver and shows 报名结束.
        assertEquals("夏季赛 · 二号 | 直播中 | 2026-03-02 | ▶", caption(page(pager, 1)));
        assertEquals("夏季赛 · 三号 | 报名结束 | 2026-03-03 | ", caption(page(pager, 2)));

        // The page without live opens the plain detail screen and the live page opens the full
        // one, each for its own race.
        page(pager, 0).performClick();
        assertOpens(main, NorRaceDetailActivity.class, first);
        page(pager, 1).performClick();
        assertOpens(main, RaceDetailActivity.class, second);
    }

    @Test
    public void carouselStatusFollowsReplayThenTheEventDates() throws Exception {
        // Dates past, past, future read as a running event; all three past read as an ended one.
        AVObject running = event("秋季赛", PAST, PAST, FUTURE);
        AVObject ended = event("冬季赛", PAST, PAST, PAST);
        race(running, "回放", "2026-04-01", 1, 2, "rtmp://vod/1");
        race(running, "进行", "2026-04-02", 1, 0, null);
        race(ended, "结束", "2026-04-03", 1, 0, null);

        ViewPager pager = (ViewPager) HomeFixtures.main().findViewById(R.id.viewpager_race);
        // A fifth argument of 2 wins over the event dates and shows 可点播 with the play icon; the
        // other two pages fall back to the dates.
        assertEquals("秋季赛 · 回放 | 可点播 | 2026-04-01 | ▶", caption(page(pager, 0)));
        assertEquals("秋季赛 · 进行 | 赛事进行中 | 2026-04-02 | ", caption(page(pager, 1)));
        assertEquals("冬季赛 · 结束 | 已结束 | 2026-04-03 | ", caption(page(pager, 2)));
    }

    private static String line(View row) {
        // The live badge; its text joins the line only while the badge is visible.
        View badge = row.findViewById(R.id.llayout_race_item);
        return text(row, R.id.tv_race_item_name) + " | " + text(row, R.id.tv_race_item_status)
                + (badge.getVisibility() == View.VISIBLE ? " | " + text(row, R.id.tv_race_item_live) : "");
    }

    @Test
    public void raceListPagesNewestFirstRefreshesAndOpensTheRightDetail() throws Exception {
        AVObject open = event("春季赛", FUTURE, FUTURE, FUTURE);
        AVObject applyOver = event("夏季赛", PAST, FUTURE, FUTURE);
        AVObject[] races = new AVObject[11];
        // Odd days go under the open event with 0 and even days under applyOver with 2; days
        // divisible by 3 pass 1 as the fifth argument and the rest pass 2; day 8 gets an empty
        // stream address.
        for (int day = 1; day <= 10; day++) {
            races[day] = race(day % 2 == 0 ? applyOver : open, "第" + day + "场",
                    String.format("2026-05-%02d", day), day % 2 == 0 ? 2 : 0, day % 3 == 0 ? 1 : 2,
                    day == 8 ? "" : "rtmp://live/" + day);
        }
        // These three extra races never appear in the list, which holds only the ten numbered
        // ones, as the counts below show.
        race(open, "无直播", "2026-05-20", 0, 0, null);
        race(open, "热门", "2026-05-21", 1, 1, "rtmp://live/hot");
        Backend.save("Race", "raceEvent", open, "name", "未开放", "startTime", "2026-05-22",
                "status", 0, "liveStatus", 1, "isOpen", false);

        MainActivity main = HomeFixtures.main();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_race);
        // header + 8 races + the load-more row
        assertEquals(10, list.getAdapter().getItemCount());
        // The newest start date comes first: row 1 is day 10, an even day passing 2 and 2, so it
        // shows 可点播 with the 回放 badge.
        assertEquals("夏季赛 · 第10场 | 可点播 | 回放", line(row(list, 1)));
        // Day 9 passes 1 as its fifth argument like day 6, yet with the open event and 0 it shows
        // 报名中 and no badge, while day 6 shows 直播中 with the 直播 badge.
        assertEquals("春季赛 · 第9场 | 报名中", line(row(list, 2)));
        assertEquals("夏季赛 · 第6场 | 直播中 | 直播", line(row(list, 5)));
        assertEquals("春季赛 · 第3场 | 报名中", line(row(list, 8)));

        // Scrolling to the load-more row fetches the second page, days 2 and 1, so the header, ten
        // races and the load-more row make 12.
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("春季赛 · 第1场 | 报名中", line(row(list, 10)));
        scrollToEnd(list);
        // the empty third page ends the list
        assertEquals(11, list.getAdapter().getItemCount());

        // Dated 2026-06-01, the newest of all, so after the refresh it heads the list.
        race(applyOver, "新赛", "2026-06-01", 0, 1, "rtmp://live/new");
        // a pull to refresh starts from the top of the list
        row(list, 0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout_race);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager()
                .findFragmentByTag("raceFragment")).onRefresh();
        Screens.idle(0);
        assertFalse(swipe.isRefreshing());
        // A refresh loads only the first page again: the header, eight races and load-more, with
        // 新赛 on top.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("夏季赛 · 新赛 | 直播中 | 直播", line(row(list, 1)));

        // With 新赛 at row 1, row 2 is day 10, a replay with a stream address, and row 4 is day 8
        // with its empty address.
        row(list, 2).performClick();
        assertOpens(main, RaceDetailActivity.class, races[10]);
        // live or replay without a stream address opens the plain detail
        row(list, 4).performClick();
        assertOpens(main, NorRaceDetailActivity.class, races[8]);
    }

    @Test
    public void aRaceWithoutDatesOrLiveStatusShowsNoStatusInTheCarouselOrAReusedRow() throws Exception {
        // Saved without the helper, this event has only startTime and endTime.
        AVObject undated = Backend.save("RaceEvent", "name", "待定赛", "startTime", FUTURE, "endTime", FUTURE);
        race(undated, "热门", "2026-03-01", 1, 0, null);
        race(event("夏季赛", PAST, FUTURE, FUTURE), "直播", "2026-05-02", 0, 1, "rtmp://live/1");
        // This race has no liveStatus field at all; with status 0 and isOpen true it lands in the
        // list at row 2.
        Backend.save("Race", "raceEvent", undated, "name", "待定", "startTime", "2026-05-01",
                "status", 0, "isOpen", true);

        MainActivity main = HomeFixtures.main();
        assertEquals("待定赛 · 热门", text(page((ViewPager) main.findViewById(R.id.viewpager_race), 0),
                R.id.tv_race_gallery_name));
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_race);
        assertEquals("夏季赛 · 直播 | 直播中 | 直播", line(row(list, 1)));
        // Binding position 2 into the holder that showed the live race checks that binding clears
        // the old status text and hides the badge instead of keeping them.
        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(1);
        list.getAdapter().bindViewHolder(reused, 2);
        assertEquals("待定赛 · 待定 | ", line(reused.itemView));
    }

    @Test
    public void racesAddedAfterTheListEndedShowWhenTheTabIsShownAgain() throws Exception {
        AVObject open = event("春季赛", FUTURE, FUTURE, FUTURE);
        // Eight races exactly fill the first page, so the next fetch comes back empty.
        for (int day = 1; day <= 8; day++) {
            race(open, "第" + day + "场", String.format("2026-05-%02d", day), 0, 1, "rtmp://live/" + day);
        }
        // Built here directly so the controller stays at hand for pause and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recyclerview_race);
        scrollToEnd(list);
        // header + 8 races: the empty second page ends the list
        assertEquals(9, list.getAdapter().getItemCount());

        race(open, "补赛", "2026-04-30", 0, 1, "rtmp://live/9");
        // After pausing and resuming, the ended list fetches again, and the older race 补赛, dated
        // 2026-04-30, appears after the eight as row 9.
        controller.pause().resume();
        Screens.settle();
        assertEquals("春季赛 · 补赛 | 报名中", line(row(list, 9)));
    }
}
