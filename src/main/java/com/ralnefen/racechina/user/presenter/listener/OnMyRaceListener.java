/*
 * Callback delivering the user's MyRace list, or an error message.
 */
package com.ralnefen.racechina.user.presenter.listener;

import com.ralnefen.racechina.user.model.entity.MyRace;

import java.util.List;

public interface OnMyRaceListener {
    void getRaces(List<MyRace> myRaces);

    void onError(String errorMsg);
}
