/*
 * Displays activity_msg with the status bar tinted 0xFFDD3333 and nothing more: it loads no data,
 * binds no views and handles no input.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.os.Bundle;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.util.StatusBarCompat;

public class MsgActivity extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
    }










}
