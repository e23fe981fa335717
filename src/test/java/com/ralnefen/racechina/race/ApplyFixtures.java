/*
 * Helpers shared by the race tests: one saves a Race row and builds the matching Race entity to
 * pass as an intent extra, and the others read a view's text and scroll a list until a row is
 * attached.
 */
package com.ralnefen.racechina.race;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.home.model.entity.Race;



/**
 * Data and view helpers shared by the comment, application, payment, ranking and outcome tests.
 */
final class ApplyFixtures {

    private ApplyFixtures() {
    }


    /** Saves a Race row and returns it as the race list hands it to the detail screens. */
    static Race race(String name, String horseSort, float cost) throws AVException {
        // Every race is saved with liveStatus 0; the entity carries the row's objectId, which the
        // tests compare against saved registrations.
        AVObject row = Backend.save("Race", "name", name, "horseSort", horseSort, "cost", cost,
                "liveStatus", 0);
        Race race = new Race();
        race.setObjectId(row.getObjectId());
        race.setName(name);
        race.setHorseSort(horseSort);
        race.setCost(cost);
        return race;
    }

    /**
     * Scrolls a list shown 40 pixels tall down to the given row, as a finger would, so that rows
     * leaving the top are recycled for rows coming in; returns that row.
     */
    static View scrollTo(RecyclerView list, int position) {
        // A view 40 px high holds few rows, so reaching a later position makes the list recycle
        // the rows it scrolls past.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40);
        // At most 100 steps of 40 px; if the row is still not attached, the return line fails on a
        // null holder.
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            list.scrollBy(0, 40);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text a view shows. */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
