/*
 * Robolectric tests of the role-authentication screens: a list with one status row per role, and a
 * form that submits an application of type 0 (owner), 1 (jockey) or 2 (trainer), as the form
 * titles and saved types checked below show. Each test starts from a reset Backend with a newly
 * signed-up user and seeds Authentication rows with Backend.save. It then drives the activities
 * through the ProfileFixtures helpers (tap, type, choose, pickDate, answerPick, confirm) and
 * checks labels, started intents and the rows read back with AVQuery. Screens.settle is called
 * after a screen opens or submits, before anything on it is read.
 */
package com.ralnefen.racechina.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.user.model.entity.Authentication;
import com.ralnefen.racechina.user.ui.activity.AuthenticationActivity;
import com.ralnefen.racechina.user.ui.activity.AuthenticationFormActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.ralnefen.racechina.user.ProfileFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    /**
     * The current signed-up user; the Authentication queries filter on it, and the first test
     * replaces it with another sign-up.
     */
    private AVUser user;

    @Before
    public void setUp() throws Exception {
        // Reset before signing up so that the row counts asserted later, such as exactly one saved
        // application, cover only this test's data.
        Backend.reset();
        user = Backend.signUp("13800000002", "secret2", "骑手");
    }

    /**
     * Owner: a rejection submitted in March outranks an approval from January, so the latest
     * submitTime decides, not the better status. Trainer: an April approval outranks a pending
     * January one. Jockey: only another user's approval exists, so the row offers to apply.
     */
    @Test
    public void eachRoleShowsTheStateOfItsLatestApplication() throws Exception {
        // Another user's application counts for nobody else.
        AVUser other = Backend.signUp("13800000003", "secret3", "别人");
        Backend.save("Authentication", "user", other, "type", 1, "reviewStatus", 1, "submitTime", "2020-05-01 10:00");
        // Log the other user out before the next sign-up, so the rows saved next and the list
        // screen belong to the new user.
        AVUser.logOut();
        user = Backend.signUp("13800000004", "secret4", "本人");
        Backend.save("Authentication", "user", user, "type", 0, "reviewStatus", -1, "name", "王五",
                "response", "证件照片不清晰", "submitTime", "2020-03-01 09:00");
        Backend.save("Authentication", "user", user, "type", 0, "reviewStatus", 1, "submitTime", "2020-01-01 09:00");
        Backend.save("Authentication", "user", user, "type", 2, "reviewStatus", 0, "submitTime", "2020-01-01 09:00");
        Backend.save("Authentication", "user", user, "type", 2, "reviewStatus", 1, "name", "赵六",
                "submitTime", "2020-04-01 09:00");

        // setup() takes the activity through create, start and resume; the status labels are read
        // only after Screens.settle.
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        Screens.settle();
        assertEquals("被驳回", text(screen, R.id.tv_authentication_owner_status1));
        assertEquals("查看原因", text(screen, R.id.tv_authentication_owner_status2));
        assertEquals("点击认证", text(screen, R.id.tv_authentication_jockey_status1));
        assertFalse(screen.findViewById(R.id.tv_authentication_jockey_status2).isShown());
        // Without its tag, "点击认证" still sits at the row's right end, clear of the role's name.
        View jockeyStatus = screen.findViewById(R.id.tv_authentication_jockey_status1);
        View jockeyRow = (View) jockeyStatus.getParent();
        assertEquals(jockeyRow.getWidth() - jockeyRow.getPaddingRight(), jockeyStatus.getRight());
        assertEquals("已认证", text(screen, R.id.tv_authentication_trainer_status1));
        assertEquals("修改资料", text(screen, R.id.tv_authentication_trainer_status2));

        // The rejection shows its reason; "重新申请" opens the owner form filled from it.
        tap(screen, R.id.rlayout_authentication_owner);
        // A tap on a rejected row opens a dialog rather than a screen, and its content is the
        // stored response text.
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals("驳回原因", ((android.widget.TextView) reason.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("证件照片不清晰", ((android.widget.TextView) reason.findViewById(R.id.tv_dialog_content)).getText().toString());
        confirm();
        // Confirming starts the form, which Screens.follow opens from the list's started intent;
        // the name field is prefilled from the rejected application rather than left blank.
        AuthenticationFormActivity form = Screens.follow(screen, AuthenticationFormActivity.class);
        assertEquals("申请认证马主", text(form, R.id.tv_authentication_form_title));
        assertEquals("王五", text(form, R.id.tv_auth_form_name));

        tap(screen, R.id.rlayout_authentication_trainer);
        // An approved row passes its latest application to the form as the "authentication"
        // parcel, with the role in "type"; the -1 default makes a missing extra fail the check.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, edit.getIntExtra("type", -1));
        assertEquals("赵六", edit.<Authentication>getParcelableExtra("authentication").getName());
    }

    @Test
    public void submittedJockeyFormIsANewApplicationUnderReview() throws Exception {
        // The controller is kept so that the form's return intent can later be delivered to this
        // same list instance.
        ActivityController<AuthenticationActivity> list = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        Screens.settle();
        AuthenticationActivity screen = list.get();
        assertEquals("点击认证", text(screen, R.id.tv_authentication_jockey_status1));

        tap(screen, R.id.rlayout_authentication_jockey);
        AuthenticationFormActivity form = Screens.follow(screen, AuthenticationFormActivity.class);
        assertEquals("申请认证骑师", text(form, R.id.tv_authentication_form_title));
        type(form, R.id.rlayout_auth_form_name, "李四");
        type(form, R.id.rlayout_auth_form_tel, "13900000000");
        choose(form, R.id.rlayout_auth_form_gender, 1);             // 女
        pickDate(form, R.id.rlayout_auth_form_birthday, "birthday", 1995, 6, 15);
        choose(form, R.id.rlayout_auth_form_country, 4);            // 日本
        choose(form, R.id.rlayout_auth_form_credentialType, 1);     // 护照
        choose(form, R.id.rlayout_auth_form_level, 2);              // 三级正式骑师
        type(form, R.id.rlayout_auth_form_height, "165");
        type(form, R.id.rlayout_auth_form_weight, "52");
        pickDate(form, R.id.rlayout_auth_form_checkDate, "birthday", 2024, 3, 8);
        tap(form, R.id.rlayout_auth_form_pic);
        answerPick(form, Intent.ACTION_PICK, "jockey.jpg");
        assertEquals("已选择", text(form, R.id.tv_auth_form_pic));
        // The birthday shows only year and month, although a day (15) was picked.
        assertEquals("1995-06", text(form, R.id.tv_auth_form_birthday));
        assertEquals("日本", text(form, R.id.tv_auth_form_country));

        tap(form, R.id.tv_auth_form_submit);
        Screens.settle();
        // Submitting starts the list screen and finishes the form.
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(form.isFinishing());
        // Filtered by the current user, exactly one row must exist: the new application, type 1
        // with reviewStatus 0.
        List<AVObject> saved = new AVQuery<AVObject>("Authentication").whereEqualTo("user", user).find();
        assertEquals(1, saved.size());
        AVObject application = saved.get(0);
        assertEquals(1, application.getInt("type"));
        assertEquals(0, application.getInt("reviewStatus"));
        assertEquals("李四", application.getString("name"));
        assertEquals(0, application.getInt("gender"));
        assertEquals("1995-06", application.getString("birthday"));
        // The country shows as a name on the form but is stored as a code, "JP" here.
        assertEquals("JP", application.getString("country"));
        assertEquals("护照", application.getString("credentialType"));
        assertEquals("三级正式骑师", application.getString("level"));
        assertEquals(165, application.getInt("height"));
        assertEquals(52, application.getInt("weight"));
        assertEquals("2024-03-08", application.getString("checkDate"));
        assertNotNull(application.getAVFile("pic"));
        // A field the form never filled, such as fax, is left unset rather than saved empty.
        assertNull(application.getString("fax"));

        // The list screen is singleTask: the return reaches it as a new intent.
        list.newIntent(back);
        Screens.settle();
        // A pending application locks its row: the labels change and the row stops taking taps,
        // while the owner row, which has no application, is unchanged.
        assertEquals("认证中", text(screen, R.id.tv_authentication_jockey_status1));
        assertEquals("无法操作", text(screen, R.id.tv_authentication_jockey_status2));
        assertFalse(screen.findViewById(R.id.rlayout_authentication_jockey).isClickable());
        assertEquals("点击认证", text(screen, R.id.tv_authentication_owner_status1));
    }

    @Test
    public void ownerAndTrainerFormsSkipTheJockeyRowsAndBackAsksFirst() throws Exception {
        // type takes 0 and then 2, skipping 1, so only the owner and trainer forms are filled,
        // each with just a name and a corporation.
        for (int type = 0; type <= 2; type += 2) {
            Intent intent = new Intent().putExtra("type", type);
            AuthenticationFormActivity form = Robolectric.buildActivity(AuthenticationFormActivity.class, intent).setup().get();
            type(form, R.id.rlayout_auth_form_name, "张三" + type);
            type(form, R.id.rlayout_auth_form_corporation, "马会");
            // The latest dialog is remembered here; tapping the level and height rows must not
            // open a new one on these forms.
            Dialog before = ShadowDialog.getLatestDialog();
            tap(form, R.id.rlayout_auth_form_level);
            tap(form, R.id.rlayout_auth_form_height);
            assertTrue(before == ShadowDialog.getLatestDialog());
            // Only these two fields are needed for these types: submitting finishes the form.
            tap(form, R.id.tv_auth_form_submit);
            Screens.settle();
            assertTrue(form.isFinishing());
        }
        List<AVObject> saved = new AVQuery<AVObject>("Authentication").whereEqualTo("user", user).find();
        // Rows come back in save order: the owner first, then the trainer, whose level stays
        // unset.
        assertEquals(2, saved.size());
        assertEquals(0, saved.get(0).getInt("type"));
        assertEquals(2, saved.get(1).getInt("type"));
        assertEquals("马会", saved.get(1).getString("corporation"));
        assertNull(saved.get(1).getString("level"));

        // This form is built without a "type" extra. Back does not finish it at once but shows a
        // confirmation dialog, and only confirming finishes it.
        AuthenticationFormActivity form = Robolectric.buildActivity(AuthenticationFormActivity.class).setup().get();
        form.onBackPressed();
        Screens.idle(0);
        assertEquals("退出申请", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_dialog_title)).getText().toString());
        assertFalse(form.isFinishing());
        confirm();
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPictureGoneBeforeSubmitIsReportedAndNothingSaved() throws Exception {
        Intent intent = new Intent().putExtra("type", 1);
        AuthenticationFormActivity form = Robolectric.buildActivity(AuthenticationFormActivity.class, intent).setup().get();
        tap(form, R.id.rlayout_auth_form_pic);
        java.io.File picked = answerPick(form, Intent.ACTION_PICK, "gone.jpg");
        // The picked file is deleted between choosing it and submitting; delete returning true
        // proves it existed.
        assertTrue(picked.delete());
        tap(form, R.id.tv_auth_form_submit);
        Screens.settle();
        // The toast carries the missing file's absolute path, the form stays open and the
        // Authentication table stays empty.
        assertEquals(picked.getAbsolutePath(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(0, new AVQuery<AVObject>("Authentication").find().size());
    }
}
