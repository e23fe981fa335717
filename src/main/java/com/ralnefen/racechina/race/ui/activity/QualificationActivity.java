/*
 * Displays two strings passed in the starting intent, one per text view, and closes when the back
 * icon is tapped.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.util.StatusBarCompat;

public class QualificationActivity extends BaseActivity {

    TextView tvQualification;

    TextView tvWeightInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification);

        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

       // Either extra may be absent; getStringExtra then returns null, which TextView shows as
       // empty text.
       String qualification =  getIntent().getStringExtra("qualification");
       String weightInfo =  getIntent().getStringExtra("weightInfo");

        // Both views must already be bound here, since they are used right after setContentView.
        tvQualification.setText(qualification);
        tvWeightInfo.setText(weightInfo);

    }

    void back() {
        finish();
    }

}
