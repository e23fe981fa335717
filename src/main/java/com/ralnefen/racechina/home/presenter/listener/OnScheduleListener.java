package com.ralnefen.racechina.home.presenter.listener;

import com.ralnefen.racechina.home.model.entity.recyclerview.RaceMonth;

import java.util.List;

public interface OnScheduleListener {
    /**
     * Here the page number comes from the model, not from a presenter counter.
     */
    void getRacesSuccess(List<RaceMonth> list,int page);
    void onError(String msg);
}
