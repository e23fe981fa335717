/*
 * Loads the race list and hands it to the given listener.
 */
package com.ralnefen.racechina.user.model;

import com.ralnefen.racechina.user.presenter.listener.OnMyRaceListener;

public interface MyRaceModel {

    void getRaces(OnMyRaceListener listener);

}
