/*
 * Runs the trainer's stable-note flow against a reset backend. setUp seeds a trainer, two horses
 * and an all-passed note on another day of this month. The tests add today's note, view it and
 * delete it; check the order in which the add screen refuses a save; and close the calendar while
 * its query is pending. Screens are chained by capturing each started intent and following it.
 * Stored rows are checked by querying StableNote on its trainer pointer.
 */
package com.ralnefen.racechina.user;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.user.ui.activity.AddStableNoteActivity;
import com.ralnefen.racechina.user.ui.activity.StableNoteActivity;
import com.ralnefen.racechina.user.ui.activity.StableNoteDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trainer's stable notes: the calendar (StableNoteActivity), today's note
 * (AddStableNoteActivity) and a note's detail (StableNoteDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class StableNoteTest {

    /**
     * Container of the calendar fragment, passed to the mark, tapDay and pressDay helpers.
     */
    private static final int CALENDAR = R.id.calendar_stable_note;
    /**
     * A passed check as the notes store it: status 1 with an empty reason. A check answered no is
     * stored with status -1.
     */
    private static final String OK = "{\"reason\":\"\",\"status\":1}";

    private AVObject trainer;
    /** A day of this month other than today, with an earlier note. */
    private final int earlier = today() == 15 ? 14 : 15;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        trainer = RoleFixtures.signUpAs("trainer", "Trainer", "练马师丁");
        Backend.save("RaceHorse", "name", "追风", "user", AVUser.getCurrentUser());
        Backend.save("RaceHorse", "name", "闪电", "user", AVUser.getCurrentUser());
        // status true records the seeded day as all checks passed; the empty horseCheck list means
        // no horse was flagged.
        Backend.save("StableNote", "trainer", trainer, "date", day(earlier), "horseCheck", "[]",
                "equipmentCheck", OK, "sourceCheck", OK, "securityCheck", OK, "status", true);
    }

    @Test
    public void trainerAddsTodaysNoteOnceOpensAndDeletesIt() throws Exception {
        ActivityController<StableNoteActivity> notes =
                RoleFixtures.openFromMeTab(R.id.rlayout_user_trainer_log, StableNoteActivity.class);
        StableNoteActivity calendar = notes.get();
        // The all-passed seeded day is marked with the divider colour; today has no note, so it
        // has no mark.
        assertEquals((Integer) color(calendar, R.color.baseDivideColor), mark(calendar, CALENDAR, earlier));
        assertNull(mark(calendar, CALENDAR, today()));

        tap(calendar, R.id.iv_stable_note_add);
        AddStableNoteActivity add = Screens.follow(calendar, AddStableNoteActivity.class);
        assertEquals(day(today()), text(add.findViewById(R.id.tv_add_stable_note_date)));
        LinearLayout horses = add.findViewById(R.id.llayout_add_stable_note_horse_check);
        // One row per horse of the current user, two here.
        assertEquals(2, horses.getChildCount());
        assertEquals("健康检查", text(horses.getChildAt(1), R.id.tv_log_node_text));
        assertEquals("追风", text(horses.getChildAt(1), R.id.tv_log_node_horse));
        // Row 0 is the horse saved second, so it gets the cough reason; row 1, the horse saved
        // first, gets yes. This matches the detail text checked below.
        answer(horses, "咳嗽", null);
        tap(add, R.id.iv_add_stable_note_equipment_check_yes);
        tap(add, R.id.iv_add_stable_note_source_check_yes);
        tap(add, R.id.iv_add_stable_note_security_check_yes);
        tap(add, R.id.iv_add_stable_note_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The add screen returns by starting the calendar again. Delivering that intent to the
        // existing controller keeps calendar pointing at the screen under test instead of a new
        // one.
        Intent back = shadowOf(add).getNextStartedActivity();
        assertEquals(StableNoteActivity.class.getName(), back.getComponent().getClassName());
        notes.newIntent(back);
        Screens.idle(0);

        List<AVObject> saved = rowsOf("StableNote", "trainer", trainer);
        assertEquals(2, saved.size());
        // Index 1 relies on the query returning the seeded note before today's.
        assertEquals(day(today()), saved.get(1).getString("date"));
        assertFalse(saved.get(1).getBoolean("status"));
        // Today's note has a failed horse check and is saved with status false, and that day gets
        // the theme colour instead of the divider colour.
        assertEquals((Integer) color(calendar, R.color.baseThemeColor), mark(calendar, CALENDAR, today()));

        // A second add on the same day is refused with a toast and starts no screen.
        tap(calendar, R.id.iv_stable_note_add);
        assertEquals("今日已添加马房日志", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(calendar).getNextStartedActivity());

        RoleFixtures.tapDay(calendar, CALENDAR, today());
        StableNoteDetailActivity detail = Screens.follow(calendar, StableNoteDetailActivity.class);
        assertEquals(day(today()), text(detail.findViewById(R.id.tv_stable_note_detail_date)));
        assertEquals("✗", text(detail.findViewById(R.id.iv_stable_note_detail_horse_check)));
        // Each horse's line shows its reason when answered no, and 正常 when answered yes.
        assertEquals("闪电: 咳嗽\n追风: 正常", text(detail.findViewById(R.id.tv_stable_note_detail_horse_check)));
        assertEquals("✓", text(detail.findViewById(R.id.iv_stable_note_detail_equipment_check)));
        assertEquals("✓", text(detail.findViewById(R.id.iv_stable_note_detail_source_check)));
        assertEquals("✓", text(detail.findViewById(R.id.iv_stable_note_detail_security_check)));

        // Deleting removes the row and the mark, and the add button then opens the add screen
        // again.
        RoleFixtures.pressDay(calendar, CALENDAR, today());
        confirm("确定删除该条日志？");
        assertEquals("删除日志成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rowsOf("StableNote", "trainer", trainer).size());
        assertNull(mark(calendar, CALENDAR, today()));
        tap(calendar, R.id.iv_stable_note_add);
        assertEquals(AddStableNoteActivity.class.getName(),
                shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void todaysNoteNeedsEveryCheckSetInOrder() throws Exception {
        // The role as the Me tab puts it on the user.
        Backend.update(AVUser.getCurrentUser(), "trainer", trainer);
        // Building the add screen straight from an intent with the date extra skips the calendar.
        Intent intent = new Intent().putExtra("date", day(today()));
        AddStableNoteActivity add = Robolectric.buildActivity(AddStableNoteActivity.class, intent).setup().get();
        Screens.idle(0);
        LinearLayout horses = add.findViewById(R.id.llayout_add_stable_note_horse_check);

        // The checks are enforced in order: horses, equipment, supplies, security. Each save stops
        // at the first unset one, with its own toast.
        tap(add, R.id.iv_add_stable_note_save);
        assertEquals("请设置健康检查状态", ShadowToast.getTextOfLatestToast());
        // A "no" without a reason leaves the horse unanswered.
        answer(horses, null, "");
        tap(add, R.id.iv_add_stable_note_save);
        assertEquals("请设置健康检查状态", ShadowToast.getTextOfLatestToast());
        // Two yes answers fill both horse rows, so the next refusal moves on to the equipment
        // check.
        answer(horses, null, null);
        tap(add, R.id.iv_add_stable_note_save);
        assertEquals("请设置装备检查状态", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.iv_add_stable_note_equipment_check_yes);
        tap(add, R.id.iv_add_stable_note_save);
        assertEquals("请设安排物料状态", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.iv_add_stable_note_source_check_yes);
        tap(add, R.id.iv_add_stable_note_save);
        assertEquals("请设卫生健康状态", ShadowToast.getTextOfLatestToast());
        // None of the refused saves wrote a row; only the seeded note exists.
        assertEquals(1, rowsOf("StableNote", "trainer", trainer).size());

        // Every horse fine but the security check failed: the day is saved as not all well.
        tap(add, R.id.iv_add_stable_note_security_check_no);
        tap(add, R.id.iv_add_stable_note_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AVObject note = rowsOf("StableNote", "trainer", trainer).get(1);
        // A failed part is stored with status -1 and makes the note's overall status false, even
        // with every horse answered yes.
        assertEquals(-1, JSON.parseObject(note.getString("securityCheck")).getIntValue("status"));
        assertFalse(note.getBoolean("status"));
    }

    @Test
    public void aScreenClosedWhileItsNotesLoadLeavesNoLoadingDialogOpen() throws Exception {
        Backend.update(AVUser.getCurrentUser(), "trainer", trainer);
        // Runs create, start and resume without idling, so the note query has not answered yet and
        // the loading dialog is still showing.
        ActivityController<StableNoteActivity> notes =
                Robolectric.buildActivity(StableNoteActivity.class).create().start().resume();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Turning the screen destroys it before the query has answered.
        notes.pause().stop().destroy();
        assertFalse("the closed screen's dialog is left open", loading.isShowing());
        // Lets the pending reply arrive after destroy, so an error from that late reply would
        // surface in this test.
        Screens.idle(0);
    }
}
