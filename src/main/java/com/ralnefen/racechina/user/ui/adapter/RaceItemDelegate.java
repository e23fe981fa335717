/*
 * Binds favorite entries of type 0 to the race item layout with image, name, event name, start
 * time and a status label. The status comes from comparing the string from TimeUtil.getDate() with
 * the apply end time, then from the live status; the live block is shown only in the live and
 * replay states.
 */
package com.ralnefen.racechina.user.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.user.model.entity.FavoriteEntity;
import com.ralnefen.racechina.util.TimeUtil;
import com.ralnefen.racechina.view.recycler.base.ItemViewDelegate;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

public class RaceItemDelegate implements ItemViewDelegate<FavoriteEntity> {


    private Context context;

    public RaceItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_race_item;
    }

    @Override
    public boolean isForViewType(FavoriteEntity item, int position) {
        // Only type 0 entries are races; horse and jockey favorites use the other two delegates.
        return item.getType() == 0;
    }

    @Override
    public void convert(ViewHolder holder, FavoriteEntity item, int position) {
        Race race = item.getRace();
        if (race != null) {
            if (!TextUtils.isEmpty(race.getTitleImage())) {
                holder.setImageURL(context, R.id.iv_race_item_image, race.getTitleImage());
            }
            // Name, event name and start time are each set only when non-empty, so an empty value
            // leaves the view's earlier text in place.
            if (!TextUtils.isEmpty(race.getName())) {
                holder.setText(R.id.tv_race_item_name, race.getName());
            }
            if (!TextUtils.isEmpty(race.getRaceEventName())) {
                holder.setText(R.id.tv_race_item_race_event_name, race.getRaceEventName());
            }
            //报名中    当前时间≤报名截止日期
            if (TimeUtil.getDate().compareTo(race.getApplyEndTime()) <= 0 ) {
                holder.setText(R.id.tv_race_item_status, "报名中");
                holder.setVisible(R.id.llayout_race_item, false);
            } else if (race.getLiveStatus() == 1) {
                //直播中    当前状态为直播
                holder.setText(R.id.tv_race_item_status, "直播中");
                holder.setText(R.id.tv_race_item_live, "直播");
                holder.setVisible(R.id.llayout_race_item, true);
            } else if (race.getLiveStatus() == 2) {
                //可点播   直播状态为可点播
                holder.setText(R.id.tv_race_item_status, "可点播");
                holder.setText(R.id.tv_race_item_live, "回放");
                holder.setVisible(R.id.llayout_race_item, true);
            } else {
                holder.setText(R.id.tv_race_item_status, "报名截止");
                holder.setVisible(R.id.llayout_race_item, false);
            }

            if (!TextUtils.isEmpty(race.getStartTime())) {
                holder.setText(R.id.tv_race_item_date, race.getStartTime());
            }
        }
    }
}
