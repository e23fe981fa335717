/*
 * Defines how the current year is reported, how one year's races are loaded, and how the view is
 * released.
 */
package com.ralnefen.racechina.home.presenter;

public interface SchedulePresenter {

    void getYear();

    void getRaces(String year);

    void release();
}
