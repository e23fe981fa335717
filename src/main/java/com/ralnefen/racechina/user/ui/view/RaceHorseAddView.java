/*
 * Screen callbacks for adding or changing a race horse, with loading states.
 */
package com.ralnefen.racechina.user.ui.view;

public interface RaceHorseAddView {

    void showMessage(String message);
    void addOrChangeRaceHorseSuccess();

    void showLoading(String message);

    void dismissLoading();
}
