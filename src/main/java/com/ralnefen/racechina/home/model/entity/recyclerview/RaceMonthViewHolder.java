/*
 * Binds a month header row, showing the month number followed by 月, and swaps an icon-font glyph
 * on expand and collapse.
 */
package com.ralnefen.racechina.home.model.entity.recyclerview;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.ralnefen.racechina.R;

public class RaceMonthViewHolder extends ParentViewHolder{

    private TextView tvMonth;
    private TextView ivArrow;

    public RaceMonthViewHolder(View itemView) {
        super(itemView);
        tvMonth = (TextView) itemView.findViewById(R.id.tv_schedule_item_parent_month);
        ivArrow = (TextView) itemView.findViewById(R.id.iv_schedule_item_parent_arrow);
    }

    public void bind(RaceMonth month) {
        tvMonth.setText(month.getMonth() + " 月");
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        if (expanded) {
            // The arrow is a TextView whose text is an icon-font string; it changes only here on
            // toggles, never in bind.
            ivArrow.setText(R.string.fa_icon_bottom);
        } else {
            ivArrow.setText(R.string.fa_icon_top);
        }
    }
}
