/*
 * Robolectric tests of the profile screen, UserDataActivity, against the in-process backend. Each
 * test signs up one user, drives the screen with the dialog, wheel and picker helpers from
 * ProfileFixtures, answers the activities the screen starts for result, and reads the saved _User
 * row back with AVQuery. The avatar flows go pick or capture, then crop, then save; crop answers
 * the last step by writing an image where the crop intent asked. Every
 * getNextStartedActivityForResult call takes one intent off Robolectric's list, so the calls must
 * follow the order in which the screen starts things. The logout test goes through MainActivity to
 * see the Me tab after the profile screen closes.
 */
package com.ralnefen.racechina.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.RadioButton;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.user.ui.activity.UserDataActivity;
import com.ralnefen.racechina.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralnefen.racechina.user.ProfileFixtures.*;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest {

    /**
     * The user signed up in setUp; its objectId is how the save tests find the stored row.
     */
    private AVUser user;

    @Before
    public void setUp() throws Exception {
        // The reset comes before the sign-up, so the user signed up below starts from an empty
        // backend and is the current user that the screens show.
        Backend.reset();
        // FileProvider keeps its roots in a static cache, which would still point at the storage
        // directory of an earlier test.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        user = Backend.signUp("13800000001", "secret1", "老马");
    }

    @Test
    public void profileEditedThroughDialogsAndWheelsWithAlbumAvatarIsSaved() throws Exception {
        // setup() takes the screen through create, start and resume, so its fields already show
        // the signed-up user's profile.
        UserDataActivity screen = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        assertEquals("老马", text(screen, R.id.tv_userdata_nickname));

        type(screen, R.id.rlayout_userdata_nickname, "飞马");
        // The wheels are chosen by index. Gender index 1 shows 女 but is saved as 0 (asserted
        // below). Each other wheel starts at its lowest value, so age index 12 is 30 (18 + 12),
        // height index 80 is 180 cm and weight index 25 is 65 kg.
        choose(screen, R.id.rlayout_userdata_gender, 1);        // 女
        choose(screen, R.id.rlayout_userdata_age, 30 - 18);
        choose(screen, R.id.rlayout_userdata_height, 180 - 100);
        choose(screen, R.id.rlayout_userdata_weight, 65 - 40);
        assertEquals("飞马", text(screen, R.id.tv_userdata_nickname));
        assertEquals("女", text(screen, R.id.tv_userdata_gender));
        assertEquals("30", text(screen, R.id.tv_userdata_age));
        assertEquals("180 cm", text(screen, R.id.tv_userdata_height));
        assertEquals("65 kg", text(screen, R.id.tv_userdata_weight));

        // The album: "相册" asks for any image; the system answers with a file, the crop follows.
        tap(screen, R.id.iv_userdata_icon);
        confirm();                                             // 相册
        answerPick(screen, Intent.ACTION_GET_CONTENT, "album.jpg");
        crop(screen);

        tap(screen, R.id.btn_userdata_save);
        Screens.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save also closes the screen.
        assertTrue(screen.isFinishing());
        // The values are read from the store, not from the screen, so the checks see what the save
        // wrote; getFirst gives null when no row matches, which fails the first check below.
        AVObject saved = new AVQuery<AVObject>("_User").whereEqualTo("objectId", user.getObjectId()).getFirst();
        assertEquals("飞马", saved.getString("nickname"));
        assertEquals(0, saved.getInt("gender"));
        assertEquals(30, saved.getInt("age"));
        assertEquals(180, saved.getInt("height"));
        assertEquals(65, saved.getInt("weight"));
        assertNotNull(saved.getAVFile("usericon"));
    }

    @Test
    public void cameraAvatarIsCroppedAndSaved() throws Exception {
        // With storage mounted and both permissions granted up front, choosing the camera starts
        // the capture at once with no permission request; the permission test, which grants
        // nothing, shows the other path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserDataActivity screen = Robolectric.buildActivity(UserDataActivity.class).setup().get();

        // A cancelled camera brings no crop, even with an older photo in its file.
        imageFile(new File(Environment.getExternalStorageDirectory(), TimeUtil.getToday() + ".jpg"));
        tap(screen, R.id.iv_userdata_icon);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));
        // The capture intent is taken off the list and answered at once; RESULT_CANCELED with null
        // data is how a cancelled camera returns.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // Null means the cancel started nothing, not even a crop of the stale photo.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        tap(screen, R.id.iv_userdata_icon);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture must name an output file, since the crop can only start from the photo
        // written there.
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera writes the photo to the file behind EXTRA_OUTPUT and returns no data.
        imageFile(new File(Environment.getExternalStorageDirectory(), TimeUtil.getToday() + ".jpg"));
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        crop(screen);

        tap(screen, R.id.btn_userdata_save);
        Screens.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AVObject saved = new AVQuery<AVObject>("_User").whereEqualTo("objectId", user.getObjectId()).getFirst();
        assertNotNull(saved.getAVFile("usericon"));
        // The nickname was not edited in this test, so it keeps its sign-up value: saving the
        // avatar leaves the other fields as they were.
        assertEquals("老马", saved.getString("nickname"));
    }

    @Test
    public void logOutLeavesTheMeTabSignedOut() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioButton) main.get().findViewById(R.id.radiobtn_main_user)).performClick();
        Screens.idle(0);
        assertEquals("老马", text(main.get(), R.id.tv_user_nickname));

        tap(main.get(), R.id.iv_user_icon);
        // Robolectric does not move other activities through their lifecycle, so main is paused
        // and stopped by hand, as Android does once the profile screen covers it.
        main.pause().stop();
        UserDataActivity screen = Screens.follow(main.get(), UserDataActivity.class);
        tap(screen, R.id.tv_userdata_logout);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Logging out clears the SDK's current user as well as closing the screen.
        assertNull(AVUser.getCurrentUser());

        // restart() then resume() is the path main takes when the finished profile screen uncovers
        // it; the tab is checked only after that.
        main.restart().resume();
        Screens.idle(0);
        assertEquals("点击登录", text(main.get(), R.id.tv_user_nickname));
    }

    @Test
    public void theCameraAsksForTheStorageItChecksAndOpensOnTheCamerasGrant() {
        UserDataActivity screen = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        tap(screen, R.id.iv_userdata_icon);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));   // 相机
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // With no grants, the camera choice asks for CAMERA and WRITE_EXTERNAL_STORAGE together,
        // in that order; the results below follow that order.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(asked.requestedPermissions));
        // The system asks; the camera is refused, the storage granted: no camera.
        assertNotNull(shadowOf(screen).getNextStartedActivityForResult());
        // The same request is answered twice, once for each split of denied and granted.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("授权被拒绝", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        // A refused storage, as from Android 13, does not keep the camera shut.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Taken together with the case above, the camera opens on the CAMERA grant, whatever the
        // storage answer.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void anAlbumPickThatGivesNoFilePathIsNotCropped() {
        UserDataActivity screen = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        tap(screen, R.id.iv_userdata_icon);
        confirm();                                             // 相册
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // RESULT_OK with a content URI that the screen cannot turn into a file path; the check
        // below shows that no crop is started.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.files/document/7")));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    /** Answers the crop request the screen started, writing the cropped image where it asked. */
    private static void crop(Activity screen) throws Exception {
        // This must be the screen's next started intent; an earlier one left unread would be taken
        // here and fail the action check.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop's result carries only an empty Intent, so the image has to exist at the output
        // path that the screen named.
        imageFile(new File(output.getPath()));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }
}
