/*
 * Callback delivering the owner stable list, confirming trainer or jockey additions and deletions,
 * or reporting an error.
 */
package com.ralnefen.racechina.user.presenter.listener;

import com.ralnefen.racechina.user.model.entity.OwnerStable;

import java.util.List;

public interface OnOwnerStableListener {
    void getOwnerStableSuccess(List<OwnerStable> ownerStables);

    void addTrainerSuccess();

    void addJockeySuccess();

    void deleteOwnerStableSuccess();

    void onError(String errorMsg);
}
