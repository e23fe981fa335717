/*
 * Test helpers that write data through the backend SDK's own object, file and user calls, so a
 * test can set up rows before it opens a screen. save, update and image block until saved. signUp
 * is asynchronous and relies on Screens.idle to deliver its callback. reset must run before each
 * test.
 */
package com.ralnefen.racechina;

import android.graphics.Bitmap;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Puts data into the backend stand-in through its own API, as the backend's staff would.
 */
public final class Backend {

    private Backend() {
    }

    /**
     * Empties the store and signs the user out; call before each test. Also lets taps through
     * again: ButterKnife's tap debounce is one static flag that a post sets back, and a test that
     * ends right after a tap never runs that post, so the next test's taps would be dropped.
     */
    public static void reset() throws Exception {
        AVOSCloud.reset();
        // The null receiver in setBoolean works only for a static field, so this one assignment
        // re-enables taps for every listener at once.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Saves a row of the given class from key, value pairs. */
    public static AVObject save(String className, Object... keyValues) throws AVException {
        AVObject object = new AVObject(className);
        put(object, keyValues);
        object.save();
        return object;
    }

    /** Sets the given fields on a row and saves it. */
    public static AVObject update(AVObject object, Object... keyValues) throws AVException {
        put(object, keyValues);
        object.save();
        return object;
    }

    private static void put(AVObject object, Object... keyValues) {
        // Keys sit at even indexes, each followed by its value: save("News", "tag", 0, "title",
        // "a") puts tag=0 and title="a". An odd count throws ArrayIndexOutOfBoundsException on the
        // last key, and a non-String key throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            object.put((String) keyValues[i], keyValues[i + 1]);
        }
    }

    /** A small saved image file. */
    public static AVFile image(String name) throws AVException {
        // A 4 by 4 bitmap keeps the file tiny; only its PNG bytes are stored.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        AVFile file = new AVFile(name, bytes.toByteArray());
        file.save();
        return file;
    }

    /**
     * Registers a user with a phone, password and nickname, who stays signed in; Screens.idle
     * delivers the sign-up.
     */
    public static AVUser signUp(String phone, String password, String nickname) {
        AVUser user = new AVUser();
        user.put("mobilePhoneNumber", phone);
        user.put("nickname", nickname);
        user.setPassword(password);
        // A failed sign-up throws inside the callback, so the error surfaces from the Screens.idle
        // call that runs it, and the test fails there.
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
                if (e != null) {
                    throw new AssertionError(e);
                }
            }
        });
        Screens.idle(0);
        return user;
    }
}
