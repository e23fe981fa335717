/*
 * Helpers that sit between a Robolectric test and the app's screens. Time moves only through idle
 * and settle, which run the main looper's queue. follow consumes the last started intent, builds
 * that activity and settles it. The readers (row, visibleTexts, screenshot) then inspect the
 * resulting view tree. Tests use them in that order: act, let the looper run, then read.
 */
package com.ralnefen.racechina;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens as a user would: follows the activities they start, lets the main
 * looper run (delays and backend callbacks), and reads what the screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /** Lets the main looper run for the given time, including the posted backend callbacks. */
    public static void idle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // idleFor moves the looper clock forward and runs tasks as they fall due. The idle call
        // that follows runs whatever those tasks posted for now. With millis 0, both steps run
        // only what is already due.
        looper.idleFor(Duration.ofMillis(millis));
        looper.idle();
    }

    /** Lets work on other threads (SmartExecutor) finish and its results reach the main thread. */
    public static void settle() {
        // Twenty rounds of 50 ms looper time plus 10 ms real sleep add up to one second on the
        // looper clock and about 200 ms of wall time. During that time background threads can post
        // their results, and each round picks up what arrived during the previous sleep.
        for (int i = 0; i < 20; i++) {
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller's thread still sees it; the loop
                // carries on.
                Thread.currentThread().interrupt();
            }
        }
        idle(0);
    }

    /** Lays the list out tall enough to bind every row (the load-more row included). */
    public static RecyclerView layOut(RecyclerView list) {
        // EXACTLY specs force a 1080 by 100000 size, tall enough that every row is laid out and
        // bound, not just the rows in a phone-sized window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /** The row at the given adapter position, after a layout pass. */
    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that was not laid out,
        // which here ends in a NullPointerException.
        return layOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the one
        // before it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the intent, as the system does on launch.
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return next;
    }

    /** The texts of every TextView (buttons included) that is shown, in screen order. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false if this view or any ancestor is not visible, so a hidden group is
        // skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank or whitespace-only texts are left out; each kept text is trimmed and followed
            // by a newline.
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a window that was never laid out
        // still draws into a 1 by 1 bitmap.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates any missing directories. try-with-resources closes the stream even if compress
        // throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
