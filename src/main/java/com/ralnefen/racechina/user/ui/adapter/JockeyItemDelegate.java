/*
 * Binds favorite entries of type 2 to the user item layout, filling the jockey's picture, name and
 * bonus from the entry's jockey.
 */
package com.ralnefen.racechina.user.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.entity.FavoriteEntity;
import com.ralnefen.racechina.view.recycler.base.ItemViewDelegate;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

public class JockeyItemDelegate implements ItemViewDelegate<FavoriteEntity> {

    private Context context;

    public JockeyItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_race_user_item;
    }

    @Override
    public boolean isForViewType(FavoriteEntity item, int position) {
        // Only type 2 entries belong here; types 0 and 1 are bound by the race and horse
        // delegates.
        return item.getType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, FavoriteEntity item, int position) {
        Jockey jockey = item.getJockey();
        if (jockey != null) {
            // A missing picture URL skips the load, so the image view keeps whatever it held
            // before.
            if (!TextUtils.isEmpty(jockey.getPic())) {
                holder.setImageURL(context, R.id.iv_race_user_item_icon, jockey.getPic());
            }
            holder.setText(R.id.tv_race_user_item_name, jockey.getName());
            // A zero bonus shows nothing.
            if (jockey.getBonus() != 0) {
                // Writing an empty string here makes a reused row drop the previous jockey's
                // bonus.
                holder.setText(R.id.tv_race_user_item_bonus, jockey.getBonus() + "");
            } else {
                holder.setText(R.id.tv_race_user_item_bonus, "");
            }

        }
    }
}
