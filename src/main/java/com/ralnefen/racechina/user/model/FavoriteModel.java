/*
 * Loads favorite jockeys, race horses or races one page at a time, with every call reporting to
 * the same listener type.
 */
package com.ralnefen.racechina.user.model;

import com.ralnefen.racechina.user.presenter.listener.OnFavoriteListener;

public interface FavoriteModel {

    void getJockeys(int page, OnFavoriteListener listener);

    void getRaceHorses(int page, OnFavoriteListener listener);

    void getRaces(int page, OnFavoriteListener listener);

}
