/*
 * Exercises the horse list and the add-or-edit horse screen under Robolectric, with the Backend
 * store holding horses and register entries. RaceHorseActivity lists the signed-in user's horses
 * and opens RaceHorseAddActivity to add or edit one. That screen checks each field in turn and
 * needs a BaseInfo register entry, picked through ChooseBaseInfoActivity, for the thoroughbred
 * sort. On submit it saves and hands a new intent back to the list. Screens that receive results
 * are kept as ActivityControllers so newIntent can deliver them, and each list is read after a
 * 1300 ms idle.
 */
package com.ralnefen.racechina.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.user.ui.activity.ChooseBaseInfoActivity;
import com.ralnefen.racechina.user.ui.activity.RaceHorseActivity;
import com.ralnefen.racechina.user.ui.activity.RaceHorseAddActivity;
import com.ralnefen.racechina.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ralnefen.racechina.Screens.row;
import static com.ralnefen.racechina.user.ProfileFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RaceHorseTest {

    /**
     * Reassigned in the first test when a second owner signs up.
     */
    private AVUser user;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        // Every test acts as this signed-up owner unless it signs up another.
        user = Backend.signUp("13800000005", "secret5", "马主");
    }

    @Test
    public void myHorsesAreListedNewestFirst() throws Exception {
        // A horse saved by another user first shows that only the signed-in user's horses are
        // listed.
        AVUser other = Backend.signUp("13800000006", "secret6", "别人");
        Backend.save("RaceHorse", "user", other, "name", "别家的马", "sort", "走马", "age", "2");
        AVUser.logOut();
        // Logging out and signing up again makes the new owner the current user and the field's
        // value for the queries that follow.
        user = Backend.signUp("13800000007", "secret7", "马主");
        Backend.save("RaceHorse", "user", user, "name", "追风", "sort", "走马", "age", "3",
                "icon", Backend.image("a.png"), "bonus", 800);
        Backend.save("RaceHorse", "user", user, "name", "闪电", "sort", "乌审马", "age", "5");

        RaceHorseActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview_race_horse);
        // Two rows, with the other user's horse left out and the later-saved horse at row 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("闪电", ((TextView) row(list, 0).findViewById(R.id.tv_race_horse_item_name)).getText().toString());
        // The description joins sort and age with two spaces.
        assertEquals("乌审马  5", ((TextView) row(list, 0).findViewById(R.id.tv_race_horse_item_desc)).getText().toString());
        View first = row(list, 1);
        assertEquals("追风", ((TextView) first.findViewById(R.id.tv_race_horse_item_name)).getText().toString());
        assertEquals("800", ((TextView) first.findViewById(R.id.tv_race_horse_item_bonus)).getText().toString());
        assertFalse(screen.findViewById(R.id.llayout_race_horse_tip).isShown());
        // The screen stores the count of listed horses in shared preferences under this key.
        assertEquals(2, SPUtil.getIntValue(RuntimeEnvironment.getApplication(), "SER_RACE_HORSE_NUMBER", 0));
    }

    @Test
    public void aThoroughbredIsAddedWithIconAndItsRegisterEntry() throws Exception {
        Backend.save("BaseInfo", "nameChi", "的卢", "nameEng", "Dilu", "lifeNumber", "L-1");
        AVObject redHare = Backend.save("BaseInfo", "nameChi", "赤兔", "nameEng", "Red Hare", "lifeNumber", "L-2");
        ActivityController<RaceHorseActivity> horses = Robolectric.buildActivity(RaceHorseActivity.class).setup();
        Screens.idle(1300);
        // With no horses the tip is shown.
        assertTrue(horses.get().findViewById(R.id.llayout_race_horse_tip).isShown());

        tap(horses.get(), R.id.iv_race_horse_add);
        // The add screen is built from the intent the list started, so it runs as if opened from
        // there.
        ActivityController<RaceHorseAddActivity> add = Robolectric.buildActivity(RaceHorseAddActivity.class,
                shadowOf(horses.get()).getNextStartedActivity()).setup();
        RaceHorseAddActivity screen = add.get();
        tap(screen, R.id.iv_race_horse_add);
        // The icon tap shows a confirm dialog, whose confirm button leads to the pick answered
        // with ACTION_PICK.
        confirm();
        answerPick(screen, Intent.ACTION_PICK, "horse.jpg");
        type(screen, R.id.rlayout_race_horse_add_name, "赤兔马");
        choose(screen, R.id.rlayout_race_horse_add_sort, 0);      // 纯血马
        // Choosing the first sort makes the register entry row appear.
        assertTrue(screen.findViewById(R.id.rlayout_race_horse_add_tho).isShown());
        type(screen, R.id.rlayout_race_horse_add_age, "4");

        // The register entry is found by name and comes back to the (singleTask) add screen.
        tap(screen, R.id.rlayout_race_horse_add_tho);
        ChooseBaseInfoActivity chooser = Screens.follow(screen, ChooseBaseInfoActivity.class);
        // The search icon opens the same input dialog as a row; "Hare" matches only the entry
        // whose English name contains it.
        type(chooser, R.id.iv_choose_baseinfo_search, "Hare");
        Screens.idle(0);
        RecyclerView found = chooser.findViewById(R.id.recyclerview_choose_baseinfo);
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, 0).performClick();
        // Clicking the match finishes the chooser, and the intent it starts is handed to the add
        // screen with newIntent.
        assertTrue(chooser.isFinishing());
        add.newIntent(shadowOf(chooser).getNextStartedActivity());
        // The picked entry shows as its Chinese name, a slash, then its English name.
        assertEquals("赤兔/Red Hare", text(screen, R.id.tv_race_horse_add_tho));

        tap(screen, R.id.tv_race_horse_add_submit);
        Screens.idle(0);
        assertTrue(screen.isFinishing());
        // Submitting finishes the add screen and starts the list again; the intent goes to the
        // existing list controller, which then reloads.
        horses.newIntent(shadowOf(screen).getNextStartedActivity());
        Screens.idle(1300);
        RecyclerView list = horses.get().findViewById(R.id.recyclerview_race_horse);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("纯血马  4", ((TextView) row(list, 0).findViewById(R.id.tv_race_horse_item_desc)).getText().toString());

        AVObject saved = new AVQuery<AVObject>("RaceHorse").whereEqualTo("user", user).getFirst();
        assertEquals("赤兔马", saved.getString("name"));
        // The saved horse is flagged as thoroughbred, points to the picked register entry and
        // holds the uploaded icon.
        assertTrue(saved.getBoolean("isThoroughbred"));
        assertEquals(redHare.getObjectId(), saved.getAVObject("baseInfo").getObjectId());
        assertNotNull(saved.getAVFile("icon"));
    }

    @Test
    public void addChecksEachFieldInTurnAndTheRegisterSearchCanFindNothing() throws Exception {
        RaceHorseAddActivity screen = Robolectric.buildActivity(RaceHorseAddActivity.class).setup().get();
        // Each submit stops at the first empty field with its own toast, in the order name, sort,
        // age, then the register entry for the thoroughbred sort.
        tap(screen, R.id.tv_race_horse_add_submit);
        assertEquals("请填写赛马昵称", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.rlayout_race_horse_add_name, "白龙");
        tap(screen, R.id.tv_race_horse_add_submit);
        assertEquals("请填写赛马品种", ShadowToast.getTextOfLatestToast());
        choose(screen, R.id.rlayout_race_horse_add_sort, 0);      // 纯血马
        tap(screen, R.id.tv_race_horse_add_submit);
        assertEquals("请填写赛马年龄", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.rlayout_race_horse_add_age, "6");
        tap(screen, R.id.tv_race_horse_add_submit);
        assertEquals("请进行纯血马验证", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Nothing is saved while a check fails.
        assertEquals(0, new AVQuery<AVObject>("RaceHorse").find().size());

        tap(screen, R.id.rlayout_race_horse_add_tho);
        ChooseBaseInfoActivity chooser = Screens.follow(screen, ChooseBaseInfoActivity.class);
        type(chooser, R.id.iv_choose_baseinfo_search, "白龙");
        // A search with no match shows a toast and the chooser's tip.
        assertEquals("未搜索到信息", ShadowToast.getTextOfLatestToast());
        assertTrue(chooser.findViewById(R.id.llayout_choose_baseinfo_tip).isShown());

        // Other sorts need no register entry.
        choose(screen, R.id.rlayout_race_horse_add_sort, 1);      // 走马
        tap(screen, R.id.tv_race_horse_add_submit);
        Screens.idle(0);
        assertTrue(screen.isFinishing());
        assertEquals("走马", new AVQuery<AVObject>("RaceHorse").getFirst().getString("sort"));
    }

    @Test
    public void anIconGoneBeforeSubmitClosesTheDialogWithItsError() throws Exception {
        RaceHorseAddActivity screen = Robolectric.buildActivity(RaceHorseAddActivity.class).setup().get();
        tap(screen, R.id.iv_race_horse_add);
        confirm();
        java.io.File icon = answerPick(screen, Intent.ACTION_PICK, "gone.jpg");
        // With the picked file deleted, the submit must fail: the toast carries the file's
        // absolute path, the latest dialog is closed and nothing is saved.
        assertTrue(icon.delete());
        type(screen, R.id.rlayout_race_horse_add_name, "白龙");
        choose(screen, R.id.rlayout_race_horse_add_sort, 2);      // 乌审马
        type(screen, R.id.rlayout_race_horse_add_age, "6");
        tap(screen, R.id.tv_race_horse_add_submit);
        Screens.idle(0);
        assertEquals(icon.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertEquals(0, new AVQuery<AVObject>("RaceHorse").find().size());
    }

    @Test
    public void aHorseIsEditedFromItsRow() throws Exception {
        AVObject horse = Backend.save("RaceHorse", "user", user, "name", "追风", "sort", "走马", "age", "3",
                "icon", Backend.image("a.png"));
        ActivityController<RaceHorseActivity> horses = Robolectric.buildActivity(RaceHorseActivity.class).setup();
        Screens.idle(1300);
        row((RecyclerView) horses.get().findViewById(R.id.recyclerview_race_horse), 0).performClick();
        RaceHorseAddActivity screen = Screens.follow(horses.get(), RaceHorseAddActivity.class);
        // The add screen opened from a row is prefilled with that horse's name and sort.
        assertEquals("追风", text(screen, R.id.tv_race_horse_add_name));
        assertEquals("走马", text(screen, R.id.tv_race_horse_add_sort));
        type(screen, R.id.rlayout_race_horse_add_age, "5");
        tap(screen, R.id.tv_race_horse_add_submit);
        Screens.idle(0);
        assertTrue(screen.isFinishing());

        List<AVObject> saved = new AVQuery<AVObject>("RaceHorse").find();
        assertEquals(1, saved.size());
        // One row with the same objectId shows that the edit updated the horse instead of saving a
        // new one; the icon URL is unchanged because no new icon was picked.
        assertEquals(horse.getObjectId(), saved.get(0).getObjectId());
        assertEquals("5", saved.get(0).getString("age"));
        assertEquals(horse.getAVFile("icon").getUrl(), saved.get(0).getAVFile("icon").getUrl());
        horses.newIntent(shadowOf(screen).getNextStartedActivity());
        Screens.idle(1300);
        assertEquals("走马  5", ((TextView) row((RecyclerView) horses.get().findViewById(R.id.recyclerview_race_horse), 0)
                .findViewById(R.id.tv_race_horse_item_desc)).getText().toString());
    }

    @Test
    public void aHorseIsDeletedOnlyAfterTheConfirmDialog() throws Exception {
        Backend.save("RaceHorse", "user", user, "name", "追风", "sort", "走马", "age", "3");
        Backend.save("RaceHorse", "user", user, "name", "闪电", "sort", "走马", "age", "4");
        RaceHorseActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview_race_horse);

        // performLongClick returns true only when the long click is handled.
        assertTrue(row(list, 0).performLongClick());
        Screens.idle(0);
        assertEquals("确定删除该赛马数据？", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_dialog_content)).getText().toString());
        // Cancel leaves both horses saved.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));
        assertEquals(2, new AVQuery<AVObject>("RaceHorse").find().size());

        assertTrue(row(list, 0).performLongClick());
        Screens.idle(0);
        // Confirming removes row 0, the newer horse, leaving the first-saved one.
        confirm();
        Screens.idle(0);
        assertEquals(1, list.getAdapter().getItemCount());
        List<AVObject> left = new AVQuery<AVObject>("RaceHorse").find();
        assertEquals(1, left.size());
        assertEquals("追风", left.get(0).getString("name"));
    }

    @Test
    public void aHorseWithoutBonusShowsNoneWhenScrolledIntoARowThatShowedOne() throws Exception {
        for (int i = 0; i < 8; i++) {
            // Horses 0 to 3 have bonus 0, and horses 4 to 7 have a bonus of 100 times their
            // number, e.g. 马5 with 500.
            Backend.save("RaceHorse", "user", user, "name", "马" + i, "bonus", i < 4 ? 0 : 100 * i);
        }
        RecyclerView list = open().findViewById(R.id.recyclerview_race_horse);
        // A window one row high: scrolling down binds the last horses to rows that showed others.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 150);
        // The scroll runs after each check, so every visible row is checked at each of eight
        // positions.
        for (int i = 0; i < 8; i++, list.scrollBy(0, 150)) {
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                String name = ((TextView) row.findViewById(R.id.tv_race_horse_item_name)).getText().toString();
                String bonus = ((TextView) row.findViewById(R.id.tv_race_horse_item_bonus)).getText().toString();
                // The character after the first one is the horse's number: 马3 gives 3 and should
                // show an empty bonus, while 马6 should show 600.
                int n = name.charAt(1) - '0';
                // The name serves as the failure message.
                assertEquals(name, n < 4 ? "" : "" + 100 * n, bonus);
            }
        }
    }

    private static RaceHorseActivity open() {
        // Builds the list through create, start and resume, then waits out its delayed load.
        RaceHorseActivity screen = Robolectric.buildActivity(RaceHorseActivity.class).setup().get();
        Screens.idle(1300);
        return screen;
    }
}
