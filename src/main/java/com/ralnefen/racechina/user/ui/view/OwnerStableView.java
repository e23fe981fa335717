/*
 * Screen callbacks for an owner's stable: delivering its entries and confirming a deletion or an
 * added trainer or jockey.
 */
package com.ralnefen.racechina.user.ui.view;

import com.ralnefen.racechina.user.model.entity.OwnerStable;

import java.util.List;

public interface OwnerStableView {

    void showMessage(String message);

    void getOwnerStableSuccess(List<OwnerStable> data);

    void deleteOwnerStableSuccess();

    void addTrainerSuccess();

    void addJockeySuccess();
}
