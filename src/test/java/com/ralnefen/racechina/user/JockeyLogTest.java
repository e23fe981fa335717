/*
 * Robolectric tests of a jockey's training log: a month calendar that marks days with a log, a
 * screen to add today's log, and a detail screen for one log. setUp signs up as a jockey, gives
 * the user two race horses and saves one passing log. The add screen takes four checks in order
 * (equipment check, one horse check per horse, daily training, equipment maintenance) and refuses
 * to save until each is set. A saved log's status is true only when every check passed.
 */
package com.ralnefen.racechina.user;

import android.content.Intent;
import android.widget.LinearLayout;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.user.ui.activity.AddJockeyLogActivity;
import com.ralnefen.racechina.user.ui.activity.JockeyLogActivity;
import com.ralnefen.racechina.user.ui.activity.JockeyLogDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ralnefen.racechina.user.RoleFixtures.answer;
import static com.ralnefen.racechina.user.RoleFixtures.color;
import static com.ralnefen.racechina.user.RoleFixtures.confirm;
import static com.ralnefen.racechina.user.RoleFixtures.day;
import static com.ralnefen.racechina.user.RoleFixtures.enter;
import static com.ralnefen.racechina.user.RoleFixtures.mark;
import static com.ralnefen.racechina.user.RoleFixtures.rowsOf;
import static com.ralnefen.racechina.user.RoleFixtures.tap;
import static com.ralnefen.racechina.user.RoleFixtures.text;
import static com.ralnefen.racechina.user.RoleFixtures.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jockey's log: the calendar (JockeyLogActivity), today's log (AddJockeyLogActivity) and a
 * log's detail (JockeyLogDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class JockeyLogTest {

    /**
     * The calendar view through which every mark, tap and long press is made.
     */
    private static final int CALENDAR = R.id.calendar_jockey_log;
    /**
     * A passing check as stored JSON: status 1 with an empty reason. The failed check in the
     * second test is stored with status -1.
     */
    private static final String OK = "{\"reason\":\"\",\"status\":1}";

    /**
     * The Jockey row created for the signed-up user; logs are saved and queried by it.
     */
    private AVObject jockey;
    /** A day of this month other than today, with an earlier log. */
    private final int earlier = today() == 15 ? 14 : 15;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        jockey = RoleFixtures.signUpAs("jockey", "Jockey", "骑师丙");
        // Two horses owned by the current user. The add screen lists one horse-check row per
        // horse, with the later one (闪电) first.
        Backend.save("RaceHorse", "name", "追风", "user", AVUser.getCurrentUser());
        Backend.save("RaceHorse", "name", "闪电", "user", AVUser.getCurrentUser());
        // A log with status true on the earlier day, so the calendar starts with one marked day
        // and the row count starts at 1.
        Backend.save("JockeyLog", "jockey", jockey, "date", day(earlier), "suitCheck", OK,
                "suitMaintain", OK, "horseCheck", "[]", "dailyTrain", "[]", "status", true);
    }

    @Test
    public void jockeyAddsTodaysLogOnceOpensAndDeletesIt() throws Exception {
        ActivityController<JockeyLogActivity> logs =
                RoleFixtures.openFromMeTab(R.id.rlayout_user_jockey_log, JockeyLogActivity.class);
        JockeyLogActivity calendar = logs.get();
        // The earlier, all-passing day carries baseDivideColor; today has no mark until a log is
        // saved.
        assertEquals((Integer) color(calendar, R.color.baseDivideColor), mark(calendar, CALENDAR, earlier));
        assertNull(mark(calendar, CALENDAR, today()));

        tap(calendar, R.id.iv_jockey_log_add);
        AddJockeyLogActivity add = Screens.follow(calendar, AddJockeyLogActivity.class);
        assertEquals(day(today()), text(add.findViewById(R.id.tv_add_jockey_log_date)));
        LinearLayout horses = add.findViewById(R.id.llayout_add_jockey_log_horse);
        LinearLayout training = add.findViewById(R.id.llayout_add_jockey_log_train);
        assertEquals(2, horses.getChildCount());
        assertEquals("马匹检查", text(horses.getChildAt(0), R.id.tv_log_node_text));
        assertEquals("闪电", text(horses.getChildAt(0), R.id.tv_log_node_horse));
        assertEquals("日常训练", text(training.getChildAt(1), R.id.tv_log_node_text));
        tap(add, R.id.iv_add_jockey_log_check_yes);
        // Each argument after the layout answers one row in order: null marks it fine, and text
        // marks it not fine with that reason, as the detail lines checked later show.
        answer(horses, null, "蹄铁松动");
        assertEquals("蹄铁松动", text(horses.getChildAt(1), R.id.tv_log_node_reason));
        answer(training, null, null);
        tap(add, R.id.iv_add_jockey_log_maintain_yes);
        tap(add, R.id.iv_add_jockey_log_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(add).getNextStartedActivity();
        assertEquals(JockeyLogActivity.class.getName(), back.getComponent().getClassName());
        // The return intent goes to the same calendar instance so that it reloads and marks today.
        logs.newIntent(back);
        Screens.idle(0);

        List<AVObject> saved = rowsOf("JockeyLog", "jockey", jockey);
        assertEquals(2, saved.size());
        AVObject log = saved.get(1);
        assertEquals(day(today()), log.getString("date"));
        // One horse had a problem, so the day's status is false even though the other checks
        // passed; today is then marked with baseThemeColor.
        assertFalse(log.getBoolean("status"));
        assertEquals((Integer) color(calendar, R.color.baseThemeColor), mark(calendar, CALENDAR, today()));

        tap(calendar, R.id.iv_jockey_log_add);
        // A second add on the same day is refused with a toast and starts nothing.
        assertEquals("今日已添加训练日志", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(calendar).getNextStartedActivity());

        // Tapping a marked day opens its detail: a ✓ or ✗ per check, horse lines as "name: reason"
        // with a fine horse shown as "正常", and the training text hidden when every row was fine.
        RoleFixtures.tapDay(calendar, CALENDAR, today());
        JockeyLogDetailActivity detail = Screens.follow(calendar, JockeyLogDetailActivity.class);
        assertEquals(day(today()), text(detail.findViewById(R.id.tv_jockey_log_detail_date)));
        assertEquals("✓", text(detail.findViewById(R.id.iv_jockey_log_detail_suit_check)));
        assertEquals("✗", text(detail.findViewById(R.id.iv_jockey_log_detail_horse_check)));
        assertEquals("闪电: 正常\n追风: 蹄铁松动", text(detail.findViewById(R.id.tv_jockey_log_detail_horse_check)));
        assertEquals("✓", text(detail.findViewById(R.id.iv_jockey_log_detail_daily_train)));
        assertFalse(detail.findViewById(R.id.tv_jockey_log_detail_daily_train).isShown());
        assertEquals("✓", text(detail.findViewById(R.id.iv_jockey_log_detail_suit_maintain)));

        // A long press asks for confirmation. Deleting leaves only setUp's log, clears today's
        // mark and lets add open the form again.
        RoleFixtures.pressDay(calendar, CALENDAR, today());
        confirm("确定删除该条日志？");
        assertEquals("删除日志成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rowsOf("JockeyLog", "jockey", jockey).size());
        assertNull(mark(calendar, CALENDAR, today()));
        tap(calendar, R.id.iv_jockey_log_add);
        assertEquals(AddJockeyLogActivity.class.getName(),
                shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void todaysLogNeedsEveryCheckSetInOrder() throws Exception {
        // The role as the Me tab puts it on the user.
        Backend.update(AVUser.getCurrentUser(), "jockey", jockey);
        // Opened directly with today's date as the "date" extra, without going through the
        // calendar.
        Intent intent = new Intent().putExtra("date", day(today()));
        AddJockeyLogActivity add = Robolectric.buildActivity(AddJockeyLogActivity.class, intent).setup().get();
        Screens.idle(0);
        LinearLayout horses = add.findViewById(R.id.llayout_add_jockey_log_horse);

        // Each refused save names the first check still unset, in the order equipment check,
        // horses, daily training, maintenance.
        tap(add, R.id.iv_add_jockey_log_save);
        assertEquals("请设置装备检查状态", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.iv_add_jockey_log_check_no);
        tap(add, R.id.iv_add_jockey_log_save);
        assertEquals("请设置马匹检查状态", ShadowToast.getTextOfLatestToast());
        // A "no" without a reason leaves the horse unanswered.
        answer(horses, null, "");
        tap(add, R.id.iv_add_jockey_log_save);
        assertEquals("请设置马匹检查状态", ShadowToast.getTextOfLatestToast());
        // With every horse now marked fine, the complaint moves on to daily training.
        answer(horses, null, null);
        tap(add, R.id.iv_add_jockey_log_save);
        assertEquals("请设置日常训练状态", ShadowToast.getTextOfLatestToast());
        answer((LinearLayout) add.findViewById(R.id.llayout_add_jockey_log_train), null, null);
        tap(add, R.id.iv_add_jockey_log_save);
        assertEquals("请设置装备维护状态", ShadowToast.getTextOfLatestToast());
        // Only setUp's log exists after the refused saves.
        assertEquals(1, rowsOf("JockeyLog", "jockey", jockey).size());

        // Every horse fine but the equipment check failed: the day is saved as not all well.
        tap(add, R.id.iv_add_jockey_log_maintain_yes);
        tap(add, R.id.iv_add_jockey_log_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AVObject log = rowsOf("JockeyLog", "jockey", jockey).get(1);
        // The "no" tapped earlier is stored as status -1 inside the suitCheck JSON.
        assertEquals(-1, com.alibaba.fastjson.JSON.parseObject(log.getString("suitCheck")).getIntValue("status"));
        assertFalse(log.getBoolean("status"));
    }
}
