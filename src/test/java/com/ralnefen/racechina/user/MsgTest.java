/*
 * Drives the Me tab under Robolectric to check the messages row. A signed-up user reaches
 * MsgActivity, which shows only its title and its empty-state text. With no one signed in, both
 * the messages and the favourites rows start SignActivity instead.
 */
package com.ralnefen.racechina.user;

import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.user.ui.activity.MsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages (MsgActivity) from the Me tab, and the sign-in gate on messages and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {

    @Before
    public void setUp() throws Exception {
        // Both tests depend on this reset, and the second signs no one up after it, so its taps
        // run as a signed-out user.
        Backend.reset();
    }

    @Test
    public void signedInUserOpensMessages() {
        Backend.signUp("13800000006", "secret6", "读者");
        MainActivity main = TrainerStableTest.meTab();
        RoleFixtures.tap(main, R.id.rlayout_user_msg);
        MsgActivity msg = Screens.follow(main, MsgActivity.class);
        assertEquals("消息\n暂无消息\n", Screens.visibleTexts(msg.getWindow().getDecorView()));
    }

    @Test
    public void signedOutUserIsSentToSignInFromMessagesAndFavourites() {
        MainActivity main = TrainerStableTest.meTab();
        RoleFixtures.tap(main, R.id.rlayout_user_msg);
        assertEquals(SignActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // start made by the favourites tap.
        RoleFixtures.tap(main, R.id.rlayout_user_favorite);
        assertEquals(SignActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
