/*
 * Robolectric tests of the favourites screen opened from the Me tab, which lists Favorite rows of
 * type 0 (races), 1 (horses) or 2 (jockeys) under three tabs, with races shown first. Each test
 * saves Favorite rows for a newly signed-up user, opens the screen with open(), switches tabs with
 * tab() and reads rows through the list's view holders. Both open and tab idle for 1500 ms so that
 * a page has loaded before it is read, and onRefresh reloads from the first page.
 */
package com.ralnefen.racechina.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.ui.activity.JockeyDetailActivity;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceHorseDetailActivity;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.user.ui.activity.FavoriteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's favourite races, horses and jockeys (FavoriteActivity), ten a page.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    private AVUser user;
    /**
     * Set by open(); tab, row and tapRow read these fields, so open() must run first.
     */
    private FavoriteActivity favorite;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        user = Backend.signUp("13800000007", "secret7", "收藏者");
    }

    /** Opens the favourites from the Me tab and waits out the first page's minimum spinner time. */
    private void open() {
        MainActivity main = TrainerStableTest.meTab();
        RoleFixtures.tap(main, R.id.rlayout_user_favorite);
        favorite = Screens.follow(main, FavoriteActivity.class);
        Screens.idle(1500);
        list = (RecyclerView) favorite.findViewById(R.id.recyclerview_favorite);
    }

    private void tab(int id) {
        RoleFixtures.tap(favorite, id);
        Screens.idle(1500);
    }

    /**
     * A row can be read only once it is laid out, because otherwise the view holder lookup returns
     * null; tests therefore scroll before reading a far row.
     */
    private String row(int i) {
        return Screens.visibleTexts(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /**
     * Clicks the row and returns the intent it started, which carries the tapped entity as a
     * parcel.
     */
    private Intent tapRow(int i) {
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        return shadowOf(favorite).getNextStartedActivity();
    }

    /**
     * Builds the Racecourse, RaceEvent and Race chain that a race row reads; applyEndTime and
     * liveStatus are the inputs behind the race's status label.
     */
    private AVObject race(String name, String applyEndTime, int liveStatus) throws Exception {
        AVObject course = Backend.save("Racecourse", "name", "从化马场");
        AVObject event = Backend.save("RaceEvent", "name", "春季赛", "applyEndTime", applyEndTime,
                "racecourse", course);
        return Backend.save("Race", "name", name, "raceEvent", event, "liveStatus", liveStatus);
    }

    @Test
    public void followedRacesHorsesAndJockeysShowNewestFirstAndOpenTheirDetails() throws Exception {
        Backend.save("Favorite", "user", user, "type", 0, "race", race("新马赛", "2999-12-31 00:00:00", 0));
        Backend.save("Favorite", "user", user, "type", 0, "race", race("冠军赛", "2000-01-01 00:00:00", 1));
        Backend.save("Favorite", "user", user, "type", 1,
                "raceHorse", Backend.save("RaceHorse", "name", "追风", "sort", "纯血马", "age", "4"));
        Backend.save("Favorite", "user", user, "type", 2, "jockey", Backend.save("Jockey", "name", "莫雅"));
        open();

        // Only the two race favourites are on the opening tab, and the race saved last is row 0.
        assertEquals(2, list.getAdapter().getItemCount());
        // The race with liveStatus 1 whose registration ended in 2000 shows "直播中" and opens
        // RaceDetailActivity; the one with liveStatus 0 and registration open until 2999 shows
        // "报名中" and opens NorRaceDetailActivity.
        assertTrue(row(0), row(0).contains("冠军赛") && row(0).contains("直播中"));
        assertTrue(row(1), row(1).contains("新马赛") && row(1).contains("报名中"));
        Intent intent = tapRow(0);
        assertEquals(RaceDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("冠军赛", ((Race) intent.getParcelableExtra("race")).getName());
        intent = tapRow(1);
        assertEquals(NorRaceDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("新马赛", ((Race) intent.getParcelableExtra("race")).getName());

        tab(R.id.rlayout_favorite_horse);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(row(0), row(0).contains("追风"));
        intent = tapRow(0);
        assertEquals(RaceHorseDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("追风", ((RaceHorse) intent.getParcelableExtra("raceHorse")).getName());

        tab(R.id.rlayout_favorite_jockey);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(row(0), row(0).contains("莫雅"));
        intent = tapRow(0);
        assertEquals(JockeyDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("莫雅", ((Jockey) intent.getParcelableExtra("jockey")).getName());
    }

    @Test
    public void eleventhFavouriteLoadsOnScrollAndRefreshStartsOver() throws Exception {
        for (int i = 1; i <= 11; i++) {
            Backend.save("Favorite", "user", user, "type", 2, "jockey", Backend.save("Jockey", "name", "骑师" + i));
        }
        open();
        assertEquals("no race favourites: empty list", 0, list.getAdapter().getItemCount());

        tab(R.id.rlayout_favorite_jockey);
        assertTrue(row(0), row(0).contains("骑师11"));
        // Scrolling to position 10 and then 11 reaches the end of the first page of ten and loads
        // the next page, which brings the count to 11.
        list.scrollToPosition(10);
        Screens.idle(100);
        list.scrollToPosition(11);
        Screens.idle(100);
        assertEquals(11, list.getAdapter().getItemCount());
        // The "\n" keeps "骑师1" from matching "骑师10" or "骑师11"; the oldest favourite is last.
        assertTrue(row(10), row(10).contains("骑师1\n"));

        Backend.save("Favorite", "user", user, "type", 2, "jockey", Backend.save("Jockey", "name", "骑师12"));
        // After a new favourite is added, refresh starts again from the first page, so the newest
        // one (骑师12) is on top once the list is scrolled back.
        favorite.onRefresh();
        Screens.idle(1500);
        list.scrollToPosition(0);
        Screens.idle(100);
        assertTrue(row(0), row(0).contains("骑师12"));
    }

    @Test
    public void aNewFavouriteWithoutBonusShowsNoneOnTheRowThatShowedOne() throws Exception {
        Backend.save("Favorite", "user", user, "type", 1, "raceHorse", Backend.save("RaceHorse", "name", "追风", "bonus", 800));
        Backend.save("Favorite", "user", user, "type", 2, "jockey", Backend.save("Jockey", "name", "莫雅", "bonus", 900));
        open();
        // A favourite added on top is bound to the row that showed the bonus before.
        assertNoBonusOnTopAfterAdding(R.id.rlayout_favorite_horse, "800", R.id.tv_race_horse_item_bonus,
                1, "raceHorse", Backend.save("RaceHorse", "name", "新马"));
        assertNoBonusOnTopAfterAdding(R.id.rlayout_favorite_jockey, "900", R.id.tv_race_user_item_bonus,
                2, "jockey", Backend.save("Jockey", "name", "新人"));
    }

    /**
     * Opens the tab and checks the top row's bonus, then adds a favourite without a bonus and
     * refreshes. The new entity becomes row 0 and its bonus text must be empty, so the row view
     * that showed the old value has to be cleared when it is bound again.
     */
    private void assertNoBonusOnTopAfterAdding(int tabId, String bonus, int bonusId, int type, String key,
                                               AVObject added) throws Exception {
        tab(tabId);
        assertEquals(bonus, RoleFixtures.text(list.findViewHolderForAdapterPosition(0).itemView, bonusId));
        Backend.save("Favorite", "user", user, "type", type, key, added);
        favorite.onRefresh();
        Screens.idle(1500);
        assertTrue(row(0), row(0).startsWith(added.getString("name")));
        assertEquals("", RoleFixtures.text(list.findViewHolderForAdapterPosition(0).itemView, bonusId));
    }
}
