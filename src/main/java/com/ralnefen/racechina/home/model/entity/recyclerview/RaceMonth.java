/*
 * Groups one month's races as a parent row of an expandable RecyclerView. getChildItemList hands
 * out the same list held in races, so addRace changes the children directly; the list is untyped
 * and must accept Race objects. Rows start collapsed.
 */
package com.ralnefen.racechina.home.model.entity.recyclerview;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.ralnefen.racechina.home.model.entity.Race;

import java.util.List;

public class RaceMonth implements ParentListItem {

    private int month;
    private List races;

    public RaceMonth(int month, List races) {
        this.month = month;
        this.races = races;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List getRaces() {
        return races;
    }

    public void setRaces(List races) {
        this.races = races;
    }

    public void addRace(Race race) {
        races.add(race);
    }

    @Override
    public List getChildItemList() {
        return races;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
