package com.ralnefen.racechina.race.ui.view;

import com.ralnefen.racechina.user.model.entity.RaceHorse;

import java.util.List;

/**
 * 功能描述：公开赛马视图接口
 */

public interface PublicRaceHorseView {

    /**
     * page identifies which page these horses belong to; failures arrive separately as an int
     * error.
     */
    void getRaceHorsesSuccess(List<RaceHorse> raceHorses, int page);

    void getRaceHorsesFail(int error);

    void showMessage(String message);

}
