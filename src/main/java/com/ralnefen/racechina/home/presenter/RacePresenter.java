/*
 * Defines loading of hot races and of paged race lists, with a page reset and a view release.
 */
package com.ralnefen.racechina.home.presenter;

public interface RacePresenter {

    void resetPage();

    void getHotRaces();

    void getRaces();

    void release();
}
