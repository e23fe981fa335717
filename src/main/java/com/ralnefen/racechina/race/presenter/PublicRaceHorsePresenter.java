/*
 * Contract for paged race-horse loading, with a page reset and view release.
 */
package com.ralnefen.racechina.race.presenter;

public interface PublicRaceHorsePresenter {
    void getRaceHorses();

    void resetPage();

    void release();
}
