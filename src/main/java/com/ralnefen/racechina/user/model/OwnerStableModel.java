/*
 * Reads, adds and deletes the trainers and jockeys attached to an owner's stable; every operation
 * answers through an OnOwnerStableListener, so one listener type serves both the reads and the
 * changes.
 */
package com.ralnefen.racechina.user.model;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.user.model.entity.OwnerStable;
import com.ralnefen.racechina.user.presenter.listener.OnOwnerStableListener;

public interface OwnerStableModel {

    void getTrainer(OnOwnerStableListener listener);

    void getJockey(OnOwnerStableListener listener);

    void addTrainer(Trainer trainer, OnOwnerStableListener listener);

    void addJockey(Jockey jockey, OnOwnerStableListener listener);

    void deleteOwnerStable(OwnerStable owner, OnOwnerStableListener listener);

}
