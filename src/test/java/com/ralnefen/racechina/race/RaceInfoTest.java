/*
 * Tests the apply bar and the rule, bonus and announcement links on a race's detail screen, as
 * users with different roles see them. signUpAs gives a new user Owner or Jockey pointers, entries
 * adds registrations with chosen statuses, detail opens the screen for a listed race, and tapApply
 * reads the intent the apply bar starts. Whether the bar shows, the count it prints and whether it
 * offers applying or only viewing depend on the user's role, the race's horse sort, its entry cap,
 * its application end time and its entries' statuses. The tests rely on each sign-up making that
 * user the current one.
 */
package com.ralnefen.racechina.race;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.ui.activity.AnnouncementActivity;
import com.ralnefen.racechina.race.ui.activity.BonusDistributionActivity;
import com.ralnefen.racechina.race.ui.activity.MyApplyActivity;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.QualificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralnefen.racechina.race.DetailFixtures.assertRows;
import static com.ralnefen.racechina.race.DetailFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RaceInfoTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /** Signs a user up, holding the given role pointers ("owner", "jockey"). */
    private static AVUser signUpAs(String phone, String... roles) throws Exception {
        AVUser user = Backend.signUp(phone, "secret1", "阿明");
        for (String role : roles) {
            // The role name is both the user's pointer column and the class chooser: "owner" saves
            // an Owner, any other name a Jockey.
            Backend.update(user, role, Backend.save(role.equals("owner") ? "Owner" : "Jockey",
                    "name", "王" + role));
        }
        return user;
    }

    /** Entries of the race, one a status. */
    private static void entries(AVObject race, int... statuses) throws Exception {
        for (int status : statuses) {
            // Only race and status are set; these rows serve just the applicant count.
            Backend.save("RaceRegistration", "race", race, "status", status);
        }
    }

    private static NorRaceDetailActivity detail(AVObject race) {
        return DetailFixtures.open(NorRaceDetailActivity.class, DetailFixtures.listed(race));
    }

    private static View details(NorRaceDetailActivity detail) {
        // The apply bar and the links live in the detail fragment's view, so lookups go through it
        // rather than the activity.
        return detail.getSupportFragmentManager().findFragmentByTag("raceDetailFragment").getView();
    }

    private static Intent tapApply(NorRaceDetailActivity detail) {
        details(detail).findViewById(R.id.rlayout_race_detail_apply).performClick();
        Screens.idle(0);
        // Returns null when the tap started nothing; callers pass this intent on as the one
        // MyApplyActivity would receive.
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void ownerSeesTheApplicantCountAndAppliesAndReadsRulesBonusesAndAnnouncements()
            throws Exception {
        signUpAs("13800000001", "owner");
        AVObject race = DetailFixtures.race();
        // Of statuses 0, 1, 2 and -1 the owner's count below shows 3, so the -1 entry is left out.
        entries(race, 0, 1, 2, -1);
        AVObject event = race.getAVObject("raceEvent");
        Backend.save("Announcement", "raceEvent", event, "title", "开赛通知", "date", "2099-02-01",
                "content", "三月开赛");
        Backend.save("Announcement", "raceEvent", event, "title", "报名通知", "date", "2099-02-20",
                "content", "报名截止");
        // An announcement for another event, which must not appear in this race's list.
        Backend.save("Announcement", "raceEvent", Backend.save("RaceEvent", "name", "秋季"),
                "title", "别的赛事", "date", "2099-02-25");
        NorRaceDetailActivity detail = detail(race);
        View view = details(detail);

        assertEquals(View.VISIBLE, view.findViewById(R.id.llayout_race_detail_bottom).getVisibility());
        assertEquals("3 / 20", text(view, R.id.tv_race_detail_apply));
        assertEquals("我要报名", text(view, R.id.tv_race_detail_submit));
        Intent apply = tapApply(detail);
        assertEquals(MyApplyActivity.class.getName(), apply.getComponent().getClassName());
        // The open race passes applyAble as true along with the race itself.
        assertTrue(apply.getBooleanExtra("applyAble", false));
        assertEquals(race.getObjectId(), ((Race) apply.getParcelableExtra("race")).getObjectId());

        view.findViewById(R.id.tv_race_detail_qualification).performClick();
        QualificationActivity rules = Screens.follow(detail, QualificationActivity.class);
        assertEquals("三岁以上", text(rules.getWindow().getDecorView(), R.id.tv_qualification_qualification));
        assertEquals("负磅55kg", text(rules.getWindow().getDecorView(), R.id.tv_qualification_weight_info));

        view.findViewById(R.id.tv_race_detail_bonus_distribution).performClick();
        BonusDistributionActivity bonuses = Screens.follow(detail, BonusDistributionActivity.class);
        assertEquals("50000", text(bonuses.getWindow().getDecorView(), R.id.tv_bonus_distribution_bonus));
        assertRows((RecyclerView) bonuses.findViewById(R.id.recyclerview_bonus_distribution),
                "冠军 60%", "亚军 40%");

        view.findViewById(R.id.tv_race_detail_date_text).performClick();
        AnnouncementActivity news = Screens.follow(detail, AnnouncementActivity.class);
        // Newest first: the later announcement is listed above the earlier one, and the other
        // event's is absent.
        assertRows((RecyclerView) news.findViewById(R.id.recyclerview_announcement),
                "报名通知 2099-02-20 报名截止", "开赛通知 2099-02-01 三月开赛");
        assertEquals(View.GONE, news.findViewById(R.id.llayout_announcement_tip).getVisibility());
    }

    @Test
    public void theApplyBarNeedsTheRoleTheHorseSortAsks() throws Exception {
        AVObject thoroughbred = DetailFixtures.race();
        AVObject arab = DetailFixtures.race("horseSort", "阿拉伯马");
        // Statuses 0, 2, 2 and -1: the jockey's count below shows 2 of these four.
        entries(arab, 0, 2, 2, -1);

        // Signed out, or signed in without a role: no bar.
        assertEquals(View.GONE, details(detail(thoroughbred)).findViewById(R.id.llayout_race_detail_bottom)
                .getVisibility());
        // No roles given, so the user is signed in but is neither owner nor jockey.
        signUpAs("13800000001");
        assertEquals(View.GONE, details(detail(arab)).findViewById(R.id.llayout_race_detail_bottom)
                .getVisibility());

        // A jockey may enter other sorts (counting the paid entries) but not thoroughbreds.
        signUpAs("13800000002", "jockey");
        assertEquals(View.GONE, details(detail(thoroughbred)).findViewById(R.id.llayout_race_detail_bottom)
                .getVisibility());
        View view = details(detail(arab));
        assertEquals(View.VISIBLE, view.findViewById(R.id.llayout_race_detail_bottom).getVisibility());
        assertEquals("2 / 20", text(view, R.id.tv_race_detail_apply));
    }

    @Test
    public void aFullOrClosedRaceOnlyLetsTheOwnerLookAndAnUncappedOneStaysOpen() throws Exception {
        signUpAs("13800000001", "owner");
        // A cap of "2", already reached by the two entries below, makes this race full.
        AVObject full = DetailFixtures.race("applyNumber", "2");
        entries(full, 0, 0);
        AVObject closed = DetailFixtures.race();
        // An application end time in the past closes the race.
        Backend.update(closed.getAVObject("raceEvent"), "applyEndTime", "2000-01-01 00:00:00");
        // With "不限额" as applyNumber the count prints it after the slash, and three entries still
        // leave the race open.
        AVObject uncapped = DetailFixtures.race("applyNumber", "不限额");
        entries(uncapped, 0, 0, 0);

        for (AVObject race : new AVObject[]{full, closed}) {
            NorRaceDetailActivity detail = detail(race);
            // Full and closed races switch the button from apply to view, and the registrations
            // screen they open hides its add button.
            assertEquals("查看", text(details(detail), R.id.tv_race_detail_submit));
            assertEquals(View.GONE, addVisibility(tapApply(detail)));
        }
        NorRaceDetailActivity detail = detail(uncapped);
        assertEquals("3 / 不限额", text(details(detail), R.id.tv_race_detail_apply));
        assertEquals("我要报名", text(details(detail), R.id.tv_race_detail_submit));
        assertEquals(View.VISIBLE, addVisibility(tapApply(detail)));
    }

    /** Whether the registrations screen that the apply button opens offers "+" (a new entry). */
    private static int addVisibility(Intent apply) {
        // Builds the registrations screen from the apply intent as it was started, so its add
        // button reflects the extras the detail screen chose.
        return Robolectric.buildActivity(MyApplyActivity.class, apply).setup().get()
                .findViewById(R.id.iv_my_apply_add).getVisibility();
    }

    @Test
    public void anEventWithoutAnnouncementsShowsTheTip() throws Exception {
        AVObject race = DetailFixtures.race();
        Backend.save("Announcement", "raceEvent", Backend.save("RaceEvent", "name", "秋季"),
                "title", "别的赛事");
        NorRaceDetailActivity detail = detail(race);
        // Here the date value opens the announcements; the first test tapped the label beside it.
        details(detail).findViewById(R.id.tv_race_detail_date).performClick();
        AnnouncementActivity news = Screens.follow(detail, AnnouncementActivity.class);
        // Only another event has an announcement, so this race's list is empty and the tip shows.
        assertEquals(View.VISIBLE, news.findViewById(R.id.llayout_announcement_tip).getVisibility());
    }
}
