/*
 * Callbacks for a race application screen: one success each for a validated horse, color coat and
 * jockey, dialog show and dismiss, the new registration id, and messages.
 */
package com.ralnefen.racechina.race.ui.view;

import com.ralnefen.racechina.race.model.entity.ColorCoat;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.entity.RaceHorse;

/**
 * 功能描述：比赛报名视图接口
 */

public interface RaceApplyView {

    void validateRaceHorseSuccess(RaceHorse raceHorse);

    void validateColorCoatSuccess(ColorCoat colorCoat);

    void validateJockeySuccess(Jockey jockey);

    void showDialog(String message);

    void dismissDialog();

    void applySuccess(String raceRegistrationId);

    void showMessage(String message);

}
