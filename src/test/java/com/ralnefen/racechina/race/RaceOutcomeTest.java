/*
 * Checks the draw, result and report screens reached from a race's detail screen. tap clicks one
 * of the detail fragment's outcome entries and follows the started intent, using the detail screen
 * each test stores in the field first. The first test fills all three screens from saved records
 * and reads their rows back. The second checks a weightless runner in a reused row, and the third
 * saves records only for another race, so each screen must show its tip.
 */
package com.ralnefen.racechina.race;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceGroupActivity;
import com.ralnefen.racechina.race.ui.activity.RaceReportActivity;
import com.ralnefen.racechina.race.ui.activity.RaceResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ralnefen.racechina.race.DetailFixtures.assertRows;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RaceOutcomeTest {

    /**
     * Set by each test before tap is called, since tap reads it.
     */
    private NorRaceDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /** Taps one of the race's outcome entries on its detail screen and opens what it starts. */
    private <T extends android.app.Activity> T tap(int entry, Class<T> screen) {
        // The outcome entries sit in the detail fragment's view, found by its tag.
        detail.getSupportFragmentManager().findFragmentByTag("raceDetailFragment").getView()
                .findViewById(entry).performClick();
        return Screens.follow(detail, screen);
    }

    /**
     * Returns the visibility of the view with the given id, used for each screen's empty tip.
     */
    private static int tip(android.app.Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void theRacesDrawResultsAndReport() throws Exception {
        AVObject race = DetailFixtures.race();
        AVObject owner = Backend.save("Owner", "name", "王马主");
        AVObject coat = Backend.save("ColorCoat", "name", "红白", "status", 0);
        String[] horses = {"赤兔", "的卢", "绝影", "爪黄"};
        AVObject[] horse = new AVObject[4];
        AVObject[] jockey = new AVObject[4];
        for (int i = 0; i < 4; i++) {
            horse[i] = Backend.save("RaceHorse", "name", horses[i]);
            jockey[i] = Backend.save("Jockey", "name", "骑师" + (i + 1));
        }
        // Each group numbers its horses from 1; the draw was entered horse by horse.
        int[][] draw = {{1, 1}, {2, 1}, {2, 2}, {1, 2}};
        for (int i = 0; i < 4; i++) {
            // Saved in draw-entry order rather than display order, so the screen has to sort them.
            Backend.save("RaceGroup", "race", race, "groupNumber", draw[i][0], "horseNumber",
                    draw[i][1], "gateNumber", i + 3, "weight", i == 0 ? 55.5 : 0, "owner", owner,
                    "horse", horse[i], "jockey", jockey[i], "colorCoat", coat);
        }
        Backend.save("RaceResult", "race", race, "rank", 2, "time", 98, "horseNumber", 2,
                "horse", horse[1], "jockey", jockey[1]);
        Backend.save("RaceResult", "race", race, "rank", 1, "time", 95, "horseNumber", 1,
                "horse", horse[0], "jockey", jockey[0]);
        Backend.save("RaceReport", "race", race, "date", "2099-03-01", "site", "沙田",
                "status", "已完赛", "content", "赤兔领先一个马位");
        detail = DetailFixtures.open(NorRaceDetailActivity.class, DetailFixtures.listed(race));

        RaceGroupActivity groups = tap(R.id.rlayout_race_detail_group, RaceGroupActivity.class);
        assertEquals(View.GONE, tip(groups, R.id.llayout_race_group_tip));
        // Rows come by group, then horse number: group 1 holds horse[0] (number 1, gate 3, 55.5kg)
        // then horse[3] (number 2, gate 6); group 2 holds horse[1] (gate 4) then horse[2] (gate
        // 5). A weight of 0 prints nothing, and the coat saved with status 0 shows the public-coat
        // label rather than its own name.
        assertRows((RecyclerView) groups.findViewById(R.id.recyclerview_race_group),
                "第1组",
                "马号 1 3 闸 55.5kg 骑师 骑师1 赛马 赤兔 马主 王马主 彩衣 公共彩衣",
                "马号 2 6 闸 骑师 骑师4 赛马 爪黄 马主 王马主 彩衣 公共彩衣",
                "第2组",
                "马号 1 4 闸 骑师 骑师2 赛马 的卢 马主 王马主 彩衣 公共彩衣",
                "马号 2 5 闸 骑师 骑师3 赛马 绝影 马主 王马主 彩衣 公共彩衣");

        RaceResultActivity results = tap(R.id.rlayout_race_detail_result, RaceResultActivity.class);
        assertEquals(View.GONE, tip(results, R.id.llayout_race_result_tip));
        // Rank 2 was saved first but rank 1 is listed first; a time in seconds prints as
        // minutes:seconds, so 95 gives 01:35 and 98 gives 01:38.
        assertRows((RecyclerView) results.findViewById(R.id.recyclerview_race_result),
                "头马 马号:1 用时 01:35 骑师 骑师1 赛马 赤兔",
                "第2名 马号:2 用时 01:38 骑师 骑师2 赛马 的卢");

        RaceReportActivity report = tap(R.id.rlayout_race_detail_report, RaceReportActivity.class);
        assertEquals(View.GONE, tip(report, R.id.llayout_race_report_tip));
        // The expected string is each label and value of the report in order, each followed by a
        // newline.
        assertEquals("日期\n2099-03-01\n地点\n沙田\n状态\n已完赛\n报告内容\n赤兔领先一个马位\n",
                Screens.visibleTexts(report.findViewById(R.id.rlayout_race_report)));
    }

    @Test
    public void aRunnerWithoutWeightShowsNoneInARowScrolledBackIntoUse() throws Exception {
        AVObject race = DetailFixtures.race();
        for (int i = 1; i <= 5; i++) {
            // Five runners in one group; only the fifth has weight 0.
            Backend.save("RaceGroup", "race", race, "groupNumber", 1, "horseNumber", i,
                    "weight", i < 5 ? 55 : 0);
        }
        detail = DetailFixtures.open(NorRaceDetailActivity.class, DetailFixtures.listed(race));
        RaceGroupActivity groups = tap(R.id.rlayout_race_detail_group, RaceGroupActivity.class);
        // Position 0 is the group header, so position 5 is the fifth runner, bound into a holder
        // that may have shown a weighted runner before.
        View last = ApplyFixtures.scrollTo(
                (RecyclerView) groups.findViewById(R.id.recyclerview_race_group), 5);
        assertEquals("5", ApplyFixtures.text(last, R.id.tv_race_group_item_horse_number));
        // The weight must be cleared to empty, not left over from an earlier binding.
        assertEquals("", ApplyFixtures.text(last, R.id.tv_race_group_item_weight));
    }

    @Test
    public void aRaceWithoutDrawResultsOrReportShowsEachTip() throws Exception {
        AVObject race = DetailFixtures.race();
        AVObject other = DetailFixtures.race();
        // These records belong to another race, so each screen must filter by race and find
        // nothing for this one.
        Backend.save("RaceGroup", "race", other, "groupNumber", 1, "horseNumber", 1);
        Backend.save("RaceResult", "race", other, "rank", 1);
        Backend.save("RaceReport", "race", other, "content", "别的比赛");
        detail = DetailFixtures.open(NorRaceDetailActivity.class, DetailFixtures.listed(race));

        RaceGroupActivity groups = tap(R.id.rlayout_race_detail_group, RaceGroupActivity.class);
        assertEquals(View.VISIBLE, tip(groups, R.id.llayout_race_group_tip));
        // Called with no row texts, matching an empty list.
        assertRows((RecyclerView) groups.findViewById(R.id.recyclerview_race_group));
        RaceResultActivity results = tap(R.id.rlayout_race_detail_result, RaceResultActivity.class);
        assertEquals(View.VISIBLE, tip(results, R.id.llayout_race_result_tip));
        assertRows((RecyclerView) results.findViewById(R.id.recyclerview_race_result));
        RaceReportActivity report = tap(R.id.rlayout_race_detail_report, RaceReportActivity.class);
        assertEquals(View.VISIBLE, tip(report, R.id.llayout_race_report_tip));
        // Without a report the screen hides the whole report body, not just its values.
        assertEquals(View.GONE, report.findViewById(R.id.rlayout_race_report).getVisibility());
    }
}
