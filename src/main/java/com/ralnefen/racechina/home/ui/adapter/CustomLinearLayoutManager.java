/*
 * Lays out the schedule list top to bottom and swallows the index error RecyclerView can raise
 * mid-update, instead of letting it crash the app.
 */
package com.ralnefen.racechina.home.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.logger.Logger;

/**
 * A vertical LinearLayoutManager that survives the "Inconsistency detected" error RecyclerView can
 * throw while the schedule's adapter is being replaced; the next layout pass draws the new rows.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        // false means not reversed, so item 0 sits at the top.
        super(context, VERTICAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only the message is logged and this layout pass is dropped; any other exception type
            // still propagates.
            Logger.e(e.getMessage());
        }
    }
}
