/*
 * Gives every screen automatic ButterKnife binding whenever a layout is set by resource ID, plus a
 * one-line way to open another activity by its class.
 */
package com.ralnefen.racechina.base;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen. The activities never bind themselves: their ButterKnife views are bound
 * here right after setContentView, and stay bound while a subclass's own onDestroy still uses them.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, because the views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
    }

    public void start(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
