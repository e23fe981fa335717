/*
 * Registers a new user through the sign-up view of the sign screen. It covers the SMS code button
 * and its 60 s countdown, each field check in turn, and the backend's final answer. setUp resets
 * the Backend, and openSignUp slides from sign-in to sign-up. users() counts the stored accounts,
 * so a test can prove that one was or was not created.
 */
package com.ralnefen.racechina.sign;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

/** Signing up with phone, SMS code, password and nickname (SignUpFragment). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static final String PHONE = "13700000009";

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /** The sign screen slid over to the sign-up view. */
    private static SignActivity openSignUp() {
        SignActivity sign = openSignScreen();
        tap(sign, R.id.tv_signin_reg);
        Screens.idle(SLIDE_MS);
        assertTrue(sign.findViewById(R.id.btn_signup_reg).isShown());
        assertEquals(0f, slideX(sign, R.id.btn_signup_reg), 0f);
        // The sign-in view has slid off to the left while the sign-up view moved in.
        assertTrue(slideX(sign, R.id.btn_signin_login) < 0);
        return sign;
    }

    private static int users() throws Exception {
        // Counts every _User row. The Backend is reset before each test, so this is the number of
        // accounts made during the test.
        return new AVQuery<AVObject>("_User").find().size();
    }

    @Test
    public void signUpWithAnSmsCodeSignsTheUserIn() throws Exception {
        SignActivity sign = openSignUp();

        type(sign, R.id.edt_signup_phone, PHONE);
        assertEquals("验证码已发送", tapForToast(sign, R.id.btn_signup_checkcode));
        assertEquals("重新获取(59)", text(sign, R.id.btn_signup_checkcode));
        // While the countdown runs, the button cannot be tapped again.
        assertFalse(sign.findViewById(R.id.btn_signup_checkcode).isClickable());
        Screens.idle(1000);
        assertEquals("重新获取(58)", text(sign, R.id.btn_signup_checkcode));
        // 1000 ms plus 59000 ms make the full 60 s, after which the button gets its text back and
        // can be tapped again.
        Screens.idle(59000);
        assertEquals("获取验证码", text(sign, R.id.btn_signup_checkcode));
        assertTrue(sign.findViewById(R.id.btn_signup_checkcode).isClickable());

        // lastSmsCode gives the code just sent to this phone.
        type(sign, R.id.edt_signup_checkcode, AVOSCloud.lastSmsCode(PHONE));
        type(sign, R.id.edt_signup_password, "abc123");
        type(sign, R.id.edt_signup_nickname, "骑手阿乐");
        assertEquals("注册成功", tapForToast(sign, R.id.btn_signup_reg));
        assertTrue(sign.isFinishing());
        assertFalse(loadingShown());

        AVUser me = AVUser.getCurrentUser();
        assertEquals(PHONE, me.getString("mobilePhoneNumber"));
        assertEquals("骑手阿乐", me.getString("nickname"));
        AVObject stored = new AVQuery<AVObject>("_User").whereEqualTo("mobilePhoneNumber", PHONE).getFirst();
        assertEquals("骑手阿乐", stored.getString("nickname"));
        // There is exactly one account, the one just registered.
        assertEquals(1, users());
    }

    @Test
    public void smsCodeNeedsAnElevenDigitPhone() {
        SignActivity sign = openSignUp();

        assertEquals("手机号不能为空", tapForToast(sign, R.id.btn_signup_checkcode));
        // Ten digits, one short of a valid phone, so no code is sent.
        type(sign, R.id.edt_signup_phone, "1370000000");
        assertEquals("手机号无效", tapForToast(sign, R.id.btn_signup_checkcode));
        assertEquals("获取验证码", text(sign, R.id.btn_signup_checkcode));
        assertNull(AVOSCloud.lastSmsCode("1370000000"));
    }

    @Test
    public void signUpChecksTheFieldsInOrderThenTheCode() throws Exception {
        SignActivity sign = openSignUp();
        // Each step taps register and expects the toast for the first check that fails. It then
        // types a value into the named field that makes that check pass or fails the next rule.
        // Codes need 6 digits. A password needs 6 to 16 characters with both letters and digits,
        // so letters only, digits only, 5 characters and 17 characters all fail. A nickname needs
        // 2 to 12 characters, so 1 and 13 characters fail.
        String[][] steps = {
                {"手机号不能为空", "edt_signup_phone", "1370000000"},
                {"手机号无效", "edt_signup_phone", PHONE},
                {"校验码不能为空", "edt_signup_checkcode", "12345"},
                {"校验码不正确", "edt_signup_checkcode", "123456"},
                {"密码不能为空", "edt_signup_password", "abcdef"},
                {"密码至少含有数字和字母，长度为6-16", "edt_signup_password", "123456"},
                {"密码至少含有数字和字母，长度为6-16", "edt_signup_password", "ab123"},
                {"密码至少含有数字和字母，长度为6-16", "edt_signup_password", "abc1234567890abcd"},
                {"密码至少含有数字和字母，长度为6-16", "edt_signup_password", "abc123"},
                {"昵称不能为空", "edt_signup_nickname", "乐"},
                {"昵称长度为2-12", "edt_signup_nickname", "一二三四五六七八九十甲乙丙"},
                {"昵称长度为2-12", "edt_signup_nickname", "阿乐"},
        };
        for (String[] step : steps) {
            assertEquals(step[0], tapForToast(sign, R.id.btn_signup_reg));
            // Turns the field's id name from the table into its resource id.
            int id = sign.getResources().getIdentifier(step[1], "id", sign.getPackageName());
            type(sign, id, step[2]);
        }
        assertFalse(loadingShown());

        // All fields pass, but no code was sent to this phone: the backend refuses it.
        assertEquals("验证码错误", tapForToast(sign, R.id.btn_signup_reg));
        // A refusal closes the loading dialog and keeps the screen open, and no account is stored.
        assertFalse(loadingShown());
        assertFalse(sign.isFinishing());
        assertNull(AVUser.getCurrentUser());
        assertEquals(0, users());
    }
}
