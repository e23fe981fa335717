/*
 * Callback for loading favorites: jockeys, races and race horses each get a success call with a
 * FavoriteEntity list and a separate fail call.
 */
package com.ralnefen.racechina.user.presenter.listener;

import com.ralnefen.racechina.user.model.entity.FavoriteEntity;

import java.util.List;

public interface OnFavoriteListener {
    void getJockeysSuccess(List<FavoriteEntity> jockeys);
    void getJockeysFail();
    void getRacesSuccess(List<FavoriteEntity> races);
    void getRacesFail();
    void getRaceHorsesSuccess(List<FavoriteEntity> raceHorses);
    void getRaceHorsesFail();

    void onError(String errorMsg);
}
