/*
 * Opens the public jockey and horse rankings and an owner's page under Robolectric, filled from
 * rows saved to Backend. It then follows taps from a row into the jockey, owner and horse detail
 * screens. open() starts a ranking the way the news tab does and idles past its delayed first
 * load. layOut and row from Screens lay a RecyclerView out and fetch its child views so their
 * texts can be read. Each test saves its own rows after setUp resets the Backend, and tearDown
 * drains the main looper so taps work again in the next test.
 */
package com.ralnefen.racechina.race;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.race.ui.activity.JockeyDetailActivity;
import com.ralnefen.racechina.race.ui.activity.OwnerDetailActivity;
import com.ralnefen.racechina.race.ui.activity.PublicJockeyActivity;
import com.ralnefen.racechina.race.ui.activity.PublicRaceHorseActivity;
import com.ralnefen.racechina.race.ui.activity.RaceHorseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ralnefen.racechina.Screens.layOut;
import static com.ralnefen.racechina.Screens.row;
import static com.ralnefen.racechina.race.ApplyFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /** Runs what the last tap posted (ButterKnife enables taps again), so later tests can tap. */
    @After
    public void tearDown() {
        Screens.idle(0);
    }

    /** Opens a ranking as the news tab does and waits out its first-page delay. */
    private static <T extends Activity> T open(Class<T> ranking) {
        // setup() takes the activity through create, start and resume. The 1300 ms idle afterwards
        // lets its first page arrive.
        T activity = Robolectric.buildActivity(ranking,
                new Intent(RuntimeEnvironment.getApplication(), ranking)).setup().get();
        Screens.idle(1300);
        return activity;
    }

    private static View screen(Activity activity) {
        // The content frame serves as the root view for reading texts, since the text helper takes
        // a view, not an activity.
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void jockeysByBonusInPagesOf20AndAJockeyShowsHisUsersHorses() throws Exception {
        AVObject star = null;
        // Jockey i gets a bonus of i * 100 and a race count of i, so ranking by bonus puts jockey
        // 22 first. The loop leaves star holding jockey 22, the one whose user owns the horses.
        for (int i = 1; i <= 22; i++) {
            star = Backend.save("Jockey", "name", "骑师" + i, "bonus", i * 100, "level", "A级",
                    "raceNumber", i, "lastRaceDate", "2024-04-0" + (i % 9 + 1));
        }
        AVUser rider = Backend.signUp("13800000004", "secret4", "骑手用户");
        // Links the jockey to a user account. The jockey detail then lists that user's two horses
        // and not the horse saved for another user.
        Backend.save("UserRelation", "jockey", star, "user", rider);
        Backend.save("RaceHorse", "user", rider, "name", "青骓", "sort", "国产马", "age", "5");
        Backend.save("RaceHorse", "user", rider, "name", "乌骓", "sort", "纯血马", "age", "3");
        Backend.save("RaceHorse", "user", Backend.save("_User", "nickname", "别人"), "name", "别人的马");

        PublicJockeyActivity ranking = open(PublicJockeyActivity.class);
        RecyclerView list = (RecyclerView) ranking.findViewById(R.id.recyclerview_public_jockey);
        // The first page holds 20 jockeys. The count of 21 is those 20 plus one more adapter item,
        // shown while the last page is not yet loaded.
        assertEquals(21, layOut(list).getAdapter().getItemCount());
        assertEquals("骑师22", text(row(list, 0), R.id.tv_race_user_item_name));
        assertEquals("2200", text(row(list, 0), R.id.tv_race_user_item_bonus));
        // With bonus descending, index 19 holds jockey 22 - 19 = 3.
        assertEquals("骑师3", text(row(list, 19), R.id.tv_race_user_item_name));

        // Running posted work, laying the list out again and running what that posted lets the
        // list load its next page, which holds the two remaining jockeys.
        Screens.idle(0);
        layOut(list);
        Screens.idle(0);
        // All 22 jockeys are now shown and the extra item is gone, so index 21 is jockey 1, the
        // lowest bonus.
        assertEquals(22, layOut(list).getAdapter().getItemCount());
        assertEquals("骑师1", text(row(list, 21), R.id.tv_race_user_item_name));

        // A refresh reloads from the first page, so the list is back to 21 items and the spinner
        // must have stopped.
        ranking.onRefresh();
        Screens.idle(1300);
        assertEquals(21, layOut(list).getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) ranking.findViewById(R.id.swipeRefreshLayout_public_jockey)).isRefreshing());

        row(list, 0).performClick();
        JockeyDetailActivity detail = Screens.follow(ranking, JockeyDetailActivity.class);
        assertEquals("骑师22", text(screen(detail), R.id.tv_jockey_detail_name));
        assertEquals("A级", text(screen(detail), R.id.tv_jockey_detail_level));
        // Jockey 22 has a race count of 22 and a bonus of 2200.
        assertEquals("22", text(screen(detail), R.id.tv_jockey_detail_race_number));
        assertEquals("2200", text(screen(detail), R.id.tv_jockey_detail_bonus));
        RecyclerView horses = (RecyclerView) detail.findViewById(R.id.recyclerview_jockey_detail);
        // There are three items: one leading item above the user's two horses, which therefore sit
        // at indexes 1 and 2.
        assertEquals(3, layOut(horses).getAdapter().getItemCount());
        assertEquals("青骓", text(row(horses, 1), R.id.tv_jockey_detail_item_name));
        assertEquals("乌骓", text(row(horses, 2), R.id.tv_jockey_detail_item_name));

        row(horses, 2).performClick();
        RaceHorseDetailActivity horse = Screens.follow(detail, RaceHorseDetailActivity.class);
        assertEquals("乌骓", text(screen(horse), R.id.tv_race_horse_detail_name));
        assertEquals("纯血马", text(screen(horse), R.id.tv_race_horse_detail_sort));
    }

    @Test
    public void horsesByBonusOpenTheirDetail() throws Exception {
        // Only the second horse has a race count; the detail checks read it back.
        Backend.save("RaceHorse", "name", "小黑", "sort", "国产马", "age", "4", "bonus", 50);
        Backend.save("RaceHorse", "name", "大白", "sort", "纯血马", "age", "6", "bonus", 900, "raceNumber", 7);
        PublicRaceHorseActivity ranking = open(PublicRaceHorseActivity.class);
        RecyclerView list = (RecyclerView) ranking.findViewById(R.id.recyclerview_public_race_horse);
        assertEquals(2, layOut(list).getAdapter().getItemCount());
        // Ranked by bonus, 900 comes before 50.
        assertEquals("大白", text(row(list, 0), R.id.tv_race_horse_item_name));
        // The description joins the sort and the age with two spaces.
        assertEquals("纯血马  6", text(row(list, 0), R.id.tv_race_horse_item_desc));
        assertEquals("小黑", text(row(list, 1), R.id.tv_race_horse_item_name));

        row(list, 0).performClick();
        RaceHorseDetailActivity horse = Screens.follow(ranking, RaceHorseDetailActivity.class);
        assertEquals("大白", text(screen(horse), R.id.tv_race_horse_detail_name));
        assertEquals("6", text(screen(horse), R.id.tv_race_horse_detail_age));
        assertEquals("7", text(screen(horse), R.id.tv_race_horse_detail_race_number));
        assertEquals("900", text(screen(horse), R.id.tv_race_horse_detail_bonus));
    }

    @Test
    public void aHorseWithoutBonusShowsNoneInARowScrolledBackIntoUse() throws Exception {
        for (int i = 0; i < 5; i++) {
            // Bonuses run 400, 300, 200, 100 and 0, so the last row, horse 4, has a bonus of 0.
            Backend.save("RaceHorse", "name", "马" + i, "bonus", 400 - i * 100);
        }
        PublicRaceHorseActivity ranking = open(PublicRaceHorseActivity.class);
        // The row is reached by scrolling, so its view can be one reused from a row that showed a
        // bonus. An empty text then shows that a bonus of 0 clears the field rather than leaving
        // the old value.
        View last = ApplyFixtures.scrollTo(
                (RecyclerView) ranking.findViewById(R.id.recyclerview_public_race_horse), 4);
        assertEquals("马4", text(last, R.id.tv_race_horse_item_name));
        assertEquals("", text(last, R.id.tv_race_horse_item_bonus));
    }

    @Test
    public void anOwnerShowsHisHorses() throws Exception {
        AVUser owner = Backend.signUp("13800000005", "secret5", "马主丙");
        Backend.save("RaceHorse", "user", owner, "name", "赤骥", "sort", "国产马", "age", "4");
        Backend.save("RaceHorse", "name", "别人的马");
        // The owner page reads the user's object id, nickname and icon from the extras; here the
        // icon is null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OwnerDetailActivity.class)
                .putExtra("userId", owner.getObjectId()).putExtra("nickname", "马主丙").putExtra("icon", (String) null);
        OwnerDetailActivity detail = Robolectric.buildActivity(OwnerDetailActivity.class, intent).setup().get();
        Screens.idle(0);
        assertEquals("马主丙", text(screen(detail), R.id.tv_owner_detail_name));
        RecyclerView horses = (RecyclerView) detail.findViewById(R.id.recyclerview_owner_detail);
        // There is one leading item plus the owner's single horse; the horse saved without a user
        // is not listed.
        assertEquals(2, layOut(horses).getAdapter().getItemCount());
        assertEquals("赤骥", text(row(horses, 1), R.id.tv_owner_detail_item_name));
        row(horses, 1).performClick();
        RaceHorseDetailActivity horse = Screens.follow(detail, RaceHorseDetailActivity.class);
        assertEquals("赤骥", text(screen(horse), R.id.tv_race_horse_detail_name));
    }

    @Test
    public void anEmptyRankingStopsTheSpinnerWithNoRows() {
        // No rows were saved, so the first load returns nothing.
        PublicJockeyActivity ranking = open(PublicJockeyActivity.class);
        assertEquals(0, layOut((RecyclerView) ranking.findViewById(R.id.recyclerview_public_jockey))
                .getAdapter().getItemCount());
        // Even with nothing loaded, the refresh spinner must be stopped.
        assertFalse(((SwipeRefreshLayout) ranking.findViewById(R.id.swipeRefreshLayout_public_jockey)).isRefreshing());
    }
}
