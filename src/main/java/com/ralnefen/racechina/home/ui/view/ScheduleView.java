package com.ralnefen.racechina.home.ui.view;

import com.ralnefen.racechina.home.model.entity.recyclerview.RaceMonth;

import java.util.List;

public interface ScheduleView {
    /**
     * Races arrive already grouped into RaceMonth entries, along with the page number.
     */
    void getRacesSuccess(List<RaceMonth> raceMonths, int pageNumber);

    void getYearSuccess(String year);

    void showMessage(String message);
}
