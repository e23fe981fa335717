package com.ralnefen.racechina.race.presenter;

/**
 * Loads one user's registrations. After release, late results are ignored because the view is
 * dropped.
 */
public interface MyApplyPresenter {
    void getMyApply(String userId);

    void release();
}
