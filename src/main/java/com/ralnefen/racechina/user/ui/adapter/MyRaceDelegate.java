/*
 * Binds MyRace entries of type 0 to the race row layout, showing the race's title image, name,
 * start date and type.
 */
package com.ralnefen.racechina.user.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.user.model.entity.MyRace;
import com.ralnefen.racechina.view.recycler.base.ItemViewDelegate;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

public class MyRaceDelegate implements ItemViewDelegate<MyRace> {


    private Context context;

    public MyRaceDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_my_race_item;
    }

    @Override
    public boolean isForViewType(MyRace item, int position) {
        // Type 0 is the race row kind; type 1 entries go to the child delegate.
        return item.getType() == 0;
    }

    @Override
    public void convert(ViewHolder holder, MyRace item, int position) {
        Race race = item.getRace();
        if (race != null) {
            if (!TextUtils.isEmpty(race.getTitleImage())) {
                holder.setImageURL(context, R.id.iv_my_race_item_img, race.getTitleImage());
            }
            holder.setText(R.id.tv_my_race_item_title, race.getName());
            // Keeps only the first ten characters of the start time, which for a date-time string
            // is its leading date part.
            holder.setText(R.id.tv_my_race_item_date, race.getStartTime().substring(0,10));
            holder.setText(R.id.tv_my_race_item_type, race.getType());
        }

    }
}
