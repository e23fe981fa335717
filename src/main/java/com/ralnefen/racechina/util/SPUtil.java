/*
 * Thin static wrappers around a single private SharedPreferences file. Reads come straight from
 * the file with a caller-given default, and writes go through one edit per value.
 */
package com.ralnefen.racechina.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept by key in one private SharedPreferences file. Each getter returns the given default
 * when the key was never saved.
 */
public class SPUtil {

    /**
     * Every key shares this file. Renaming it would leave all saved values behind in the old file.
     */
    private static final String FILE_NAME = "racechina";

    private SPUtil() {
    }

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        // Reading a key saved under a different type throws ClassCastException, for example
        // getIntValue on a key written by saveString.
        return sp(context).getBoolean(key, defValue);
    }

    public static int getIntValue(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get that follows
        // in the same process already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
