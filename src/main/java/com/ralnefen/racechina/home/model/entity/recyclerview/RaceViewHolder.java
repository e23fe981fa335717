/*
 * Binds one race row under a month header and opens the matching detail screen on tap, passing the
 * Race itself as a Parcelable extra under "race". bind fills each text only when its source value
 * is non-empty, and works out a status label from the current date and the race's times.
 */
package com.ralnefen.racechina.home.model.entity.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.util.ImageLoader;
import com.ralnefen.racechina.util.TimeUtil;

public class RaceViewHolder extends ChildViewHolder{

    private TextView tvDay;
    private ImageView ivImage;
    private TextView tvName;
    private TextView tvTitle;
    private TextView tvType;
    private TextView tvStatus;
    private TextView ivLove;
    private RelativeLayout rlayout;

    public RaceViewHolder(View itemView) {
        super(itemView);
        rlayout = (RelativeLayout) itemView.findViewById(R.id.rlayout_schedule_item_child);
        tvDay = (TextView) itemView.findViewById(R.id.tv_schedule_item_child_day);
        ivImage = (ImageView) itemView.findViewById(R.id.iv_schedule_item_child);
        tvName = (TextView) itemView.findViewById(R.id.tv_schedule_item_child_name);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_schedule_item_child_title);
        tvType = (TextView) itemView.findViewById(R.id.tv_schedule_item_child_type);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_schedule_item_child_status);
        ivLove = (TextView) itemView.findViewById(R.id.iv_schedule_item_child_love);
    }

    public void bind(final Context context, final Race race) {
        rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing: liveStatus 0 always goes to the non-live screen; otherwise a liveUrl
                // longer than one character picks the live screen and anything else falls back.
                // For example, liveStatus 2 with a one-character URL opens the non-live screen.
                if(race.getLiveStatus()==0){
                    Intent intent = new Intent(context,NorRaceDetailActivity.class);
                    intent.putExtra("race",race);
                    context.startActivity(intent);
                }else if(race.getLiveUrl()!=null&&race.getLiveUrl().length()>1){
                    Intent intent = new Intent(context,RaceDetailActivity.class);
                    intent.putExtra("race",race);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context,NorRaceDetailActivity.class);
                    intent.putExtra("race",race);
                    context.startActivity(intent);
                }
            }
        });
        if (!TextUtils.isEmpty(race.getStartTime())) {
            // Characters at index 8 and 9 are the day; parseInt drops a leading zero, so "05"
            // shows as 5. A shorter string or non-digits there throws.
            tvDay.setText(Integer.parseInt(race.getStartTime().substring(8, 10)) + "");
        }
        if (!TextUtils.isEmpty(race.getTitleImage())) {
            ImageLoader.with(context, race.getTitleImage(), ivImage);
        }
        if (!TextUtils.isEmpty(race.getName()) && !TextUtils.isEmpty(race.getRaceEventName())) {
            // The combined name needs both parts; with either empty the view keeps its current
            // text.
            tvName.setText(race.getRaceEventName() + " · " + race.getName());
        }
        if (!TextUtils.isEmpty(race.getRaceEventName())) {
            tvTitle.setText(race.getRaceEventName());
        }
        if (!TextUtils.isEmpty(race.getType())) {
            tvType.setText(race.getType());
        }
        // Status priority: registration open (未过报名截止, inclusive of the end time) first, then live
        // (1), replay (2), and then the date stages. If a needed time is empty, no status shows.
        tvStatus.setText("");
        // String.compareTo is textual, so this matches time order only when getDate() and the
        // stored time share the same fixed-width format.
        if(!TextUtils.isEmpty(race.getApplyEndTime())&&TimeUtil.getDate().compareTo(race.getApplyEndTime())<=0){
            tvStatus.setText("报名中");
        }else if (race.getLiveStatus() == 1) {
            tvStatus.setText("直播中");
        } else if (race.getLiveStatus() == 2) {
            tvStatus.setText("可点播");
        } else if(!TextUtils.isEmpty(race.getApplyEndTime())){
            if(TimeUtil.getDate().compareTo(race.getApplyEndTime())<=0){
                tvStatus.setText("报名中");
            }else if(!TextUtils.isEmpty(race.getRaceEventStartTime())){
                if(TimeUtil.getDate().compareTo(race.getRaceEventStartTime())<=0){
                    tvStatus.setText("报名结束");
                }else if(!TextUtils.isEmpty(race.getRaceEventEndTime())){
                    if(TimeUtil.getDate().compareTo(race.getRaceEventEndTime())<=0){
                        tvStatus.setText("赛事进行中");
                    }else{
                        tvStatus.setText("已结束");
                    }
                }
            }
        }
    }
}
