/*
 * Supplies the typeface used for icon text.
 */
package com.ralnefen.racechina.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface of view.RaceTextView. No icon font is bundled: the icon strings are Unicode symbols
 * (such as ♥ ♡ ✓ ✗ ▲ ▼) that the system font and its fallbacks draw.
 */
public class FontUtil {

    private FontUtil() {
    }

    public static Typeface getIconFont(Context context) {
        // The context is ignored, and every call returns the same default typeface.
        return Typeface.DEFAULT;
    }
}
