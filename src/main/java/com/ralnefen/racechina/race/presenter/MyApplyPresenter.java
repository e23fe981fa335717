package com.ralnefen.racechina.race.presenter;

/**
 * Loads the current user's registrations for one race. After release, late results are ignored
 * because the view is dropped.
 */
public interface MyApplyPresenter {
    void getMyApply(String raceId);

    void release();
}
