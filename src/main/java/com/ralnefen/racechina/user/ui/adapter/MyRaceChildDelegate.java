/*
 * Binds MyRace entries of type 1 to the child row layout, showing the registration's jockey, race
 * horse and color coat images plus the jockey and horse names, alongside the type 0 race delegate
 * in the same adapter.
 */
package com.ralnefen.racechina.user.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.race.model.entity.RaceRegistration;
import com.ralnefen.racechina.user.model.entity.MyRace;
import com.ralnefen.racechina.view.recycler.base.ItemViewDelegate;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

public class MyRaceChildDelegate implements ItemViewDelegate<MyRace> {

    private Context context;

    public MyRaceChildDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_my_race_item_child;
    }

    @Override
    public boolean isForViewType(MyRace item, int position) {
        // Type 1 marks a registration row; type 0 entries are left to the race delegate.
        return item.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, MyRace item, int position) {
        RaceRegistration raceRegistration = item.getRaceRegistration();
        // With no registration nothing is bound, so the row shows what a prior binding left.
        if (raceRegistration != null) {
            // Each of the three image loads is skipped on its own when its URL is empty, so one
            // missing picture does not stop the others from loading.
            if (!TextUtils.isEmpty(raceRegistration.getJockeyPic())) {
                holder.setImageURL(context, R.id.iv_my_race_item_child_jockey, raceRegistration.getJockeyPic());
            }
            if (!TextUtils.isEmpty(raceRegistration.getRaceHorseIcon())) {
                holder.setImageURL(context, R.id.iv_my_race_item_child_racehorse, raceRegistration.getRaceHorseIcon());
            }
            if (!TextUtils.isEmpty(raceRegistration.getColorCoatIcon())) {
                holder.setImageURL(context, R.id.iv_my_race_item_child_color_coat, raceRegistration.getColorCoatIcon());
            }
            holder.setText(R.id.tv_my_race_item_child_jockey, raceRegistration.getJockeyName());
            holder.setText(R.id.tv_my_race_item_child_racehorse, raceRegistration.getRaceHorseName());
        }

    }
}
