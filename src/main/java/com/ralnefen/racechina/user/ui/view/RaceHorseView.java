/*
 * Screen callbacks that show race horses and report a deletion together with a position.
 */
package com.ralnefen.racechina.user.ui.view;

import com.ralnefen.racechina.user.model.entity.RaceHorse;

import java.util.List;

public interface RaceHorseView  {

    void showMessage(String message);

    void showRaceHorses(List<RaceHorse> raceHorses);

    void deleteRaceHorseSuccess(int position);
}
