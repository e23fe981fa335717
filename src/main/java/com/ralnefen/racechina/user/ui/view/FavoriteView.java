/*
 * Screen callbacks for three paged favorite lists (races, race horses and jockeys), each reporting
 * success with the page and its entries, or failure with the page.
 */
package com.ralnefen.racechina.user.ui.view;

import com.ralnefen.racechina.user.model.entity.FavoriteEntity;

import java.util.List;

public interface FavoriteView {

    void showMessage(String message);

    void getRacesSuccess(int page, List<FavoriteEntity> data);
    void getRacesFail(int page);

    void getRaceHorsesSuccess(int page, List<FavoriteEntity> data);
    void getRaceHorsesFail(int page);

    void getJockeysSuccess(int page, List<FavoriteEntity> data);
    void getJockeysFail(int page);

}
