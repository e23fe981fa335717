/*
 * A plain bean that fastjson fills and writes through its getters and setters, one per element of
 * a log's array.
 */
package com.ralnefen.racechina.user.model.entity;

/**
 * One horse's entry of a jockey log or stable note (horseCheck, dailyTrain), stored as a fastjson
 * array of these beans.
 */
public class LogNode {

    private String id;
    private String name;
    /**
     * 0 not set yet, 1 OK, -1 a problem, described by reason.
     */
    private int status;
    /**
     * Free text, left null unless set.
     */
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is stored as given; nothing here limits it to 0, 1 or -1.
     */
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
