/*
 * Runs the owner's stable screen under Robolectric with one jockey already linked to the owner
 * through an OwnerStable row. In these rows type 0 marks a jockey and type 1 a trainer. The stable
 * stays one ActivityController, so a chooser's return intent is delivered to it with newIntent,
 * the way a reused screen would receive it. Tests check both the bound rows and the OwnerStable
 * rows in the store, so duplicate adds and removals are confirmed on both sides.
 */
package com.ralnefen.racechina.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.ui.activity.ChooseJockeyActivity;
import com.ralnefen.racechina.race.ui.activity.ChooseTrainerActivity;
import com.ralnefen.racechina.race.ui.activity.JockeyDetailActivity;
import com.ralnefen.racechina.user.ui.activity.OwnerStableActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.ralnefen.racechina.user.RoleFixtures.confirm;
import static com.ralnefen.racechina.user.RoleFixtures.enter;
import static com.ralnefen.racechina.Screens.row;
import static com.ralnefen.racechina.user.RoleFixtures.rowsOf;
import static com.ralnefen.racechina.user.RoleFixtures.tap;
import static com.ralnefen.racechina.user.RoleFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The owner's stable (OwnerStableActivity): the jockeys and trainers tabs, adding through the
 * jockey and trainer choosers, removing, and opening a jockey.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerStableTest {

    /**
     * The signed-up owner whose stable rows are counted through rowsOf.
     */
    private AVObject owner;
    /**
     * Kept as a controller, not just the activity, so newIntent can hand the choosers' results
     * back.
     */
    private ActivityController<OwnerStableActivity> stable;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        owner = RoleFixtures.signUpAs("owner", "Owner", "马主甲");
        // Only this jockey is linked at the start; the second jockey and the trainer exist only to
        // be found through the choosers.
        AVObject kept = Backend.save("Jockey", "name", "潘顿", "name2", "Purton", "bonus", 800);
        Backend.save("Jockey", "name", "莫雷拉", "name2", "Moreira", "bonus", 1200);
        Backend.save("Trainer", "name", "告东尼", "name2", "Cruz");
        Backend.save("OwnerStable", "owner", owner, "type", 0, "jockey", kept);
        stable = RoleFixtures.openFromMeTab(R.id.rlayout_user_owner_stable, OwnerStableActivity.class);
        list = stable.get().findViewById(R.id.recyclerview_owner_stable);
        // Lets the stable's delayed list appear before the tests read it; the same 1300 wait
        // follows each reload below.
        Screens.idle(1300);
    }

    /** Opens the chooser with the add icon, searches it, taps its first row and hands it back. */
    private void addThroughChooser(Class<? extends Activity> chooser, int searchId, int listId, String word) {
        tap(stable.get(), R.id.iv_owner_stable_add);
        Activity choose = Screens.follow(stable.get(), chooser);
        tap(choose, searchId);
        enter(word);
        // Clicking the first search result makes the chooser start OwnerStableActivity, which is
        // checked before the intent is handed back.
        row((RecyclerView) choose.findViewById(listId), 0).performClick();
        Screens.idle(0);
        Intent back = shadowOf(choose).getNextStartedActivity();
        assertEquals(OwnerStableActivity.class.getName(), back.getComponent().getClassName());
        // The result arrives as a new intent on the existing stable, so the add and its toast
        // happen in the activity the tests hold.
        stable.newIntent(back);
        Screens.idle(0);
    }

    @Test
    public void ownerAddsAJockeyOnceAndOpensIt() throws Exception {
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("潘顿", text(row(list, 0), R.id.tv_race_user_item_name));
        assertEquals("800", text(row(list, 0), R.id.tv_race_user_item_bonus));

        // Searching by the English name2 finds the jockey, and the new link is added after the
        // kept one, at position 1.
        addThroughChooser(ChooseJockeyActivity.class, R.id.iv_choose_jockey_search,
                R.id.recyclerview_choose_jockey, "Moreira");
        assertEquals("添加骑师成功", ShadowToast.getTextOfLatestToast());
        Screens.idle(1300);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("莫雷拉", text(row(list, 1), R.id.tv_race_user_item_name));
        assertEquals(2, rowsOf("OwnerStable", "owner", owner).size());

        // A Chinese name prefix finds the same jockey again; the add is refused with a toast and
        // no second OwnerStable row is saved.
        addThroughChooser(ChooseJockeyActivity.class, R.id.iv_choose_jockey_search,
                R.id.recyclerview_choose_jockey, "莫雷");
        assertEquals("该骑师已添加", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rowsOf("OwnerStable", "owner", owner).size());

        row(list, 1).performClick();
        Intent detail = shadowOf(stable.get()).getNextStartedActivity();
        assertEquals(JockeyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the jockey as a parcelable carrying its name and bonus.
        Jockey jockey = detail.getParcelableExtra("jockey");
        assertEquals("莫雷拉", jockey.getName());
        assertEquals(1200, jockey.getBonus());
    }

    @Test
    public void ownerAddsATrainerOnceAndRemovesIt() throws Exception {
        tap(stable.get(), R.id.rlayout_owner_stable_trainer);
        Screens.idle(1300);
        // The owner has no trainers yet, so switching tabs shows an empty list.
        assertEquals(0, list.getAdapter().getItemCount());

        addThroughChooser(ChooseTrainerActivity.class, R.id.iv_choose_trainer_search,
                R.id.recyclerview_choose_trainer, "告");
        assertEquals("添加练马师成功", ShadowToast.getTextOfLatestToast());
        Screens.idle(1300);
        assertEquals(1, list.getAdapter().getItemCount());
        View trainerRow = row(list, 0);
        assertEquals("告东尼", text(trainerRow, R.id.tv_race_user_item_name));
        // Trainer rows hide the bonus field.
        assertFalse(trainerRow.findViewById(R.id.tv_race_user_item_bonus).isShown());

        addThroughChooser(ChooseTrainerActivity.class, R.id.iv_choose_trainer_search,
                R.id.recyclerview_choose_trainer, "Cruz");
        assertEquals("该练马师已添加", ShadowToast.getTextOfLatestToast());
        // Two rows: the kept jockey and the one trainer, with the refused duplicate not saved.
        assertEquals(2, rowsOf("OwnerStable", "owner", owner).size());

        // A long click asks for confirmation before removing; only the trainer's OwnerStable row
        // is deleted.
        row(list, 0).performLongClick();
        confirm("确定要删除该条记录？");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        Screens.idle(1300);
        assertEquals(0, list.getAdapter().getItemCount());
        // The jockey stays in the stable.
        assertEquals(1, rowsOf("OwnerStable", "owner", owner).size());
        assertEquals(0, rowsOf("OwnerStable", "owner", owner).get(0).getInt("type"));
    }

    @Test
    public void aJockeyWithoutBonusShowsNoneOnTheRowOfTheOneRemoved() throws Exception {
        Backend.save("OwnerStable", "owner", owner, "type", 0, "jockey", Backend.save("Jockey", "name", "新人"));
        // onRefresh reloads the list so the jockey saved after opening appears; the kept jockey
        // with 800 is still row 0.
        stable.get().onRefresh();
        Screens.idle(1300);
        assertEquals("800", text(row(list, 0), R.id.tv_race_user_item_bonus));

        row(list, 0).performLongClick();
        confirm("确定要删除该条记录？");
        Screens.idle(1300);
        assertEquals("新人", text(row(list, 0), R.id.tv_race_user_item_name));
        // Removing the kept jockey rebinds row 0 to the jockey without a bonus, so its bonus text
        // must be emptied rather than left at 800.
        assertEquals("", text(row(list, 0), R.id.tv_race_user_item_bonus));
    }

    @Test
    public void theTrainersOfATabLeftWhileLoadingDoNotShowUnderJockeys() throws Exception {
        Backend.save("OwnerStable", "owner", owner, "type", 1, "trainer",
                new AVQuery<AVObject>("Trainer").getFirst());
        tap(stable.get(), R.id.rlayout_owner_stable_trainer);
        // 500 ms is short of the 1300 waited elsewhere, so the trainers' load is still pending
        // when the tab changes back.
        Screens.idle(500);
        // Back to the jockeys before the trainers' delayed list is shown.
        tap(stable.get(), R.id.rlayout_owner_stable_jockey);
        // Forty 50 ms steps cover 2000 ms, well past when the trainers' delayed result would land;
        // row 0 must show the kept jockey throughout.
        for (int i = 0; i < 40; i++) {
            Screens.idle(50);
            assertEquals("潘顿", text(row(list, 0), R.id.tv_race_user_item_name));
        }
    }
}
