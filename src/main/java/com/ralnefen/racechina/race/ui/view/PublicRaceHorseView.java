package com.ralnefen.racechina.race.ui.view;

import com.ralnefen.racechina.user.model.entity.RaceHorse;

import java.util.List;

/**
 * 功能描述：公开赛马视图接口
 */

public interface PublicRaceHorseView {

    /**
     * page identifies which page these horses belong to; a failure reports the page that failed.
     */
    void getRaceHorsesSuccess(List<RaceHorse> raceHorses, int page);

    void getRaceHorsesFail(int page);

    void showMessage(String message);

}
