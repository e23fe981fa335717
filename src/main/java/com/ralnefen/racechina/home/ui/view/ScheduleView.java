package com.ralnefen.racechina.home.ui.view;

import com.ralnefen.racechina.home.model.entity.recyclerview.RaceMonth;

import java.util.List;

public interface ScheduleView {
    /**
     * Races arrive already grouped into RaceMonth entries, along with the index of the group to
     * expand.
     */
    void getRacesSuccess(List<RaceMonth> raceMonths, int expandPosition);

    void getYearSuccess(String year);

    void showMessage(String message);
}
