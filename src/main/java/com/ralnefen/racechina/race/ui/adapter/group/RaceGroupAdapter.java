/*
 * Shows race group items in one recycler list, with a header delegate for items that have no race
 * group and a row delegate for items that have one.
 */
package com.ralnefen.racechina.race.ui.adapter.group;

import android.content.Context;

import com.ralnefen.racechina.race.model.entity.RaceGroupItem;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;

import java.util.List;

public class RaceGroupAdapter extends MultiItemTypeAdapter<RaceGroupItem> {

    public RaceGroupAdapter(Context context, List<RaceGroupItem> dataList) {
        super(context, dataList);

        addItemViewDelegate(new RaceGroupHeaderItemDelegate());
        addItemViewDelegate(new RaceGroupItemDelegate(context));
    }

}
