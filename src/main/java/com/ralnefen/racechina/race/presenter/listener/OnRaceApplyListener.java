/*
 * Callbacks for a race application: one success method for each of colour coat, jockey and race
 * horse validation, each returning the validated entity, then submission success carrying the
 * registration id, plus a shared error path.
 */
package com.ralnefen.racechina.race.presenter.listener;

import com.ralnefen.racechina.race.model.entity.ColorCoat;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.entity.RaceHorse;

/**
 * @Description: 验证各种信息请求，回调接口，定义了相关逻辑操作的函数（成功或失败）
 */

public interface OnRaceApplyListener {
    void validateColorCoatSuccess(ColorCoat colorCoat);

    void validateJockeySuccess(Jockey jockey);

    void validateRaceHorseSuccess(RaceHorse raceHorse);

    void submitSuccess(String raceRegistrationId);

    void onError(String message);
}
