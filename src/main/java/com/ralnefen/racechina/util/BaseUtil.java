/*
 * Static helpers only; the private constructor blocks instances. Every screen measure comes from
 * the resources' current DisplayMetrics.
 */
package com.ralnefen.racechina.util;

import android.content.Context;

import com.avos.avoscloud.AVUser;

/**
 * Login state and screen measures.
 */
public class BaseUtil {

    private BaseUtil() {
    }

    /**
     * Logged in means a current user exists.
     */
    public static boolean isLogin() {
        // Depends only on the SDK's cached current user, so no network call is made.
        return AVUser.getCurrentUser() != null;
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.0, so the result is 5 and not 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The width in px for the current orientation.
     */
    public static int getWindowWidth(Context context) {
        // Read fresh on each call, so the value changes between calls when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The height in px for the current orientation.
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
