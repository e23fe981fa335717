/*
 * Shows the guide layout with a coloured status bar. Its enter button records that the guide has
 * been seen and replaces this screen with the main one.
 */
package com.ralnefen.racechina.guide.ui;

import android.os.Bundle;
import android.view.View;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.util.SPUtil;
import com.ralnefen.racechina.util.StatusBarCompat;

/**
 * Shown on the first launch only. Entering the app stores GUIDE_IS_FIRST=false, so the splash
 * goes straight to the main screen from then on.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById call below, which needs the inflated layout.
        setContentView(R.layout.activity_guide);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
        findViewById(R.id.btn_guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil.saveBoolean(getApplicationContext(), "GUIDE_IS_FIRST", false);
                start(MainActivity.class);
                // Finishing removes the guide from the back stack, so pressing Back on the main
                // screen does not return here.
                finish();
            }
        });
    }
}
