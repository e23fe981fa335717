/*
 * Loads one page of jockeys by number, answering through a listener.
 */
package com.ralnefen.racechina.race.model;

import com.ralnefen.racechina.race.presenter.listener.OnPublicJockeyListener;

public interface PublicJockeyModel {
    void getJockeys(int pageNumber, OnPublicJockeyListener listener);
}
