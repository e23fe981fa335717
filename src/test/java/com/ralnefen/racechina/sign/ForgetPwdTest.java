/*
 * Exercises the password reset view of the sign screen: sending an SMS code, the field checks in
 * the order they run, the backend's answer, and the slide back to sign-in. Each test starts with
 * one registered user and nobody signed in. openReset slides over to the reset view. The
 * SignFixtures helpers type, tap and read toasts, while Screens.idle runs the backend's answers
 * and the 600 ms slides.
 */
package com.ralnefen.racechina.sign;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralnefen.racechina.sign.SignFixtures.SLIDE_MS;
import static com.ralnefen.racechina.sign.SignFixtures.loadingShown;
import static com.ralnefen.racechina.sign.SignFixtures.openSignScreen;
import static com.ralnefen.racechina.sign.SignFixtures.slideX;
import static com.ralnefen.racechina.sign.SignFixtures.tap;
import static com.ralnefen.racechina.sign.SignFixtures.tapForToast;
import static com.ralnefen.racechina.sign.SignFixtures.text;
import static com.ralnefen.racechina.sign.SignFixtures.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Resetting a forgotten password by SMS code (ForgetPwdFragment), then signing in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    private static final String PHONE = "13600000010";

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signUp(PHONE, "old123", "阿明");
        // Logging out after signUp means every test starts with nobody signed in.
        AVUser.logOut();
    }

    /** The sign screen slid over to the reset view. */
    private static SignActivity openReset() {
        SignActivity sign = openSignScreen();
        tap(sign, R.id.llayout_signin_forget);
        Screens.idle(SLIDE_MS);
        // Once the slide has run, the reset button is visible and its view sits at x 0.
        assertTrue(sign.findViewById(R.id.btn_forget_reset).isShown());
        assertEquals(0f, slideX(sign, R.id.btn_forget_reset), 0f);
        return sign;
    }

    @Test
    public void resetByCodeThenOnlyTheNewPasswordSignsIn() {
        SignActivity sign = openReset();

        type(sign, R.id.edt_forget_phone, PHONE);
        assertEquals("验证码已发送", tapForToast(sign, R.id.btn_forget_checkcode));
        // The code button turns into a countdown that starts at 59 seconds.
        assertEquals("重新获取(59)", text(sign, R.id.btn_forget_checkcode));
        // lastSmsCode reads back the code sent to this phone, so the test types the real one.
        type(sign, R.id.edt_forget_checkcode, AVOSCloud.lastSmsCode(PHONE));
        type(sign, R.id.edt_forget_password, "new456");
        // The click runs without idling, so the loading dialog can be checked while the backend's
        // answer is still queued.
        sign.findViewById(R.id.btn_forget_reset).performClick();
        assertEquals("重置密码", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_loading));
        assertTrue(loadingShown());
        Screens.idle(0);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(loadingShown());
        // Success clears all three fields; joining them and comparing with "" checks all three at
        // once.
        assertEquals("", text(sign, R.id.edt_forget_phone) + text(sign, R.id.edt_forget_checkcode)
                + text(sign, R.id.edt_forget_password));

        // After another slide, the sign-in view is at x 0 and the reset view has moved off to the
        // right.
        Screens.idle(SLIDE_MS);
        assertEquals(0f, slideX(sign, R.id.btn_signin_login), 0f);
        assertTrue(slideX(sign, R.id.btn_forget_reset) > 0);
        type(sign, R.id.edt_signin_phone, PHONE);
        type(sign, R.id.edt_signin_password, "old123");
        // The old password is refused once the reset has gone through.
        assertEquals("手机号或密码错误", tapForToast(sign, R.id.btn_signin_login));
        type(sign, R.id.edt_signin_password, "new456");
        assertEquals("登录成功", tapForToast(sign, R.id.btn_signin_login));
        assertTrue(sign.isFinishing());
        assertEquals(PHONE, AVUser.getCurrentUser().getString("mobilePhoneNumber"));
    }

    @Test
    public void resetChecksTheFieldsInOrderThenTheCode() {
        SignActivity sign = openReset();

        assertEquals("手机号不能为空", tapForToast(sign, R.id.btn_forget_checkcode));
        type(sign, R.id.edt_forget_phone, "136000000100");
        // This phone has twelve digits; a phone must have eleven.
        assertEquals("手机号无效", tapForToast(sign, R.id.btn_forget_checkcode));
        // A refused phone starts no countdown.
        assertEquals("获取验证码", text(sign, R.id.btn_forget_checkcode));
        // A well-formed phone that nobody registered: the backend's message, and no code.
        type(sign, R.id.edt_forget_phone, "13600000011");
        assertEquals("该手机号尚未注册", tapForToast(sign, R.id.btn_forget_checkcode));
        assertNull(AVOSCloud.lastSmsCode("13600000011"));

        type(sign, R.id.edt_forget_phone, PHONE);
        assertEquals("校验码不能为空", tapForToast(sign, R.id.btn_forget_reset));
        type(sign, R.id.edt_forget_checkcode, "1234567");
        // Seven digits fail the local check. The six digits typed next pass it, though they are
        // not a code that was sent.
        assertEquals("校验码不正确", tapForToast(sign, R.id.btn_forget_reset));
        type(sign, R.id.edt_forget_checkcode, "123456");
        assertEquals("密码不能为空", tapForToast(sign, R.id.btn_forget_reset));
        type(sign, R.id.edt_forget_password, "newpass");
        // Letters only, so this fails the rule that a password holds both digits and letters.
        assertEquals("密码至少含有数字和字母，长度为6-16", tapForToast(sign, R.id.btn_forget_reset));
        assertFalse(loadingShown());

        // No reset code was sent: refused, the form stays as typed and on screen.
        type(sign, R.id.edt_forget_password, "new456");
        // Every local check passes, so the request reaches the backend and its refusal comes back
        // as the toast.
        assertEquals("验证码错误", tapForToast(sign, R.id.btn_forget_reset));
        assertFalse(loadingShown());
        Screens.idle(SLIDE_MS);
        assertEquals(0f, slideX(sign, R.id.btn_forget_reset), 0f);
        assertEquals("new456", text(sign, R.id.edt_forget_password));

        // Back clears the form and slides to sign-in, where the old password still works.
        tap(sign, R.id.tv_forget_back);
        Screens.idle(SLIDE_MS);
        // Leaving by back empties the reset form.
        assertEquals("", text(sign, R.id.edt_forget_phone));
        assertEquals(0f, slideX(sign, R.id.btn_signin_login), 0f);
        type(sign, R.id.edt_signin_phone, PHONE);
        type(sign, R.id.edt_signin_password, "old123");
        assertEquals("登录成功", tapForToast(sign, R.id.btn_signin_login));
    }
}
