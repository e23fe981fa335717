/*
 * Robolectric tests of the race-results screen that a jockey opens from the Me tab. Each test
 * signs up as a jockey and saves RaceResult rows that link a race (with its event and racecourse),
 * a horse and a jockey. They check that only this jockey's results are listed, how each row
 * formats its fields, and which race screen a tap opens.
 */
package com.ralnefen.racechina.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.user.ui.activity.JockeyRaceResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ralnefen.racechina.Screens.row;
import static com.ralnefen.racechina.user.RoleFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jockey's race results (JockeyRaceResultActivity), each opening its race.
 */
@RunWith(RobolectricTestRunner.class)
public class JockeyRaceResultTest {

    /**
     * The signed-up user's Jockey row, which results are matched against.
     */
    private AVObject jockey;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        jockey = RoleFixtures.signUpAs("jockey", "Jockey", "骑师乙");
    }

    /**
     * Each race gets its own course and event; its liveStatus decides which detail screen a tapped
     * row opens.
     */
    private AVObject race(String name, int liveStatus) throws Exception {
        AVObject course = Backend.save("Racecourse", "name", "从化马场");
        AVObject event = Backend.save("RaceEvent", "name", "春季赛事", "racecourse", course);
        return Backend.save("Race", "name", name, "liveStatus", liveStatus, "raceEvent", event);
    }

    @Test
    public void jockeySeesOwnResultsAndOpensTheirRaces() throws Exception {
        AVObject horse = Backend.save("RaceHorse", "name", "快乐精灵");
        Backend.save("RaceResult", "jockey", jockey, "race", race("第一场", 0), "horse", horse,
                "bonus", 5000, "result", "冠军", "accurateTime", 83450);
        Backend.save("RaceResult", "jockey", jockey, "race", race("第二场", 1), "horse", horse,
                "bonus", 300, "result", "季军", "accurateTime", 61020);
        // A result for another jockey, which must not be listed.
        Backend.save("RaceResult", "jockey", Backend.save("Jockey", "name", "别人"),
                "race", race("第三场", 0), "horse", horse, "result", "亚军");

        JockeyRaceResultActivity screen = RoleFixtures.openFromMeTab(
                R.id.rlayout_user_jockey_race_result, JockeyRaceResultActivity.class).get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_jockey_race_result);

        // Two rows only, because the other jockey's result is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("春季赛事", text(first, R.id.tv_jockey_race_result_item_event));
        assertEquals("第一场", text(first, R.id.tv_jockey_race_result_item_race));
        // The bonus is shown with the 元 suffix.
        assertEquals("5000元", text(first, R.id.tv_jockey_race_result_item_bonus));
        assertEquals("快乐精灵", text(first, R.id.tv_jockey_race_result_item_horse));
        assertEquals("冠军", text(first, R.id.tv_jockey_race_result_item_result));
        // accurateTime is in milliseconds: 83450 = 1 min (60000) + 23 s (23000) + 450 ms, written
        // as 1'23''450.
        assertEquals("1'23''450", text(first, R.id.tv_jockey_race_result_item_time));

        first.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // A race with liveStatus 0 opens NorRaceDetailActivity with the race parcel, which also
        // carries the racecourse name reached through the race's event.
        assertEquals(NorRaceDetailActivity.class.getName(), open.getComponent().getClassName());
        Race race = open.getParcelableExtra("race");
        assertEquals("第一场", race.getName());
        assertEquals("从化马场", race.getRacecourseName());

        row(list, 1).performClick();
        open = shadowOf(screen).getNextStartedActivity();
        // A race with liveStatus 1 opens RaceDetailActivity instead.
        assertEquals(RaceDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("第二场", ((Race) open.getParcelableExtra("race")).getName());
    }

    @Test
    public void jockeyWithoutResultsIsTold() throws Exception {
        JockeyRaceResultActivity screen = RoleFixtures.openFromMeTab(
                R.id.rlayout_user_jockey_race_result, JockeyRaceResultActivity.class).get();
        // With no results the screen shows a toast and leaves the list without an adapter.
        assertEquals("无战绩记录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) screen.findViewById(R.id.recyclerview_jockey_race_result)).getAdapter());
    }
}
