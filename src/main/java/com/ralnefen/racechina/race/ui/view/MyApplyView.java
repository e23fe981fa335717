/*
 * Screen callbacks: a delivered list of RaceRegistration entries, plus a text message to display.
 */
package com.ralnefen.racechina.race.ui.view;

import com.ralnefen.racechina.race.model.entity.RaceRegistration;

import java.util.List;

/**
 * 功能描述：我的报名视图接口
 */

public interface MyApplyView {

    void getMyApplySuccess(List<RaceRegistration> registrations);

    void showMessage(String message);

}
