package com.ralnefen.racechina.user.model;

import com.ralnefen.racechina.user.presenter.listener.OnFavoriteListener;

/**
 * Each getter reports through the listener instead of returning data.
 */
public interface FavoriteModel {

    void getJockeys(int position, OnFavoriteListener listener);

    void getRaceHorses(int position, OnFavoriteListener listener);

    void getRaces(int position, OnFavoriteListener listener);

}
