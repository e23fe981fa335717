/*
 * Binds one starter row of the race group list from the item's RaceGroup. Every view is written on
 * each bind, with blanks or default pictures where data is missing, so a recycled row never keeps
 * values from the item it showed before. Only items whose race group is present reach this
 * delegate, the complement of the header delegate, so group is non-null in convert.
 */
package com.ralnefen.racechina.race.ui.adapter.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.race.model.entity.RaceGroup;
import com.ralnefen.racechina.race.model.entity.RaceGroupItem;
import com.ralnefen.racechina.view.recycler.base.ItemViewDelegate;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

public class RaceGroupItemDelegate implements ItemViewDelegate<RaceGroupItem> {

    private Context context;

    public RaceGroupItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(RaceGroupItem item, int position) {
        return item.getRaceGroup() != null;
    }

    @Override
    public void convert(ViewHolder holder, RaceGroupItem item, int position) {
        RaceGroup group = item.getRaceGroup();

        // Appending an empty string turns the number into text, e.g. 7 gives "7".
        holder.setText(R.id.tv_race_group_item_horse_number, group.getHorseNumber() + "");
        // Gate 4 is shown as "4 闸".
        holder.setText(R.id.tv_race_group_item_gate_number, group.getGateNumber() + " 闸");
        // Weight is written only when positive, e.g. 55 gives "55kg"; zero or less shows no
        // weight, also on a recycled row.
        if (group.getWeight() > 0) {
            holder.setText(R.id.tv_race_group_item_weight, group.getWeight() + "kg");
        } else {
            holder.setText(R.id.tv_race_group_item_weight, "");
        }
        // Jockey and horse icons load only for non-empty URLs, else show the layout's default
        // picture; the coat icon below always loads.
        if (!TextUtils.isEmpty(group.getJockeyIcon())) {
            holder.setImageURL(context, R.id.iv_race_group_item_jockey_icon, group.getJockeyIcon());
        } else {
            // Clearing cancels any Glide load still pending on a recycled view, so an earlier URL
            // cannot replace the default picture set next.
            Glide.clear(holder.<View>getView(R.id.iv_race_group_item_jockey_icon));
            holder.setImageResource(R.id.iv_race_group_item_jockey_icon, R.mipmap.img_default_user);
        }
        holder.setText(R.id.tv_race_group_item_jockey_name, group.getJockeyName());

        if (!TextUtils.isEmpty(group.getRaceHorseIcon())) {
            holder.setImageURL(context, R.id.iv_race_group_item_horse_icon, group.getRaceHorseIcon());
        } else {
            Glide.clear(holder.<View>getView(R.id.iv_race_group_item_horse_icon));
            holder.setImageResource(R.id.iv_race_group_item_horse_icon, R.mipmap.img_default_horse);
        }
        holder.setText(R.id.tv_race_group_item_horse_name, group.getRaceHorseName());
        holder.setText(R.id.tv_race_group_item_owner_name, group.getOwnerName());

        holder.setImageURL(context, R.id.iv_race_group_item_coat_icon, group.getCoatIcon());
        // Coat status 0 picks the public coat label; any other value, including unknown ones,
        // picks the registered label.
        if (group.getCoatStatus() == 0) {
            holder.setText(R.id.tv_race_group_item_coat_name, "公共彩衣");
        } else {
            holder.setText(R.id.tv_race_group_item_coat_name, "注册彩衣");
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_race_group_item;
    }
}
