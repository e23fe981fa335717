package com.ralnefen.racechina.race.ui.view;

import com.ralnefen.racechina.race.model.entity.Jockey;

import java.util.List;

/**
 * 功能描述：公开骑手视图接口
 */

public interface PublicJockeyView {

    /**
     * page identifies which page these jockeys belong to; failures arrive separately as an int
     * error.
     */
    void getJockeysSuccess(List<Jockey> raceHorses, int page);

    void getJockeysFail(int error);

    void showMessage(String message);

}
