/*
 * Static helpers that ask the system input method manager to show or hide the keyboard for one
 * EditText.
 */
package com.ralnefen.racechina.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows or hides the soft keyboard for an EditText.
 */
public class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * The EditText takes focus; the keyboard is asked for once the view is attached, so this may
     * be called from onCreate.
     */
    public static void showKeyboard(Context context, final EditText editText) {
        final InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus comes first, because showSoftInput acts on the focused view.
        editText.requestFocus();
        // post queues the request on the view's message queue, so it runs after the current layout
        // pass and not at once.
        editText.post(new Runnable() {
            @Override
            public void run() {
                // SHOW_IMPLICIT is a soft request, and the system may choose not to show the
                // keyboard.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public static void dismissKeyboard(Context context, EditText editText) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token picks the window whose keyboard is hidden. If the field is not
        // attached, the token is null and nothing is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
