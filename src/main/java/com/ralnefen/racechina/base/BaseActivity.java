package com.ralnefen.racechina.base;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen. The activities never bind themselves: their ButterKnife views are bound
 * here right after setContentView, and unbound again in onDestroy.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void start(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
