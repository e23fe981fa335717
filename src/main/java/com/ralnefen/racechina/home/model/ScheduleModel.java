package com.ralnefen.racechina.home.model;

import com.ralnefen.racechina.home.presenter.listener.OnScheduleListener;

/**
 * The races for the given time string reach the listener asynchronously.
 */
public interface ScheduleModel {

    void getRaces(String time, OnScheduleListener listener);
}
