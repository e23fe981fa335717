/*
 * Draws the numbered group header rows of the race group list.
 */
package com.ralnefen.racechina.race.ui.adapter.group;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.race.model.entity.RaceGroupItem;
import com.ralnefen.racechina.view.recycler.base.ItemViewDelegate;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

public class RaceGroupHeaderItemDelegate implements ItemViewDelegate<RaceGroupItem> {

    @Override
    public boolean isForViewType(RaceGroupItem item, int position) {
        // Matches exactly the items RaceGroupItemDelegate rejects, since that delegate tests the
        // same field for non-null.
        return item.getRaceGroup() == null;
    }

    @Override
    public void convert(ViewHolder holder, RaceGroupItem item, int position) {
        // Group number 3 is shown as "第3组".
        holder.setText(R.id.tv_race_group_header, "第" + item.getGroupNumber() + "组");
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_race_group_header;
    }
}
