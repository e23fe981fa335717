/*
 * Callbacks for a race horse list request: the list on success, a failure without detail, or an
 * error message.
 */
package com.ralnefen.racechina.race.presenter.listener;

import com.ralnefen.racechina.user.model.entity.RaceHorse;

import java.util.List;

public interface OnPublicRaceHorseListener {
    void getRaceHorsesSuccess(List<RaceHorse> array);

    void getRaceHorsesFail();

    void onError(String message);
}
