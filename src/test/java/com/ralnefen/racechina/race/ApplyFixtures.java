package com.ralnefen.racechina.race;

import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.home.model.entity.Race;



/**
 * Data and view helpers shared by the comment, application, payment and ranking tests.
 */
final class ApplyFixtures {

    private ApplyFixtures() {
    }


    /** Saves a Race row and returns it as the race list hands it to the detail screens. */
    static Race race(String name, String horseSort, float cost) throws AVException {
        AVObject row = Backend.save("Race", "name", name, "horseSort", horseSort, "cost", cost,
                "liveStatus", 0);
        Race race = new Race();
        race.setObjectId(row.getObjectId());
        race.setName(name);
        race.setHorseSort(horseSort);
        race.setCost(cost);
        return race;
    }

    /** The text a view shows. */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
