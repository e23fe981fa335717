/*
 * Binds favorite entries of type 1 to the race horse item layout, filling the icon, the name, a
 * sort-and-age line and a bonus figure from the entry's horse.
 */
package com.ralnefen.racechina.user.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.user.model.entity.FavoriteEntity;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.view.recycler.base.ItemViewDelegate;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

public class HorseItemDelegate implements ItemViewDelegate<FavoriteEntity> {

    private Context context;

    public HorseItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_race_horse_item;
    }

    @Override
    public boolean isForViewType(FavoriteEntity item, int position) {
        // Claims only entries whose type is 1; race entries (0) and jockey entries (2) are bound
        // by the sibling delegates.
        return item.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, FavoriteEntity item, int position) {
        RaceHorse horse = item.getRaceHorse();
        // An entry with no horse sets nothing, so the reused row keeps whatever an earlier binding
        // left in it.
        if (horse != null) {
            // An empty icon URL skips the image load, and the image view keeps its previous
            // picture.
            if (!TextUtils.isEmpty(horse.getIcon())) {
                holder.setImageURL(context, R.id.iv_race_horse_item, horse.getIcon());
            }
            holder.setText(R.id.tv_race_horse_item_name, horse.getName());
            //类型、年龄
            holder.setText(R.id.tv_race_horse_item_desc, horse.getSort() + "  " + horse.getAge());
            // A zero bonus shows nothing in the bonus view.
            if (horse.getBonus() != 0) {
                // The bonus becomes text by appending an empty string; the else branch writes an
                // empty string so a reused row never keeps an older figure.
                holder.setText(R.id.tv_race_horse_item_bonus, horse.getBonus() + "");
            } else {
                holder.setText(R.id.tv_race_horse_item_bonus, "");
            }
        }
    }


}
