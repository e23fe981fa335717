/*
 * Drives the race, jockey and horse profile screens through their heart toggle and checks each tap
 * against the Favorite records in the backend. followAndUnfollow does the shared work: it taps the
 * heart twice and, between taps, queries Favorite rows for the signed-in user and one target
 * pointer. jockeyFromRanking and horseFromRanking reach their profiles the way a user does, by
 * opening a ranking, tapping its first row and following the intent it starts. Each test starts
 * from Backend.reset(), so records from one test never reach the next. Signing up before a screen
 * opens is what lets a heart toggle instead of opening sign-in.
 */
package com.ralnefen.racechina.race;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.race.ui.activity.JockeyDetailActivity;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.PublicJockeyActivity;
import com.ralnefen.racechina.race.ui.activity.PublicRaceHorseActivity;
import com.ralnefen.racechina.race.ui.activity.RaceHorseDetailActivity;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ralnefen.racechina.race.DetailFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    /**
     * The heart is drawn as text, so follow state is read from the TextView's text: the outline
     * glyph while not followed, the full glyph after.
     */
    private static final String NOT_FOLLOWED = "♡";
    private static final String FOLLOWED = "♥";

    @Before
    public void setUp() throws Exception {
        // Clears every saved record, so the Favorite counts asserted below start from zero.
        Backend.reset();
    }

    /** The jockey's profile as the jockey ranking opens it. */
    private static JockeyDetailActivity jockeyFromRanking() {
        PublicJockeyActivity ranking = DetailFixtures.open(PublicJockeyActivity.class, null);
        // Lets the ranking's load land before its first row can be fetched and clicked.
        Screens.idle(1300);
        Screens.row((RecyclerView) ranking.findViewById(R.id.recyclerview_public_jockey), 0)
                .performClick();
        // Screens.follow takes the intent the ranking started and brings up the screen it names,
        // so the profile gets the same extras a real tap passes.
        return Screens.follow(ranking, JockeyDetailActivity.class);
    }

    /** The horse's profile as the horse ranking opens it. */
    private static RaceHorseDetailActivity horseFromRanking() {
        PublicRaceHorseActivity ranking = DetailFixtures.open(PublicRaceHorseActivity.class, null);
        Screens.idle(1300);
        Screens.row((RecyclerView) ranking.findViewById(R.id.recyclerview_public_race_horse), 0)
                .performClick();
        return Screens.follow(ranking, RaceHorseDetailActivity.class);
    }

    /**
     * Matches on both the current user and the target pointer, so another user's favorite or one
     * for another target never counts; key names the pointer column: "race", "jockey" or
     * "raceHorse".
     */
    private static List<AVObject> favorites(String key, AVObject target) throws Exception {
        AVQuery<AVObject> query = new AVQuery<>("Favorite");
        query.whereEqualTo("user", AVUser.getCurrentUser());
        query.whereEqualTo(key, target);
        return query.find();
    }

    /**
     * Taps the heart twice: the first tap follows (a Favorite of the given type), the second
     * unfollows (no Favorite left).
     */
    private static void followAndUnfollow(Activity screen, int heartId, String key, AVObject target,
                                          int type) throws Exception {
        TextView heart = (TextView) screen.findViewById(heartId);
        assertEquals(View.VISIBLE, heart.getVisibility());
        assertEquals(NOT_FOLLOWED, heart.getText().toString());

        heart.performClick();
        // Runs the save and its callback so the toast and the new glyph are in place before they
        // are read.
        Screens.idle(0);
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertEquals(FOLLOWED, heart.getText().toString());
        // The full heart stands out on the title bar (contrast of at least 3:1).
        double bar = Color.luminance(((ColorDrawable) ((View) heart.getParent()).getBackground()).getColor());
        double full = Color.luminance(heart.getCurrentTextColor());
        assertTrue((Math.max(bar, full) + 0.05) / (Math.min(bar, full) + 0.05) >= 3);
        List<AVObject> saved = favorites(key, target);
        assertEquals(1, saved.size());
        // The type column tells favorites apart by target: this test expects 0 for a race, 1 for a
        // horse and 2 for a jockey.
        assertEquals(type, saved.get(0).getInt("type"));

        heart.performClick();
        Screens.idle(0);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(NOT_FOLLOWED, heart.getText().toString());
        // Unfollowing removes the record, so the same query now finds nothing.
        assertEquals(0, favorites(key, target).size());
    }

    @Test
    public void followAndUnfollowARaceAJockeyAndAHorse() throws Exception {
        // Signed in first, so every heart below follows instead of opening sign-in.
        Backend.signUp("13800000001", "secret1", "阿明");
        AVObject race = DetailFixtures.race();
        AVObject jockey = Backend.save("Jockey", "name", "张骑", "level", "A级", "bonus", 3000,
                "raceNumber", 12);
        AVObject horse = Backend.save("RaceHorse", "name", "赤兔", "sort", "纯血马", "age", "4",
                "bonus", 9000, "raceNumber", 7);

        NorRaceDetailActivity detail = DetailFixtures.fromRaceList(NorRaceDetailActivity.class);
        followAndUnfollow(detail, R.id.iv_race_detail_love, "race", race, 0);

        JockeyDetailActivity jockeyDetail = jockeyFromRanking();
        assertEquals("张骑", text(jockeyDetail.getWindow().getDecorView(), R.id.tv_jockey_detail_name));
        followAndUnfollow(jockeyDetail, R.id.iv_jockey_detail_love, "jockey", jockey, 2);

        RaceHorseDetailActivity horseDetail = horseFromRanking();
        assertEquals("赤兔", text(horseDetail.getWindow().getDecorView(), R.id.tv_race_horse_detail_name));
        followAndUnfollow(horseDetail, R.id.iv_race_horse_detail_love, "raceHorse", horse, 1);
    }

    @Test
    public void aFollowedRaceOpensWithAFullHeartAndSignedOutHeartsOpenSignIn() throws Exception {
        AVObject race = DetailFixtures.race();
        Backend.save("Jockey", "name", "张骑");
        Backend.save("RaceHorse", "name", "赤兔");
        AVUser user = Backend.signUp("13800000001", "secret1", "阿明");
        // This Favorite exists before the screen opens, so the heart must start full from the load
        // alone, without any tap.
        Backend.save("Favorite", "user", user, "race", race, "type", 0);
        NorRaceDetailActivity followed = DetailFixtures.fromRaceList(NorRaceDetailActivity.class);
        assertEquals(FOLLOWED, text(followed.getWindow().getDecorView(), R.id.iv_race_detail_love));

        // After logging out, every heart, whatever its state, must send the user to SignActivity.
        AVUser.logOut();
        // The race screen is opened directly with the listed race; the two profiles come through
        // their rankings as before.
        Activity[] screens = {DetailFixtures.open(NorRaceDetailActivity.class,
                DetailFixtures.listed(race)), jockeyFromRanking(), horseFromRanking()};
        int[] hearts = {R.id.iv_race_detail_love, R.id.iv_jockey_detail_love,
                R.id.iv_race_horse_detail_love};
        for (int i = 0; i < screens.length; i++) {
            View heart = screens[i].findViewById(hearts[i]);
            assertEquals(View.VISIBLE, heart.getVisibility());
            heart.performClick();
            Screens.idle(0);
            assertEquals(SignActivity.class.getName(),
                    shadowOf(screens[i]).getNextStartedActivity().getComponent().getClassName());
        }
        // Only the Favorite saved before log-out remains, so signed-out taps neither add nor
        // remove records.
        assertEquals(1, new AVQuery<>("Favorite").find().size());
    }
}
