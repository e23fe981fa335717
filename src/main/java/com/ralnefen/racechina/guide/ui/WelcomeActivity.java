/*
 * Reads a saved launch-image address. When one is stored, it waits 2 s, starts a Glide load into a
 * full-screen view, then waits 2 s more once the image is ready, or moves on at once if loading
 * fails. With no address it simply moves on after 2 s. goNext picks the guide screen while the
 * first-run flag is unset or true, else the main screen, and finishes the splash with a fade.
 */
package com.ralnefen.racechina.guide.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.util.SPUtil;

/**
 * Splash screen. It leaves for the guide or the main screen after a delay, whether or not the
 * launch image loads, unless Back has closed it first.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing key gives null, which selects the branch that skips the image entirely.
        final String lunchimg = SPUtil.getStringValue(this, "lunchimg", null);
        final ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Image path timing: 2 s before the load starts plus 2 s after it is ready, so a loaded
        // image stays up at least 2 s; a failed load adds no second wait.
        if (lunchimg != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Back during the wait has finished the splash: nothing more loads or opens.
                    if (isFinishing()) return;
                    Glide.with(WelcomeActivity.this)
                            .load(lunchimg)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> glideDrawableTarget, boolean b) {
                                    goNext();
                                    // False leaves Glide's own failure handling in place;
                                    // navigation has already been requested through goNext.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> glideDrawableTarget, boolean b, boolean b1) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            goNext();
                                        }
                                    }, 2000);
                                    // False lets Glide set the drawable into imageView itself.
                                    return false;
                                }
                            })
                            .into(imageView);

                }
            }, 2000);

            // Added at once, so the first 2 s show an empty full-screen view before the load
            // begins.
            addContentView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            }, 2000);
        }
    }

    private void goNext() {
        // Stops a second navigation once finish has run, whether from Back or an earlier goNext
        // call.
        if (isFinishing()) return;
        // The flag defaults to true when absent, and this method only reads it, never clears it.
        if (SPUtil.getBooleanValue(getApplicationContext(), "GUIDE_IS_FIRST", true)) {
            start(GuideActivity.class);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            start(MainActivity.class);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
