/*
 * Exercises the trainer's stable screen: a title image through the pick and crop intents, and a
 * racecourse, jockey and horse through chooser screens. Each test ends by saving, reopening or
 * checking the screen. Each chooser returns by starting the stable screen again, and choose hands
 * that intent to the same controller, so the stable field always points at the live screen. Other
 * tests check that save names the first missing part in turn and that repeated picks are refused.
 * Others check that a pick arriving before the stable loads is kept, and that a second, empty
 * search clears the first search's rows. The static helpers are shared with TrainerInfoTest.
 */
package com.ralnefen.racechina.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.ui.activity.ChooseJockeyActivity;
import com.ralnefen.racechina.user.ui.activity.ChooseBaseInfoActivity;
import com.ralnefen.racechina.user.ui.activity.ChooseHorseActivity;
import com.ralnefen.racechina.user.ui.activity.ChooseRaceCourseActivity;
import com.ralnefen.racechina.user.ui.activity.TrainerStableActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ralnefen.racechina.user.RoleFixtures.enter;
import static com.ralnefen.racechina.user.RoleFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trainer's stable (TrainerStableActivity) with its racecourse, jockey and horse choosers.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainerStableTest {

    private AVObject trainer;
    /**
     * Set by openStable or directly by a test. choose, chooseImage and shown read it, so it must
     * be set before they run.
     */
    private ActivityController<TrainerStableActivity> stable;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        trainer = signUpTrainer();
        // One racecourse, jockey and horse each, so every chooser search below finds exactly one
        // row to tap.
        Backend.save("Racecourse", "name", "沙田马场");
        Backend.save("Jockey", "name", "潘顿", "name2", "Purton");
        Backend.save("BaseInfo", "nameChi", "金枪六十", "nameEng", "Gold Gun");
    }

    /** Signs up a user whose UserRelation row, as the staff write it, gives the trainer role. */
    static AVObject signUpTrainer() throws Exception {
        // Fixed phone number and password, so a test signs up this trainer only once.
        AVUser user = Backend.signUp("13800000009", "secret9", "练马师甲");
        AVObject trainer = Backend.save("Trainer", "name", "练马师甲");
        Backend.save("UserRelation", "user", user, "trainer", trainer);
        return trainer;
    }

    /** Opens the main screen on the Me tab. */
    static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        main.findViewById(R.id.radiobtn_main_user).performClick();
        Screens.settle();
        // Drops what the main screen started while setting up, so the next started activity is the
        // one a Me tab row launches.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps row i of a list after a layout pass. */
    static void tapRow(RecyclerView list, int i) {
        // Forces a layout pass at 1080 by 1920 so that row i has a view holder to click; a row
        // that does not fit in that height has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        Screens.idle(0);
    }

    private TrainerStableActivity openStable(MainActivity main) {
        tap(main, R.id.rlayout_user_trainer_stable);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainerStableActivity.class.getName(), intent.getComponent().getClassName());
        // Replaces stable, so later helpers act on this newest instance; reopening builds a new
        // one.
        stable = Robolectric.buildActivity(TrainerStableActivity.class, intent).setup();
        Screens.idle(0);
        return stable.get();
    }

    /** Searches a chooser opened from the stable, taps its first row and hands the pick back. */
    private void choose(int addId, Class<? extends Activity> chooser, int searchId, String word, int listId) {
        TrainerStableActivity activity = stable.get();
        tap(activity, addId);
        // The tapped add control must open the given chooser screen.
        Activity choose = Screens.follow(activity, chooser);
        tap(choose, searchId);
        enter(word);
        tapRow((RecyclerView) choose.findViewById(listId), 0);
        Intent back = shadowOf(choose).getNextStartedActivity();
        assertEquals(TrainerStableActivity.class.getName(), back.getComponent().getClassName());
        // Hands the chooser's return intent to the existing stable screen, which is how the pick
        // reaches it.
        stable.newIntent(back);
        Screens.idle(0);
    }

    private void chooseImage() {
        TrainerStableActivity activity = stable.get();
        tap(activity, R.id.llayout_trainer_stable_add);
        // The crop request is only started after the gallery pick is answered, so the two results
        // must come in this order.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(9, 5, Bitmap.Config.ARGB_8888)));
    }

    private void chooseCourse() {
        choose(R.id.tv_trainer_stable_racecourse, ChooseRaceCourseActivity.class,
                R.id.iv_choose_racecourse_search, "沙田", R.id.recyclerview_choose_racecourse);
    }

    private void chooseJockey() {
        choose(R.id.iv_trainer_stable_add_jockey, ChooseJockeyActivity.class,
                R.id.iv_choose_jockey_search, "潘", R.id.recyclerview_choose_jockey);
    }

    private void chooseHorse() {
        choose(R.id.iv_trainer_stable_add_horse, ChooseBaseInfoActivity.class,
                R.id.iv_choose_baseinfo_search, "Gold", R.id.recyclerview_choose_baseinfo);
    }

    private String shown() {
        return Screens.visibleTexts(stable.get().getWindow().getDecorView());
    }

    @Test
    public void newTrainerSetsUpStableSavesItAndSeesItAgain() throws Exception {
        MainActivity main = meTab();
        TrainerStableActivity activity = openStable(main);
        // The initial load has answered and closed its dialog by the time openStable returns.
        assertFalse("loading dialog left open", ShadowDialog.getLatestDialog().isShowing());

        chooseImage();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlayout_trainer_stable_img).getVisibility());
        chooseCourse();
        chooseJockey();
        chooseHorse();
        String texts = shown();
        // The horse is shown as its Chinese and English names joined by a slash.
        assertTrue(texts, texts.contains("沙田马场") && texts.contains("潘顿") && texts.contains("金枪六十/Gold Gun"));

        tap(activity, R.id.iv_trainer_stable_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save closes the stable screen.
        assertTrue(activity.isFinishing());

        AVQuery<AVObject> query = new AVQuery<>("StableManage");
        query.whereEqualTo("trainer", trainer);
        // include returns the course and jockey rows with their fields, so their names can be
        // read. horses is not included, so only its size is checked.
        query.include("course");
        query.include("jockeys");
        AVObject saved = query.getFirst();
        assertEquals("沙田马场", saved.getAVObject("course").getString("name"));
        List<AVObject> jockeys = saved.getList("jockeys");
        assertEquals("潘顿", jockeys.get(0).getString("name"));
        assertEquals(1, saved.getList("horses").size());
        assertNotNull(saved.getAVFile("titleImage"));

        openStable(main);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        texts = shown();
        assertTrue(texts, texts.contains("沙田马场") && texts.contains("潘顿") && texts.contains("金枪六十"));
        // Once a stable has a stored image, the add-image area stays hidden on reopening.
        assertEquals(View.GONE, stable.get().findViewById(R.id.llayout_trainer_stable_add).getVisibility());
    }

    @Test
    public void saveChecksEachPartInTurnAndRefusesRepeats() {
        openStable(meTab());
        // Each round taps save, expects the message for the first missing part, then fills that
        // part. The last round fills the horse, leaving a complete stable.
        String[] missing = {"请先设置图片", "请选择马场", "请选择骑师", "请选择马匹"};
        for (int step = 0; step < missing.length; step++) {
            tap(stable.get(), R.id.iv_trainer_stable_save);
            assertEquals(missing[step], ShadowToast.getTextOfLatestToast());
            // A refused save must leave the screen open.
            assertFalse(stable.get().isFinishing());
            switch (step) {
                case 0: chooseImage(); break;
                case 1: chooseCourse(); break;
                case 2: chooseJockey(); break;
                default: chooseHorse(); break;
            }
        }

        // Picking the same jockey or horse again is refused with a toast, and each list keeps one
        // row.
        chooseJockey();
        assertEquals("该骑师已添加", ShadowToast.getTextOfLatestToast());
        chooseHorse();
        assertEquals("该马匹已添加", ShadowToast.getTextOfLatestToast());
        RecyclerView jockeys = (RecyclerView) stable.get().findViewById(R.id.recyclerview_trainer_stable_jockey);
        RecyclerView horses = (RecyclerView) stable.get().findViewById(R.id.recyclerview_trainer_stable_horse);
        assertEquals(1, jockeys.getAdapter().getItemCount());
        assertEquals(1, horses.getAdapter().getItemCount());
    }

    @Test
    public void aJockeyPickedWhileTheStableStillLoadsIsListed() {
        // Builds the screen without idling, so the stable query has not answered when the pick
        // arrives.
        stable = Robolectric.buildActivity(TrainerStableActivity.class).create().start().resume();
        // The user leaves the loading dialog and picks a jockey before the stable has answered.
        Jockey jockey = new Jockey();
        jockey.setObjectId("j1");
        jockey.setName("潘顿");
        // These extras mirror a chooser's return intent: type tells which pick it is, and jockey
        // carries the picked object.
        stable.newIntent(new Intent().putExtra("type", TrainerStableActivity.CHOOSE_JOCKEY).putExtra("jockey", jockey));
        RecyclerView jockeys = (RecyclerView) stable.get().findViewById(R.id.recyclerview_trainer_stable_jockey);
        assertEquals(1, jockeys.getAdapter().getItemCount());
    }

    @Test
    public void aSecondSearchThatFindsNothingLeavesNoRowOfTheFirst() throws Exception {
        // Gives the horse chooser a row to find; the racecourse row comes from setUp.
        Backend.save("RaceHorse", "name", "追风");
        searchTwice(Robolectric.buildActivity(ChooseRaceCourseActivity.class).setup().get(),
                R.id.iv_choose_racecourse_search, R.id.recyclerview_choose_racecourse, "沙田");
        searchTwice(Robolectric.buildActivity(ChooseHorseActivity.class).setup().get(),
                R.id.iv_choose_horse_search, R.id.recyclerview_choose_horse, "追风");
    }

    private static void searchTwice(Activity chooser, int searchId, int listId, String word) {
        RecyclerView list = (RecyclerView) chooser.findViewById(listId);
        tap(chooser, searchId);
        enter(word);
        Screens.idle(100);
        // getChildCount counts laid-out rows, so the first search must show exactly one before the
        // second search is tried.
        assertEquals(1, list.getChildCount());
        tap(chooser, searchId);
        enter("无此名");
        Screens.idle(100);
        // A word with no match must leave no child behind, or a stale row could still be tapped.
        assertEquals("a row of the first search is left to tap", 0, list.getChildCount());
    }
}
