/*
 * Binds a two-level expandable race schedule, with RaceMonth parents drawn from the parent layout
 * and Race children drawn from the child layout. The library adapter decides which rows are
 * parents or children and calls the matching create and bind methods; this class only inflates
 * rows and hands data to the two view holders.
 */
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

public class ScheduleAdapter extends ExpandableRecyclerAdapter<RaceMonthViewHolder, RaceViewHolder> {
    private Context context;
    private LayoutInflater mInflater;

    /**
     * The list becomes the top-level parent items; the context is kept for binding child rows.
     */
    public ScheduleAdapter(Context context, List<? extends ParentListItem> itemList) {
        super(itemList);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RaceMonthViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = mInflater.inflate(R.layout.layout_schedule_item_parent, viewGroup, false);
        return new RaceMonthViewHolder(view);
    }

    @Override
    public RaceViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.layout_schedule_item_child, viewGroup, false);
        return new RaceViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(RaceMonthViewHolder raceMonthViewHolder, int parentPosition, ParentListItem parentListItem) {
        // Every parent item must be a RaceMonth, or this cast throws.
        raceMonthViewHolder.bind((RaceMonth) parentListItem);

    }

    @Override
    public void onBindChildViewHolder(RaceViewHolder raceViewHolder, int childPosition, Object raceObject) {
        // Child objects must be Race instances for this cast to succeed.
        Race race = (Race) raceObject;
        raceViewHolder.bind(context, race);
    }

}
