/*
 * Robolectric tests of the Me tab: they sign users up on the reset backend, give them UserRelation
 * rows, and read the tab's views back. openMeTab builds the main screen and taps the Me button;
 * tapOpens checks, one tap at a time, which activity a view starts. Visibility is checked with
 * isShown, so a section hidden through any parent counts as not shown.
 */
package com.ralnefen.racechina.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.race.ui.activity.OwnerDetailActivity;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.user.ui.activity.AuthenticationActivity;
import com.ralnefen.racechina.user.ui.activity.FavoriteActivity;
import com.ralnefen.racechina.user.ui.activity.JockeyLogActivity;
import com.ralnefen.racechina.user.ui.activity.JockeyRaceResultActivity;
import com.ralnefen.racechina.user.ui.activity.MsgActivity;
import com.ralnefen.racechina.user.ui.activity.MyRaceActivity;
import com.ralnefen.racechina.user.ui.activity.OwnerStableActivity;
import com.ralnefen.racechina.user.ui.activity.RaceHorseActivity;
import com.ralnefen.racechina.user.ui.activity.StableNoteActivity;
import com.ralnefen.racechina.user.ui.activity.TrainerInfoActivity;
import com.ralnefen.racechina.user.ui.activity.TrainerStableActivity;
import com.ralnefen.racechina.user.ui.activity.UserDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab (UserFragment in MainActivity): the sign-in prompt, the profile header and the role
 * sections that the backend's UserRelation row gives the user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /** The main screen with the Me tab chosen, as a user taps it. */
    static MainActivity openMeTab() {
        // setup takes the screen through create, start and resume; settling before and after the
        // tap lets both the start-up work and the tab switch finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        main.findViewById(R.id.radiobtn_main_user).performClick();
        Screens.settle();
        return main;
    }

    /** Taps the view and checks which screen it started. */
    static Intent tapOpens(Activity activity, int viewId, Class<?> expected) {
        activity.findViewById(viewId).performClick();
        Screens.idle(0);
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // tap started, and an earlier tap cannot satisfy a later check.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started by a tap", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        // isShown is false when the view or any ancestor is not visible, so a row inside a hidden
        // section counts as hidden.
        return activity.findViewById(id).isShown();
    }

    @Test
    public void signedOutMeTabAsksToSignInEverywhere() {
        MainActivity main = openMeTab();

        // Signed out after the reset, the nickname slot holds the sign-in prompt.
        assertEquals("点击登录", text(main, R.id.tv_user_nickname));
        // None of the owner, jockey or trainer parts may show; a single visible part fails the
        // test.
        assertEquals(false, shown(main, R.id.tv_user_owner) || shown(main, R.id.llayout_user_owner)
                || shown(main, R.id.llayout_user_jockey) || shown(main, R.id.llayout_user_trainer));
        // Every entry point leads to sign-in while no one is signed in.
        tapOpens(main, R.id.iv_user_icon, SignActivity.class);
        tapOpens(main, R.id.rlayout_user_authentication, SignActivity.class);
        tapOpens(main, R.id.rlayout_user_msg, SignActivity.class);
        tapOpens(main, R.id.rlayout_user_favorite, SignActivity.class);
    }

    @Test
    public void signedInMeTabShowsTheUserAndEveryRoleSection() throws Exception {
        // signUp leaves this user signed in, which the nickname check below relies on.
        AVUser me = Backend.signUp("13800000007", "abc123", "马迷小王");
        Backend.update(me, "usericon", Backend.image("me.png"));
        AVObject owner = Backend.save("Owner", "name", "王马主");
        AVObject jockey = Backend.save("Jockey", "name", "王骑师");
        AVObject trainer = Backend.save("Trainer", "name", "王练马师");
        // One UserRelation row names all three roles, so every role section must appear.
        Backend.save("UserRelation", "user", me, "owner", owner, "jockey", jockey, "trainer", trainer);

        MainActivity main = openMeTab();

        assertEquals("马迷小王", text(main, R.id.tv_user_nickname));
        // Glide decodes the icon on its own threads: wait for it, a bounded number of times.
        ImageView icon = main.findViewById(R.id.iv_user_icon);
        // Up to 50 settle rounds, stopping as soon as the icon has a drawable.
        for (int i = 0; i < 50 && icon.getDrawable() == null; i++) {
            Screens.settle();
        }
        assertNotNull(icon.getDrawable());
        for (int id : new int[]{R.id.tv_user_owner, R.id.llayout_user_owner, R.id.tv_user_jockey,
                R.id.llayout_user_jockey, R.id.tv_user_trainer, R.id.llayout_user_trainer}) {
            assertEquals(true, shown(main, id));
        }
        // The roles are copied onto the user's own row.
        AVUser stored = (AVUser) new AVQuery<AVObject>("_User").whereEqualTo("objectId", me.getObjectId()).getFirst();
        assertEquals(owner.getObjectId(), stored.getAVObject("owner").getObjectId());
        assertEquals(jockey.getObjectId(), stored.getAVObject("jockey").getObjectId());
        assertEquals(trainer.getObjectId(), stored.getAVObject("trainer").getObjectId());

        tapOpens(main, R.id.iv_user_icon, UserDataActivity.class);
        tapOpens(main, R.id.rlayout_user_authentication, AuthenticationActivity.class);
        tapOpens(main, R.id.rlayout_user_msg, MsgActivity.class);
        tapOpens(main, R.id.rlayout_user_favorite, FavoriteActivity.class);
        // The owner page gets the user's id, nickname and icon URL as extras.
        Intent ownerPage = tapOpens(main, R.id.tv_user_owner, OwnerDetailActivity.class);
        assertEquals(me.getObjectId(), ownerPage.getStringExtra("userId"));
        assertEquals("马迷小王", ownerPage.getStringExtra("nickname"));
        assertEquals(me.getAVFile("usericon").getUrl(), ownerPage.getStringExtra("icon"));
        // The owner and jockey sections both lead to RaceHorseActivity and MyRaceActivity; only
        // the tapped view differs.
        tapOpens(main, R.id.rlayout_user_owner_race_horse, RaceHorseActivity.class);
        tapOpens(main, R.id.rlayout_user_owner_race, MyRaceActivity.class);
        tapOpens(main, R.id.rlayout_user_owner_stable, OwnerStableActivity.class);
        tapOpens(main, R.id.rlayout_user_jockey_race_horse, RaceHorseActivity.class);
        tapOpens(main, R.id.rlayout_user_jockey_race, MyRaceActivity.class);
        tapOpens(main, R.id.rlayout_user_jockey_race_result, JockeyRaceResultActivity.class);
        tapOpens(main, R.id.rlayout_user_jockey_log, JockeyLogActivity.class);
        tapOpens(main, R.id.rlayout_user_trainer_log, StableNoteActivity.class);
        tapOpens(main, R.id.rlayout_user_trainer_stable, TrainerStableActivity.class);
        tapOpens(main, R.id.rlayout_user_trainer_info, TrainerInfoActivity.class);
    }

    @Test
    public void onlyTheRolesOfTheUsersOwnRelationRowShowUntilSignOut() throws Exception {
        // The other user's relation names an owner and a trainer; 我自己, signed up afterwards, is
        // the current user, as the nickname check shows.
        AVUser other = Backend.signUp("13800000011", "abc123", "别人");
        Backend.save("UserRelation", "user", other, "owner", Backend.save("Owner", "name", "甲"),
                "trainer", Backend.save("Trainer", "name", "乙"));
        AVUser me = Backend.signUp("13800000012", "abc123", "我自己");
        Backend.save("UserRelation", "user", me, "jockey", Backend.save("Jockey", "name", "丙"));

        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        Screens.settle();
        main.findViewById(R.id.radiobtn_main_user).performClick();
        Screens.settle();
        assertEquals("我自己", text(main, R.id.tv_user_nickname));
        // Only the jockey section from 我自己's own row appears; the other user's owner and trainer
        // roles must not show.
        assertEquals(true, shown(main, R.id.tv_user_jockey) && shown(main, R.id.llayout_user_jockey));
        assertEquals(false, shown(main, R.id.tv_user_owner) || shown(main, R.id.llayout_user_owner)
                || shown(main, R.id.tv_user_trainer) || shown(main, R.id.llayout_user_trainer));

        // Signed out on another screen: coming back shows the prompt and no role.
        AVUser.logOut();
        // After the sign-out, taking the screen through stop, restart and resume is enough for the
        // tab to show the prompt again.
        mainScreen.pause().stop().restart().resume();
        Screens.settle();
        assertEquals("点击登录", text(main, R.id.tv_user_nickname));
        assertEquals(false, shown(main, R.id.tv_user_jockey) || shown(main, R.id.llayout_user_jockey));
    }
}
