/*
 * Screen callbacks that deliver MyRace entries for display or show a message.
 */
package com.ralnefen.racechina.user.ui.view;

import com.ralnefen.racechina.user.model.entity.MyRace;

import java.util.List;

public interface MyRaceView  {

    void showRaces(List<MyRace> data);

    void showMessage(String message);

}
