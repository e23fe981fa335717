package com.ralnefen.racechina.home.ui.view;

import com.ralnefen.racechina.home.model.entity.Race;

import java.util.List;

public interface RaceView {
    void getHotRacesSuccess(List<Race> races);

    /**
     * Success and failure both carry a type, which the hot-races callback does not.
     */
    void getRacesSuccess(int type, List<Race> races);

    void getRacesFail(int type);

    void showMessage(String message);
}
