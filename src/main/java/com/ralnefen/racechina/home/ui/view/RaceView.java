package com.ralnefen.racechina.home.ui.view;

import com.ralnefen.racechina.home.model.entity.Race;

import java.util.List;

public interface RaceView {
    void getHotRacesSuccess(List<Race> races);

    /**
     * Success and failure both carry the page number, which the hot-races callback does not.
     */
    void getRacesSuccess(int page, List<Race> races);

    void getRacesFail(int page);

    void showMessage(String message);
}
