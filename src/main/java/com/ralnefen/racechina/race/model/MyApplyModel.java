/*
 * Fetches the current application for a race id through a listener.
 */
package com.ralnefen.racechina.race.model;

import com.ralnefen.racechina.race.presenter.listener.OnMyApplyListener;

public interface MyApplyModel {
    void getMyApply(String raceId, OnMyApplyListener listener);
}
