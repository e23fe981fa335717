/*
 * Signs in through the sign screen, started either from the Me tab of the main screen or on its
 * own. It checks the field checks, the loading dialog, the backend's answers and what the Me tab
 * shows afterwards. setUp registers one user and logs out, so each test starts with nobody signed
 * in. Taps go through SignFixtures, and Screens idles run the backend's answers.
 */
package com.ralnefen.racechina.sign;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralnefen.racechina.sign.SignFixtures.loadingShown;
import static com.ralnefen.racechina.sign.SignFixtures.openSignScreen;
import static com.ralnefen.racechina.sign.SignFixtures.tap;
import static com.ralnefen.racechina.sign.SignFixtures.tapForToast;
import static com.ralnefen.racechina.sign.SignFixtures.text;
import static com.ralnefen.racechina.sign.SignFixtures.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Signing in with phone and password (SignActivity, SignInFragment). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String PHONE = "13900000008";

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signUp(PHONE, "abc123", "阿明");
        AVUser.logOut();
    }

    @Test
    public void signInFromTheMeTabShowsTheUserThere() throws Exception {
        // The registered user's row is linked to a jockey, so the Me tab should show the jockey
        // part once the user signs in.
        AVObject me = new AVQuery<AVObject>("_User").whereEqualTo("mobilePhoneNumber", PHONE).getFirst();
        Backend.save("UserRelation", "user", me, "jockey", Backend.save("Jockey", "name", "丙"));
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        Screens.settle();
        tap(main, R.id.radiobtn_main_user);
        // While nobody is signed in, the Me tab shows a sign-in prompt in place of a nickname.
        assertEquals("点击登录", text(main, R.id.tv_user_nickname));
        tap(main, R.id.iv_user_icon);
        // Pausing and stopping the main screen does what the system does when the sign screen
        // covers it. The later restart and resume then go through the return path.
        mainScreen.pause().stop();
        SignActivity sign = Screens.follow(main, SignActivity.class);

        assertEquals("手机号不能为空", tapForToast(sign, R.id.btn_signin_login));
        type(sign, R.id.edt_signin_phone, PHONE);
        assertEquals("密码不能为空", tapForToast(sign, R.id.btn_signin_login));
        // With a wrong password the backend refuses, the screen stays open and nobody is signed
        // in.
        type(sign, R.id.edt_signin_password, "abc124");
        assertEquals("手机号或密码错误", tapForToast(sign, R.id.btn_signin_login));
        assertFalse(sign.isFinishing());
        assertFalse(loadingShown());
        assertNull(AVUser.getCurrentUser());

        type(sign, R.id.edt_signin_password, "abc123");
        assertEquals("登录成功", tapForToast(sign, R.id.btn_signin_login));
        assertTrue(sign.isFinishing());
        assertFalse(loadingShown());
        assertEquals(PHONE, AVUser.getCurrentUser().getString("mobilePhoneNumber"));

        // Returning to the main screen must refresh the Me tab with the nickname and the roles.
        mainScreen.restart().resume();
        Screens.settle();
        assertEquals("阿明", text(main, R.id.tv_user_nickname));
        // The roles of the backend's UserRelation row show at once, without a restart.
        assertTrue(main.findViewById(R.id.llayout_user_jockey).isShown());
        assertFalse(main.findViewById(R.id.llayout_user_owner).isShown());
    }

    @Test
    public void signInChecksTrimmedFieldsThenShowsLoadingUntilTheAnswer() {
        SignActivity sign = openSignScreen();

        // Spaces are trimmed away, so a blank phone or password counts as empty.
        type(sign, R.id.edt_signin_phone, "   ");
        // The password is valid, so the only failing check is the blank phone.
        type(sign, R.id.edt_signin_password, "abc123");
        assertEquals("手机号不能为空", tapForToast(sign, R.id.btn_signin_login));
        type(sign, R.id.edt_signin_phone, PHONE);
        type(sign, R.id.edt_signin_password, "  ");
        assertEquals("密码不能为空", tapForToast(sign, R.id.btn_signin_login));
        assertFalse(loadingShown());

        // While the backend answers, the loading dialog says what is going on.
        type(sign, R.id.edt_signin_phone, "13900000009");
        type(sign, R.id.edt_signin_password, "abc123");
        // The click runs without idling, so the loading dialog and its text can be checked before
        // the answer runs.
        sign.findViewById(R.id.btn_signin_login).performClick();
        assertTrue(loadingShown());
        assertEquals("登录", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_loading));
        Screens.idle(0);
        assertFalse(loadingShown());
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
        assertNull(AVUser.getCurrentUser());

        // The back control closes the sign screen.
        tap(sign, R.id.iv_signin_back);
        assertTrue(sign.isFinishing());
    }
}
