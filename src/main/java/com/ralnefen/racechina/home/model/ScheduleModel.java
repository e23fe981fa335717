package com.ralnefen.racechina.home.model;

import com.ralnefen.racechina.home.presenter.listener.OnScheduleListener;

/**
 * The races of the given year reach the listener asynchronously.
 */
public interface ScheduleModel {

    void getRaces(String year, OnScheduleListener listener);
}
