/*
 * Contract for paged jockey loading, with a page reset and view release.
 */
package com.ralnefen.racechina.race.presenter;

public interface PublicJockeyPresenter {
    void getJockeys();

    void resetPage();

    void release();
}
