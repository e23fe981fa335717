package com.ralnefen.racechina.home.presenter.listener;

import com.ralnefen.racechina.home.model.entity.recyclerview.RaceMonth;

import java.util.List;

public interface OnScheduleListener {
    /**
     * expandPosition is the index of the current month's group, or 0 when that month has no race.
     */
    void getRacesSuccess(List<RaceMonth> list,int expandPosition);
    void onError(String msg);
}
