/*
 * Checks the my-races list and the progress and payment screens it leads to, under Robolectric.
 * Registrations saved through Backend are shown as a race header row followed by that user's horse
 * rows. Clicking a horse row opens RaceScheduleActivity, whose fee rows open RacePayActivity only
 * when that fee is the one due. The registration status picks the current step: 0 is before the
 * entry fee, 0.5 after it, 1 after the first check, and 2 later still. open() and schedule() give
 * each test its list and its progress screen.
 */
package com.ralnefen.racechina.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.race.ui.activity.RacePayActivity;
import com.ralnefen.racechina.user.ui.activity.MyRaceActivity;
import com.ralnefen.racechina.user.ui.activity.RaceScheduleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralnefen.racechina.Screens.row;
import static com.ralnefen.racechina.user.ProfileFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRaceTest {

    private AVUser user;
    private AVObject spring;
    private AVObject autumn;
    private AVObject jockey;
    private AVObject horse;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        // A registration by another user for the spring race is saved first, so the list counts
        // below show that only the signed-in user's registrations appear.
        AVUser other = Backend.signUp("13800000009", "secret9", "别人");
        // The spring race's cost of 200 is what the payment screen shows as its entry fee; the
        // autumn race has the thoroughbred sort, which adds a second fee.
        spring = Backend.save("Race", "name", "春季杯", "startTime", "2025-04-01 14:00", "type", "速度赛",
                "horseSort", "走马", "cost", 200.0);
        autumn = Backend.save("Race", "name", "秋季大赛", "startTime", "2025-10-01 14:00", "type", "平地赛",
                "horseSort", "纯血马", "cost", 5000.0);
        jockey = Backend.save("Jockey", "name", "张骑师");
        horse = Backend.save("RaceHorse", "name", "追风", "sort", "走马", "age", "3");
        Backend.save("RaceRegistration", "user", other, "race", spring, "horse", horse, "status", 0.0);
        // Logging out before the second sign-up makes that user the one every test acts as.
        AVUser.logOut();
        user = Backend.signUp("13800000008", "secret8", "马主");
    }

    @Test
    public void myRegistrationsAreGroupedUnderTheirRacesAndOpenProgressAndPayment() throws Exception {
        AVObject first = Backend.save("RaceRegistration", "user", user, "race", spring, "jockey", jockey,
                "horse", horse, "status", 0.0);
        Backend.save("RaceRegistration", "user", user, "race", autumn, "jockey", jockey,
                "horse", Backend.save("RaceHorse", "name", "赤兔", "sort", "纯血马"), "status", 1.0);
        Backend.save("RaceRegistration", "user", user, "race", spring,
                "horse", Backend.save("RaceHorse", "name", "闪电", "sort", "走马"), "status", 0.5);

        MyRaceActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview_my_race);
        // Five rows: two race headers plus the three registrations, with the other user's entry
        // left out. Within the spring group the later-saved horse is listed first.
        assertEquals(5, list.getAdapter().getItemCount());
        // The header shows only the date part of startTime, with the time of day cut off.
        assertEquals("春季杯|2025-04-01|速度赛", header(list, 0));
        assertEquals("闪电", childHorse(list, 1));
        assertEquals("追风", childHorse(list, 2));
        assertEquals("张骑师", ((TextView) row(list, 2).findViewById(R.id.tv_my_race_item_child_jockey)).getText().toString());
        assertEquals("秋季大赛|2025-10-01|平地赛", header(list, 3));
        assertEquals("赤兔", childHorse(list, 4));

        // A race row opens nothing; a registration opens its progress, whose unpaid fee opens payment.
        row(list, 0).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        row(list, 2).performClick();
        RaceScheduleActivity schedule = Screens.follow(screen, RaceScheduleActivity.class);
        // The spring race is not thoroughbred, so the second fee row stays hidden.
        assertFalse(schedule.findViewById(R.id.rlayout_race_schedule_cost2).isShown());
        tap(schedule, R.id.rlayout_race_schedule_cost1);
        // peek leaves the intent in place, so Screens.follow can still start the payment screen
        // from it; its extra carries the clicked registration's id.
        Intent payIntent = shadowOf(schedule).peekNextStartedActivity();
        assertEquals(first.getObjectId(), payIntent.getStringExtra("raceRegistrationId"));
        RacePayActivity pay = Screens.follow(schedule, RacePayActivity.class);
        assertTrue(Screens.visibleTexts(pay.getWindow().getDecorView()).contains("报名费"));
        assertTrue(Screens.visibleTexts(pay.getWindow().getDecorView()).contains("200"));
    }

    @Test
    public void onlyTheFeeDueAtTheCurrentStepOpensPayment() throws Exception {
        Backend.save("RaceRegistration", "user", user, "race", spring, "horse", horse, "status", 0.5);
        Backend.save("RaceRegistration", "user", user, "race", autumn, "horse", horse, "status", 1.0);
        Backend.save("RaceRegistration", "user", user, "race", autumn, "horse", horse, "status", 0.5);
        // Row positions here: 0 is the spring header, 1 its status-0.5 entry, 2 the autumn header,
        // 3 the later-saved status-0.5 autumn entry, and 4 the status-1 autumn entry.
        RecyclerView list = open().findViewById(R.id.recyclerview_my_race);

        // A paid entry fee opens nothing.
        RaceScheduleActivity paid = schedule(list, 1);
        tap(paid, R.id.rlayout_race_schedule_cost1);
        assertNull(shadowOf(paid).getNextStartedActivity());

        // A thoroughbred race has a second fee, due once the first check is passed (status 1).
        RaceScheduleActivity due = schedule(list, 4);
        assertTrue(due.findViewById(R.id.rlayout_race_schedule_cost2).isShown());
        tap(due, R.id.rlayout_race_schedule_cost1);
        // At status 1 the entry fee is already paid, so its row opens nothing while the second fee
        // row does.
        assertNull(shadowOf(due).getNextStartedActivity());
        tap(due, R.id.rlayout_race_schedule_cost2);
        RacePayActivity pay = Screens.follow(due, RacePayActivity.class);
        assertTrue(Screens.visibleTexts(pay.getWindow().getDecorView()).contains("宣布出赛费"));

        RaceScheduleActivity early = schedule(list, 3);
        // At status 0.5 the second fee is not yet due, so tapping it opens nothing even though the
        // race is thoroughbred.
        tap(early, R.id.rlayout_race_schedule_cost2);
        assertNull(shadowOf(early).getNextStartedActivity());
    }

    @Test
    public void aPaidEntryPastItsFirstCheckShowsEveryStepBeforeDone() throws Exception {
        Backend.save("RaceRegistration", "user", user, "race", spring, "horse", horse, "status", 2.0);
        RaceScheduleActivity done = schedule(open().findViewById(R.id.recyclerview_my_race), 1);
        // Status 2 marks the entry fee, grouping and first check steps with the success image.
        for (int id : new int[]{R.id.iv_race_schedule_cost1, R.id.iv_race_schedule_group, R.id.iv_race_schedule_check1}) {
            ImageView step = done.findViewById(id);
            assertEquals(R.mipmap.img_schedule_success, shadowOf(step.getDrawable()).getCreatedFromResId());
        }
    }

    private RaceScheduleActivity schedule(RecyclerView list, int position) {
        // The list was inflated by MyRaceActivity, so its context is that screen, and the intents
        // it starts are read there.
        MyRaceActivity screen = (MyRaceActivity) list.getContext();
        row(list, position).performClick();
        return Screens.follow(screen, RaceScheduleActivity.class);
    }

    private static String header(RecyclerView list, int position) {
        View race = row(list, position);
        // Joins title, date and type with '|' so one assertion checks the whole header.
        return ((TextView) race.findViewById(R.id.tv_my_race_item_title)).getText() + "|"
                + ((TextView) race.findViewById(R.id.tv_my_race_item_date)).getText() + "|"
                + ((TextView) race.findViewById(R.id.tv_my_race_item_type)).getText();
    }

    private static String childHorse(RecyclerView list, int position) {
        View child = row(list, position);
        return ((TextView) child.findViewById(R.id.tv_my_race_item_child_racehorse)).getText().toString();
    }

    private static MyRaceActivity open() {
        // setup() takes the activity through create, start and resume; the settle and the 1300
        // idle let its list load and bind before the tests read rows.
        MyRaceActivity screen = Robolectric.buildActivity(MyRaceActivity.class).setup().get();
        Screens.settle();
        Screens.idle(1300);
        return screen;
    }
}
