/*
 * Switches the status bar between a solid colour and a transparent bar drawn over the content.
 * Both modes run through prepare, which sets the window flags that make setStatusBarColor take
 * effect, and then either set or clear the same pair of layout flags.
 */
package com.ralnefen.racechina.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring. A solid colour and the translucent mode undo each other, so a screen can
 * switch between them (MainActivity does, per tab).
 */
public class StatusBarCompat {

    /**
     * LAYOUT_FULLSCREEN lets the content extend behind the status bar. LAYOUT_STABLE keeps the
     * insets the content sees steady while system bars show and hide.
     */
    private static final int LAYOUT_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    private StatusBarCompat() {
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = prepare(activity);
        View decorView = window.getDecorView();
        // AND with the inverse removes only these two bits and keeps every other system UI flag,
        // so the content moves back below the bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~LAYOUT_FLAGS);
        window.setStatusBarColor(statusColor);
    }

    /**
     * The content is laid out under a transparent status bar, e.g. for an image header.
     */
    public static void translucentStatusBar(Activity activity) {
        Window window = prepare(activity);
        View decorView = window.getDecorView();
        // OR adds the two bits and leaves the other flags as they were.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | LAYOUT_FLAGS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static Window prepare(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so that flag is
        // cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the system bar backgrounds itself for the chosen colour to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }
}
