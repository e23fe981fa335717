package com.ralnefen.racechina.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.home.model.entity.recyclerview.RaceMonth;
import com.ralnefen.racechina.home.model.entity.recyclerview.RaceMonthViewHolder;
import com.ralnefen.racechina.home.model.entity.recyclerview.RaceViewHolder;

import java.util.List;

/**
 * Months are the parent rows and races are their children.
 */
public class ScheduleAdapter extends ExpandableRecyclerAdapter<RaceMonthViewHolder, RaceViewHolder> {
    private Context context;
    private LayoutInflater mInflater;

    public ScheduleAdapter(Context context, List<? extends ParentListItem> itemList) {
        // Every parent in itemList must be a RaceMonth and every child a Race, because the bind
        // methods cast without checks.
        super(itemList);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RaceMonthViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View catView = mInflater.inflate(R.layout.layout_schedule_item_parent, viewGroup, false);
        return new RaceMonthViewHolder(catView);
    }

    @Override
    public RaceViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View catView = mInflater.inflate(R.layout.layout_schedule_item_child, viewGroup, false);
        return new RaceViewHolder(catView);
    }

    @Override
    public void onBindParentViewHolder(RaceMonthViewHolder craceHolder, int i, ParentListItem craceMonth) {
        craceHolder.bind((RaceMonth) craceMonth);

    }

    @Override
    public void onBindChildViewHolder(RaceViewHolder phoneViewHolder, int i, Object raceObject) {
        // A child of any other type throws ClassCastException here.
        Race race = (Race) raceObject;
        phoneViewHolder.bind(context, race);
    }

}
