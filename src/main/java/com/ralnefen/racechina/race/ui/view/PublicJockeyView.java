package com.ralnefen.racechina.race.ui.view;

import com.ralnefen.racechina.race.model.entity.Jockey;

import java.util.List;

/**
 * 功能描述：公开骑手视图接口
 */

public interface PublicJockeyView {

    /**
     * page identifies which page these jockeys belong to; a failure reports the page that failed.
     */
    void getJockeysSuccess(List<Jockey> jockeys, int page);

    void getJockeysFail(int page);

    void showMessage(String message);

}
