/*
 * Starts Glide image requests from static helpers, each guarded by the same check on the context.
 */
package com.ralnefen.racechina.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL or a local file path into an ImageView through Glide. Nothing is loaded for
 * a missing context or a finished Activity.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static void with(Context context, String url, ImageView imageView) {
        if (isGone(context)) return;
        // Glide.with throws when handed a destroyed Activity, which is why the guard runs first.
        // The request is tied to the lifecycle of the context it is given.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The placeholder resource shows while loading.
     */
    public static void with(Context context, String url, int placeholder, ImageView imageView) {
        if (isGone(context)) return;
        // placeholder is a resource id shown until the image loads.
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    /**
     * Matches a null context and an Activity that is finishing or already destroyed. Any other
     * Context, such as the application context, always passes.
     */
    private static boolean isGone(Context context) {
        return context == null
                || (context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed()));
    }
}
