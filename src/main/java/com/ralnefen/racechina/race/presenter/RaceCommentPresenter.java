/*
 * Contract for paged loading of one race's comments, with a page reset and view release.
 */
package com.ralnefen.racechina.race.presenter;

public interface RaceCommentPresenter {
    void getRaceComments(String raceId);

    void resetPage();

    void release();
}
