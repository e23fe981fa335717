/*
 * Holds one bonus share. percent is kept as the JSON text gives it, not as a number, so any
 * arithmetic on it must parse it first.
 */
package com.ralnefen.racechina.race.model.entity;

/**
 * One share of a race's bonus: an entry {name, percent} of the race's bonusDistribution JSON
 * array, read with fastjson (hence the no-arg constructor and setters).
 */
public class Bonus {

    private String name;
    private String percent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
