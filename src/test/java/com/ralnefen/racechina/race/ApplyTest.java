/*
 * Robolectric tests of race registration: the my-applications list, the application form with its
 * choosers for horse, jockey, trainer, colour coat and suits, and the hand-off to payment. setUp
 * signs up one user and saves one of each choice, and register ties them into RaceRegistration
 * rows with a chosen status. A chooser answers the form by starting RaceApplyActivity with an
 * intent; choose and the explicit newIntent calls deliver that intent to the same form, whose
 * submit then checks each field in order and refuses choices already entered in the race.
 * Screens.idle(0) between taps runs what each tap posted, and the form needs that before it
 * accepts the next tap.
 */
package com.ralnefen.racechina.race;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.ColorCoat;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.race.ui.activity.ChooseJockeyActivity;
import com.ralnefen.racechina.race.ui.activity.ChooseRaceHorseActivity;
import com.ralnefen.racechina.race.ui.activity.ChooseTrainerActivity;
import com.ralnefen.racechina.race.ui.activity.ColorCoatActivity;
import com.ralnefen.racechina.race.ui.activity.MyApplyActivity;
import com.ralnefen.racechina.race.ui.activity.RaceApplyActivity;
import com.ralnefen.racechina.race.ui.activity.RacePayActivity;
import com.ralnefen.racechina.race.ui.activity.SuitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.ralnefen.racechina.Screens.layOut;
import static com.ralnefen.racechina.Screens.row;
import static com.ralnefen.racechina.race.ApplyFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * Set afresh in setUp; user is the signed-in user, and it owns horse and every row that
     * register saves.
     */
    private AVUser user;
    private AVObject horse;
    private AVObject jockey;
    private AVObject trainer;
    private AVObject coat;
    private AVObject blinkers;
    private AVObject tongueTie;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        // signUp leaves this user signed in, so the choosers and my-applications see its horses
        // and rows.
        user = Backend.signUp("13800000002", "secret2", "马主甲");
        // Not a thoroughbred, so it is offered for the 国产马 race but not for the 纯血马 one, as
        // submitChecks shows.
        horse = Backend.save("RaceHorse", "user", user, "name", "闪电", "sort", "国产马", "age", "4",
                "isThoroughbred", false, "icon", Backend.image("h.png"));
        // The "Li" search matches on name2, and lastRaceDate must survive the jockey's trip back
        // to the form.
        jockey = Backend.save("Jockey", "name", "李骑", "name2", "Li", "pic", Backend.image("j.png"),
                "bonus", 300, "lastRaceDate", "2024-04-01");
        trainer = Backend.save("Trainer", "name", "王练", "name2", "Wang", "bonus", 200);
        // A coat with status 0 shows as 公共彩衣 in my applications; the status 1 coat saved later
        // shows 注册彩衣.
        coat = Backend.save("ColorCoat", "name", "红衣", "status", 0, "icon", Backend.image("c.png"));
        // Two suits whose abbreviations appear joined in the lists, in save order.
        blinkers = Backend.save("Suit", "abbreviation", "B", "nameChi", "眼罩", "nameEng", "Blinkers");
        tongueTie = Backend.save("Suit", "abbreviation", "TT", "nameChi", "绑舌", "nameEng", "Tongue Tie");
    }

    /** Runs what the last tap posted (ButterKnife enables taps again), so later tests can tap. */
    @After
    public void tearDown() {
        Screens.idle(0);
    }

    private AVObject register(Race race, float status, AVObject colorCoat) throws Exception {
        // The race is referenced by objectId only, because the tests hold a Race entity and not
        // its AVObject.
        return Backend.save("RaceRegistration", "race", AVObject.createWithoutData("Race", race.getObjectId()),
                "user", user, "horse", horse, "jockey", jockey, "trainer", trainer, "colorCoat", colorCoat,
                "suits", Arrays.asList(blinkers, tongueTie), "date", "2024-05-01 10:00", "status", status);
    }

    private static MyApplyActivity openMyApply(Race race) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyApplyActivity.class)
                .putExtra("race", race).putExtra("applyAble", true);
        MyApplyActivity activity = Robolectric.buildActivity(MyApplyActivity.class, intent).setup().get();
        // Lets the list's query answer before the test reads it.
        Screens.idle(0);
        return activity;
    }

    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** Taps a chooser's row and hands its answer to the single-task form, as the system would. */
    private static void choose(ActivityController<RaceApplyActivity> form, Activity chooser, int listId, int position) {
        // The chooser returns no result: it starts RaceApplyActivity with its answer, and
        // newIntent hands that intent to the form that is already open, as a single-task activity
        // would receive it.
        row(list(chooser, listId), position).performClick();
        Intent answer = shadowOf(chooser).getNextStartedActivity();
        assertEquals(RaceApplyActivity.class.getName(), answer.getComponent().getClassName());
        form.newIntent(answer);
        Screens.idle(0);
    }

    /** Types a name into a chooser's search dialog and confirms it. */
    private static void search(Activity chooser, int searchId, String name) {
        chooser.findViewById(searchId).performClick();
        Screens.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The jockey and trainer choosers share this input dialog, recognised by its title.
        assertEquals("请输入中文名或英文名", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_input_title));
        ((EditText) dialog.findViewById(R.id.edt_dialog_input)).setText(name);
        dialog.findViewById(R.id.btn_dialog_input_confirm).performClick();
        Screens.idle(0);
    }

    private static Race raceOf(String sort) throws Exception {
        // Every test race has the same name and cost; only the horse sort differs.
        return ApplyFixtures.race("春季杯", sort, 150);
    }

    @Test
    public void myApplicationsShowEachRegistrationAndAPayableOneOpensPayment() throws Exception {
        Race race = raceOf("国产马");
        // Status 0 in a 国产马 race can be paid at once.
        AVObject registration = register(race, 0, coat);
        MyApplyActivity my = openMyApply(race);

        assertEquals("春季杯", ((TextView) my.findViewById(R.id.tv_my_apply_title)).getText().toString());
        assertEquals(View.GONE, my.findViewById(R.id.llayout_my_apply_tip).getVisibility());
        View item = row(list(my, R.id.recyclerview_my_apply), 0);
        assertEquals("闪电", text(item, R.id.tv_my_apply_item_horse_name));
        assertEquals("李骑", text(item, R.id.tv_my_apply_item_jockey_name));
        assertEquals("王练", text(item, R.id.tv_my_apply_item_trainer_name));
        // Coat status 0 shows 公共彩衣.
        assertEquals("公共彩衣", text(item, R.id.tv_my_apply_item_coat_name));
        // Each suit abbreviation is followed by a comma, the last one included.
        assertEquals("B,TT,", text(item, R.id.tv_my_apply_item_suit));
        assertEquals("报名成功，点击缴费", text(item, R.id.tv_my_apply_item_status));

        item.performClick();
        Intent pay = shadowOf(my).getNextStartedActivity();
        assertEquals(RacePayActivity.class.getName(), pay.getComponent().getClassName());
        // Payment receives the registration's id and the race entity.
        assertEquals(registration.getObjectId(), pay.getStringExtra("raceRegistrationId"));
        assertEquals(race.getObjectId(), ((Race) pay.getParcelableExtra("race")).getObjectId());
    }

    @Test
    public void statusTextsAndOnlyPayableRowsOpenPayment() throws Exception {
        Race race = raceOf("纯血马");
        // Opened before any registration exists, so the empty tip is visible.
        MyApplyActivity empty = openMyApply(race);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.llayout_my_apply_tip).getVisibility());

        // A coat with status 1, used only for the first row.
        AVObject registered = Backend.save("ColorCoat", "name", "私衣", "status", 1);
        register(race, 0, registered);
        // Registrations with statuses 1, -1, -2 and -3 follow the status 0 row, all with the
        // public coat.
        for (float status : new float[]{1, -1, -2, -3}) {
            register(race, status, coat);
        }
        MyApplyActivity my = openMyApply(race);
        RecyclerView list = list(my, R.id.recyclerview_my_apply);
        // Rows follow save order: status 0 in a 纯血马 race waits for the horse check, 1 can pay, -1
        // failed the check, -2 expired unpaid, and -3 was withdrawn.
        String[] expected = {"报名成功,等待验马", "验马成功，点击缴费", "审马不通过", "过期未缴费", "被退赛"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(row(list, i), R.id.tv_my_apply_item_status));
        }
        assertEquals("注册彩衣", text(row(list, 0), R.id.tv_my_apply_item_coat_name));

        // A thoroughbred awaiting its check and a refused one open nothing; a status 1 one pays.
        row(list, 0).performClick();
        row(list, 2).performClick();
        // Null here: neither tap started anything.
        assertNull(shadowOf(my).getNextStartedActivity());
        row(list, 1).performClick();
        assertEquals(RacePayActivity.class.getName(),
                shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewApplicationIsChosenThroughTheChoosersSavedAndSentToPayment() throws Exception {
        // A horse owned by another user, which the horse chooser must leave out.
        Backend.save("RaceHorse", "user", Backend.save("_User", "nickname", "别人"), "name", "别人的马");
        Race race = raceOf("国产马");
        MyApplyActivity my = openMyApply(race);
        my.findViewById(R.id.iv_my_apply_add).performClick();
        // The add button's intent starts the form, which is kept as a controller so chooser
        // answers can be delivered with newIntent.
        ActivityController<RaceApplyActivity> form =
                Robolectric.buildActivity(RaceApplyActivity.class, shadowOf(my).getNextStartedActivity()).setup();
        RaceApplyActivity apply = form.get();
        View screen = apply.findViewById(android.R.id.content);
        assertEquals("春季杯", text(screen, R.id.tv_race_apply_title));

        apply.findViewById(R.id.rlayout_race_apply_horse).performClick();
        ChooseRaceHorseActivity horses = Screens.follow(apply, ChooseRaceHorseActivity.class);
        // Only one horse: the other user's horse is excluded.
        assertEquals(1, layOut(list(horses, R.id.recyclerview_choose_race_horse)).getAdapter().getItemCount());
        choose(form, horses, R.id.recyclerview_choose_race_horse, 0);
        assertEquals("闪电", text(screen, R.id.tv_race_apply_horse));

        // Runs what the last tap posted, so the next tap is accepted.
        Screens.idle(0);
        apply.findViewById(R.id.rlayout_race_apply_jockey).performClick();
        ChooseJockeyActivity jockeys = Screens.follow(apply, ChooseJockeyActivity.class);
        // "Li" finds 李骑 through name2.
        search(jockeys, R.id.iv_choose_jockey_search, "Li");
        row(list(jockeys, R.id.recyclerview_choose_jockey), 0).performClick();
        // Delivered by hand instead of through choose, so the Jockey extra can be inspected first.
        Intent chosenJockey = shadowOf(jockeys).getNextStartedActivity();
        assertEquals("2024-04-01", ((Jockey) chosenJockey.getParcelableExtra("jockey")).getLastRaceDate());
        form.newIntent(chosenJockey);
        Screens.idle(0);
        assertEquals("李骑", text(screen, R.id.tv_race_apply_jockey));

        apply.findViewById(R.id.rlayout_race_apply_trainer).performClick();
        ChooseTrainerActivity trainers = Screens.follow(apply, ChooseTrainerActivity.class);
        // "王" matches 王练, the only trainer saved in this test.
        search(trainers, R.id.iv_choose_trainer_search, "王");
        choose(form, trainers, R.id.recyclerview_choose_trainer, 0);
        assertEquals("王练", text(screen, R.id.tv_race_apply_trainer));

        Screens.idle(0);
        apply.findViewById(R.id.rlayout_race_apply_coat).performClick();
        ColorCoatActivity coats = Screens.follow(apply, ColorCoatActivity.class);
        assertEquals("红衣", text(row(list(coats, R.id.recyclerview_color_coat), 0), R.id.tv_color_coat_name));
        choose(form, coats, R.id.recyclerview_color_coat, 0);

        Screens.idle(0);
        apply.findViewById(R.id.rlayout_race_apply_suit).performClick();
        SuitActivity suits = Screens.follow(apply, SuitActivity.class);
        RecyclerView suitList = list(suits, R.id.recyclerview_suit);
        // Suits toggle on tap; idling between the two taps lets the second tap register.
        row(suitList, 0).performClick();
        Screens.idle(0);
        row(suitList, 1).performClick();
        suits.findViewById(R.id.tv_suit_submit).performClick();
        // The suit submit starts the form with the chosen suits, and that intent is delivered like
        // the other answers.
        form.newIntent(shadowOf(suits).getNextStartedActivity());
        Screens.idle(0);
        // The form joins abbreviations with a comma and a space, unlike the my-applications row.
        assertEquals("B, TT, ", text(screen, R.id.tv_race_apply_suit));

        Screens.idle(0);
        apply.findViewById(R.id.tv_race_apply_submit).performClick();
        Screens.idle(0);
        // getFirst with no filter works because the table was empty before this submit, so its
        // only row is the new one.
        AVObject saved = new AVQuery<AVObject>("RaceRegistration").getFirst();
        // A new registration starts at status 0.
        assertEquals(0, saved.getInt("status"));
        assertEquals(race.getObjectId(), saved.getAVObject("race").getObjectId());
        assertEquals(horse.getObjectId(), saved.getAVObject("horse").getObjectId());
        assertEquals(jockey.getObjectId(), saved.getAVObject("jockey").getObjectId());
        assertEquals(trainer.getObjectId(), saved.getAVObject("trainer").getObjectId());
        assertEquals(coat.getObjectId(), saved.getAVObject("colorCoat").getObjectId());
        assertEquals(user.getObjectId(), saved.getAVUser("user").getObjectId());
        // The suit list holds blinkers then tongue tie, the rows tapped first and second.
        List<AVObject> savedSuits = saved.getList("suits");
        assertEquals(blinkers.getObjectId(), savedSuits.get(0).getObjectId());
        assertEquals(tongueTie.getObjectId(), savedSuits.get(1).getObjectId());

        // A 国产马 entry goes straight to payment with the new registration's id.
        Intent pay = shadowOf(apply).getNextStartedActivity();
        assertEquals(RacePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(saved.getObjectId(), pay.getStringExtra("raceRegistrationId"));
    }

    /**
     * Builds a chooser answer by hand: type tells the form which field the extra fills, and in
     * these tests 1 is the jockey, 2 the trainer and 3 the colour coat.
     */
    private static Intent answer(String extra, android.os.Parcelable value, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), RaceApplyActivity.class)
                .putExtra("type", type).putExtra(extra, value);
    }

    /**
     * The latest toast is the form's verdict on the submit.
     */
    private static void submitAndExpect(RaceApplyActivity apply, String message) {
        apply.findViewById(R.id.tv_race_apply_submit).performClick();
        Screens.idle(0);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitChecksEachChoiceInOrderAndEntriesCannotRepeat() throws Exception {
        // A 纯血马 race, so only thoroughbreds are offered.
        Race race = raceOf("纯血马");
        AVObject entered = Backend.save("RaceHorse", "user", user, "name", "赤兔", "isThoroughbred", true);
        AVObject fresh = Backend.save("RaceHorse", "user", user, "name", "的卢", "isThoroughbred", true);
        AVObject freshJockey = Backend.save("Jockey", "name", "张骑");
        AVObject freshCoat = Backend.save("ColorCoat", "name", "蓝衣", "status", 0);
        // An earlier registration in this race already uses entered, jockey and coat, so choosing
        // any of them again is refused.
        Backend.save("RaceRegistration", "race", AVObject.createWithoutData("Race", race.getObjectId()),
                "horse", entered, "jockey", jockey, "colorCoat", coat, "status", 0);
        // Built as a controller so answers can be delivered to it with newIntent.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RaceApplyActivity.class).putExtra("race", race);
        ActivityController<RaceApplyActivity> form = Robolectric.buildActivity(RaceApplyActivity.class, start).setup();
        RaceApplyActivity apply = form.get();
        View screen = apply.findViewById(android.R.id.content);

        // A thoroughbred race offers only the user's verified thoroughbreds, newest first.
        apply.findViewById(R.id.rlayout_race_apply_horse).performClick();
        ChooseRaceHorseActivity horses = Screens.follow(apply, ChooseRaceHorseActivity.class);
        RecyclerView horseList = list(horses, R.id.recyclerview_choose_race_horse);
        // The setUp horse is not a thoroughbred, so only 的卢 and 赤兔 remain, and 的卢, saved later,
        // comes first.
        assertEquals(2, layOut(horseList).getAdapter().getItemCount());
        assertEquals("的卢", text(row(horseList, 0), R.id.tv_race_horse_item_name));
        assertEquals("赤兔", text(row(horseList, 1), R.id.tv_race_horse_item_name));

        // Submit names the first empty field, checking in order horse, jockey, trainer, then
        // colour coat.
        submitAndExpect(apply, "请选择参赛马匹");
        choose(form, horses, R.id.recyclerview_choose_race_horse, 1);
        assertEquals("同一场比赛无法重复报名", ShadowToast.getTextOfLatestToast());
        // A refused choice leaves the field at its placeholder.
        assertEquals("请选择", text(screen, R.id.tv_race_apply_horse));
        choose(form, horses, R.id.recyclerview_choose_race_horse, 0);
        assertEquals("的卢", text(screen, R.id.tv_race_apply_horse));

        submitAndExpect(apply, "请选择参赛骑师");
        // Answers built by hand carry only an objectId and a name.
        Jockey taken = new Jockey();
        taken.setObjectId(jockey.getObjectId());
        taken.setName("李骑");
        form.newIntent(answer("jockey", taken, 1));
        Screens.idle(0);
        assertEquals("同一场比赛无法重复报名", ShadowToast.getTextOfLatestToast());
        Jockey free = new Jockey();
        free.setObjectId(freshJockey.getObjectId());
        free.setName("张骑");
        form.newIntent(answer("jockey", free, 1));
        Screens.idle(0);
        assertEquals("张骑", text(screen, R.id.tv_race_apply_jockey));

        submitAndExpect(apply, "请选择参赛练马师");
        Trainer chosenTrainer = new Trainer();
        chosenTrainer.setObjectId(trainer.getObjectId());
        chosenTrainer.setName("王练");
        // The earlier registration names no trainer, and this one is accepted.
        form.newIntent(answer("trainer", chosenTrainer, 2));
        Screens.idle(0);

        submitAndExpect(apply, "请选择彩衣");
        ColorCoat takenCoat = new ColorCoat();
        takenCoat.setObjectId(coat.getObjectId());
        form.newIntent(answer("colorCoat", takenCoat, 3));
        Screens.idle(0);
        assertEquals("同一场比赛无法重复报名", ShadowToast.getTextOfLatestToast());
        ColorCoat freeCoat = new ColorCoat();
        freeCoat.setObjectId(freshCoat.getObjectId());
        form.newIntent(answer("colorCoat", freeCoat, 3));
        Screens.idle(0);

        // Suits are optional; a thoroughbred entry then waits for its check in my applications.
        submitAndExpect(apply, "报名成功");
        assertEquals(MyApplyActivity.class.getName(),
                shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // Looked up by horse, because two registrations now exist for the race.
        AVObject saved = new AVQuery<AVObject>("RaceRegistration").whereEqualTo("horse", fresh).getFirst();
        assertEquals(freshCoat.getObjectId(), saved.getAVObject("colorCoat").getObjectId());
        // With no suits chosen, an empty list is saved and not a missing field.
        assertEquals(0, saved.getList("suits").size());
        // Still status 0: the thoroughbred entry waits for its check, the status that my
        // applications shows as waiting.
        assertEquals(0, saved.getInt("status"));
    }

    @Test
    public void searchesShowOnlyTheirOwnHitsAndSuitsNeedAChoice() throws Exception {
        // A second trainer whose name2 contains Er, next to 王练 (name2 Wang) from setUp.
        Backend.save("Trainer", "name", "王二", "name2", "Wang Er");
        // Opened directly with type 0.
        ChooseTrainerActivity trainers = Robolectric.buildActivity(ChooseTrainerActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        RecyclerView trainerList = list(trainers, R.id.recyclerview_choose_trainer);
        search(trainers, R.id.iv_choose_trainer_search, "王");
        // "王" matches both Chinese names.
        assertEquals(2, layOut(trainerList).getAdapter().getItemCount());
        search(trainers, R.id.iv_choose_trainer_search, "Er");
        // "Er" matches only 王二, through name2.
        assertEquals(1, layOut(trainerList).getAdapter().getItemCount());
        assertEquals("王二", text(row(trainerList, 0), R.id.tv_race_user_item_name));
        // A search with no hits shows a toast and the tip.
        search(trainers, R.id.iv_choose_trainer_search, "赵");
        assertEquals("未搜索到符合的练马师", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, trainers.findViewById(R.id.llayout_choose_trainer_tip).getVisibility());

        ChooseJockeyActivity jockeys = Robolectric.buildActivity(ChooseJockeyActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        search(jockeys, R.id.iv_choose_jockey_search, "赵");
        assertEquals("未搜索到符合的骑师", ShadowToast.getTextOfLatestToast());

        SuitActivity suits = Robolectric.buildActivity(SuitActivity.class).setup().get();
        Screens.idle(0);
        // With no suit chosen, submit shows a toast and sends no answer to the form.
        suits.findViewById(R.id.tv_suit_submit).performClick();
        assertEquals("请先选择装备", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(suits).getNextStartedActivity());
    }

    @Test
    public void aSearchWithoutHitsLeavesNoRowsAndEachRowShowsItsOwnBonus() throws Exception {
        for (int i = 1; i <= 4; i++) {
            // Four jockeys, the first three with bonus 100 and the last with 0; together with 李骑
            // (bonus 300) from setUp there are five.
            Backend.save("Jockey", "name", "骑师" + i, "bonus", i < 4 ? 100 : 0);
        }
        ChooseJockeyActivity jockeys = Robolectric.buildActivity(ChooseJockeyActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        RecyclerView list = list(jockeys, R.id.recyclerview_choose_jockey);
        search(jockeys, R.id.iv_choose_jockey_search, "李");
        // Counts attached child views, so a list still showing the old hit would fail the zero
        // that follows.
        assertEquals(1, list.getChildCount());
        // A search without hits must clear the previous hit instead of keeping it on screen.
        search(jockeys, R.id.iv_choose_jockey_search, "赵");
        assertEquals(0, list.getChildCount());
        ChooseTrainerActivity trainers = Robolectric.buildActivity(ChooseTrainerActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        search(trainers, R.id.iv_choose_trainer_search, "王");
        search(trainers, R.id.iv_choose_trainer_search, "赵");
        assertEquals(0, list(trainers, R.id.recyclerview_choose_trainer).getChildCount());

        // Rows scrolled off the top come back for the rows below, which show their own bonus.
        search(jockeys, R.id.iv_choose_jockey_search, "骑");
        // "骑" matches 李骑 and the four 骑师 names; position 4, 骑师4, lies below the 40 px view.
        View last = ApplyFixtures.scrollTo(list, 4);
        assertEquals("骑师4", text(last, R.id.tv_race_user_item_name));
        // A zero bonus shows empty text, even in a row that earlier showed another jockey's bonus.
        assertEquals("", text(last, R.id.tv_race_user_item_bonus));
    }
}
