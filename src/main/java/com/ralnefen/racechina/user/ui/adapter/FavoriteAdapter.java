/*
 * Shows a mixed favorites list in one adapter by registering three delegates, each claiming items
 * by their type value: 0 for races, 1 for race horses and 2 for jockeys.
 */
package com.ralnefen.racechina.user.ui.adapter;

import android.content.Context;

import com.ralnefen.racechina.user.model.entity.FavoriteEntity;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;

import java.util.List;

public class FavoriteAdapter extends MultiItemTypeAdapter<FavoriteEntity> {

    public FavoriteAdapter(Context context, List<FavoriteEntity> datas) {
        super(context, datas);
        addItemViewDelegate(new RaceItemDelegate(context));
        addItemViewDelegate(new HorseItemDelegate(context));
        addItemViewDelegate(new JockeyItemDelegate(context));
    }
}
