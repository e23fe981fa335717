/*
 * Callback implemented by RaceHorsePresenterImpl; the delete callback returns the requested index
 * so the view can drop that row.
 */
package com.ralnefen.racechina.user.presenter.listener;

import com.ralnefen.racechina.user.model.entity.RaceHorse;

import java.util.List;

public interface OnRaceHorseListener {

    void getRaceHorsesSuccess(List<RaceHorse> myRaceHorses);

    void deleteRaceHorseSuccess(int index);

    void onError(String errorMsg);
}
