/*
 * A two-field bean that fastjson reads and writes through its getters and setters.
 */
package com.ralnefen.racechina.user.model.entity;

/**
 * A single item of a jockey log or stable note (suit check, equipment check and the like), stored
 * as a fastjson object.
 */
public class SimpleLogNode {

    /**
     * 0 not set yet, 1 OK, -1 a problem, described by reason.
     */
    private int status;
    /**
     * Left null by the no-argument constructor until it is set.
     */
    private String reason;

    /**
     * For fastjson.
     */
    public SimpleLogNode() {
    }

    /**
     * Builds a node that is already filled in, e.g. new SimpleLogNode(1, null) for an item marked
     * OK with no reason.
     */
    public SimpleLogNode(int status, String reason) {
        this.status = status;
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
