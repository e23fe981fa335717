/*
 * A bean pairing a type code with a jockey and a trainer reference, where the type says which
 * reference the entry stands for.
 */
package com.ralnefen.racechina.user.model.entity;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Trainer;

/**
 * A jockey or trainer in an owner's stable; type says which of jockey and trainer is set.
 */
public class OwnerStable {

    /**
     * Kept apart from the jockey's and trainer's own fields; nothing here links them.
     */
    private String objectId;
    /**
     * 0 jockey, 1 trainer.
     */
    private int type;
    /**
     * Set for type 0 and trainer for type 1. The setters never clear the other field, so both may
     * be non-null; consumers should go by type.
     */
    private Jockey jockey;
    private Trainer trainer;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Jockey getJockey() {
        return jockey;
    }

    public void setJockey(Jockey jockey) {
        this.jockey = jockey;
    }

    public Trainer getTrainer() {
        return trainer;
    }

    public void setTrainer(Trainer trainer) {
        this.trainer = trainer;
    }
}
