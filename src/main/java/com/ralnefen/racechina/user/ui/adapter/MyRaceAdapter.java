/*
 * Lists MyRace entries as two row kinds through two delegates: type 0 entries bind as race rows
 * and type 1 entries as registration child rows.
 */
package com.ralnefen.racechina.user.ui.adapter;

import android.content.Context;

import com.ralnefen.racechina.user.model.entity.MyRace;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;

import java.util.List;

public class MyRaceAdapter extends MultiItemTypeAdapter<MyRace> {

    public MyRaceAdapter(Context context, List<MyRace> datas) {
        super(context, datas);
        addItemViewDelegate(new MyRaceDelegate(context));
        addItemViewDelegate(new MyRaceChildDelegate(context));
    }
}
