/*
 * Static helpers that drive the app's screens the way a user would. Taps must hit a click listener
 * and then let posted work run. Input and wheel dialogs are taken as the latest dialog shown, and
 * the date picker is found by its fragment tag. An image pick is answered with a real JPEG file.
 */
package com.ralnefen.racechina.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;

import antistatic.spinnerwheel.AbstractWheel;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taps, dialogs and pickers as the profile, application and horse screens use them.
 */
final class ProfileFixtures {

    /**
     * No instances; every helper is static.
     */
    private ProfileFixtures() {
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void tap(View view) {
        // performClick returns false when no click listener is set, so a tap on a view that does
        // nothing fails here instead of passing silently.
        assertTrue(view.performClick());
        Screens.idle(0);
    }

    /** Opens an input dialog from its row, types the text and confirms. */
    static void type(Activity screen, int row, String text) {
        tap(screen, row);
        // The tap on the row must have shown the input dialog, since the latest dialog is taken as
        // the one to fill.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dialog_input)).setText(text);
        tap(dialog.findViewById(R.id.btn_dialog_input_confirm));
    }

    /** Opens a wheel dialog from its row, turns the wheel to the index and confirms. */
    static void choose(Activity screen, int row, int index) {
        tap(screen, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AbstractWheel) dialog.findViewById(R.id.wheel_dialog_choose)).setCurrentItem(index);
        tap(dialog.findViewById(R.id.btn_dialog_choose_submit));
    }

    /** Confirms the latest confirm/cancel dialog with its confirm button. */
    static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
    }

    /** Opens the date picker from its row, sets the date and taps "确定". */
    static void pickDate(FragmentActivity screen, int row, String tag, int year, int month, int day) {
        tap(screen, row);
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(picker);
        View root = picker.getDialog().getWindow().getDecorView();
        // DatePicker months start at 0, so a month of 3 passed in is set as 2.
        find(root, DatePicker.class, null).updateDate(year, month - 1, day);
        // The confirm button is found by its text, as the first TextView under the dialog that
        // reads it.
        tap(find(root, TextView.class, "确定"));
    }

    /** The first view of the type (and text, if given) under root. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // Text is compared only when it is given, and root is then cast to TextView, so callers
        // pass text only with a TextView type.
        if (type.isInstance(root) && (text == null
                || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Searches depth-first with the parent before its children, so the first match in layout
        // order is returned; returns null when nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the image pick the screen started last with a real image file in the storage. */
    static File answerPick(Activity screen, String action, String name) throws Exception {
        // Takes and removes the last start-for-result, and asserts that it asked for the expected
        // action.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(action, pick.getAction());
        File picked = imageFile(new File(Environment.getExternalStorageDirectory(), "DCIM/" + name));
        // Delivers RESULT_OK with the file's Uri back to the screen as the picker's reply.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Screens.idle(0);
        return picked;
    }

    static File imageFile(File file) throws Exception {
        file.getParentFile().mkdirs();
        // An 8 by 8 bitmap compressed to JPEG at quality 90 gives a small but decodable image;
        // try-with-resources closes the stream.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
