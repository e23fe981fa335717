/*
 * Helpers shared by the sign tests. They open the sign screen, set field text, tap views and run
 * the main looper, and catch the toast a tap leads to. They also find how far a sign view has slid
 * and tell whether the loading dialog is up. All of them read the live activity and Robolectric's
 * records of toasts and dialogs.
 */
package com.ralnefen.racechina.sign;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the sign screen as a user does: types into its fields, taps, and reads the toasts and the
 * loading dialog.
 */
final class SignFixtures {

    /** The slides between the sign-in, sign-up and reset views take 600 ms. */
    static final int SLIDE_MS = 600;

    private SignFixtures() {
    }

    /** The sign screen as UserFragment and the detail screens start it: no extras. */
    static SignActivity openSignScreen() {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        Screens.idle(0);
        return sign;
    }

    /**
     * Sets the text directly, with no key events; the screens read it on the next tap.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets the main looper run the backend's answer. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.idle(0);
    }

    /** Taps a view and returns the toast it leads to. */
    static String tapForToast(Activity activity, int id) {
        // Clearing the recorded toasts first keeps a toast from an earlier tap from being taken
        // for this tap's.
        ShadowToast.reset();
        tap(activity, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Where the sign view holding the given view has slid to (0 = on screen). */
    static float slideX(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Climbs to the child of flayout_sign, the view that slides. The given view must lie
        // inside flayout_sign, since the loop has no other stop.
        while (((View) view.getParent()).getId() != R.id.flayout_sign) {
            view = (View) view.getParent();
        }
        return view.getX();
    }

    static boolean loadingShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed is still the latest one, so isShowing tells
        // whether loading is still up.
        return dialog != null && dialog.isShowing();
    }
}
