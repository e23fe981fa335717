/*
 * Fills a home-screen ViewPager with one prepared page view per race, and binds each page's image,
 * title, start time and status label from the race at the same index. The page count comes from
 * races, while views supplies the widgets, so both lists share positions. instantiateItem attaches
 * and binds a page, and destroyItem detaches it. updateRaces swaps the data, and because
 * getItemPosition answers POSITION_NONE, every page is rebuilt.
 */
package com.ralnefen.racechina.home.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.util.ImageLoader;
import com.ralnefen.racechina.util.TimeUtil;

import java.util.List;

/**
 * 首页的赛事的View pager Adapter
 */
public class RaceViewpagerAdapter extends PagerAdapter {
    //界面列表
    private List<View> views;
    /**
     * Each position below races.size() also indexes views, so views must hold at least as many
     * pages as races.
     */
    private List<Race> races;
    private Activity activity;

    public RaceViewpagerAdapter(List<View> views, List<Race> races, Activity activity) {
        this.views = views;
        this.races = races;
        this.activity = activity;
    }

    /**
     * The ViewPager drops and re-instantiates every page after this notify, so each page is
     * rebound from the new list; views is not replaced, so the new list must not outnumber it.
     */
    public void updateRaces(List<Race> races) {
        this.races = races;
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {

        ((ViewPager) container).removeView(views.get(position));
    }


    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        // A null race list yields zero pages.
        if (races != null)
            return races.size();
        return 0;
    }

    @Override
    // 这个方法用来实例化页卡
    public Object instantiateItem(ViewGroup container, final int position) {
        // container中加入当前位置的界面
        container.addView(views.get(position), 0);
        // The page was just inserted as child 0, and the container searches its children in order,
        // so these lookups reach this page's widgets before those of any other attached page.
        ImageView ivJpg = (ImageView) container.findViewById(R.id.iv_race_gallery_image);
        TextView tvName = (TextView) container.findViewById(R.id.tv_race_gallery_name);
        TextView tvStatus = (TextView) container.findViewById(R.id.tv_race_gallery_status);
        TextView tvLive = (TextView) container.findViewById(R.id.iv_race_gallery_play);
        TextView tvTime = (TextView) container.findViewById(R.id.tv_race_gallery_starttime);
        //如果照片不为空就显示
        if (!TextUtils.isEmpty(races.get(position).getTitleImage()))
            ImageLoader.with(activity, races.get(position).getTitleImage(), R.mipmap.img_default_bg, ivJpg);
        // The title joins event name and race name, e.g. "A" and "B" give "A · B". It is set only
        // when the race name is non-empty; otherwise the widget keeps its current text.
        if (!TextUtils.isEmpty(races.get(position).getName()))
            tvName.setText(races.get(position).getRaceEventName() + " · " + races.get(position).getName());

        if (!TextUtils.isEmpty(races.get(position).getStartTime()))
            tvTime.setText(races.get(position).getStartTime());

        //直播状态（1.直播中，2.可点播）

        if (!TextUtils.isEmpty(races.get(position).getApplyEndTime())
                && TimeUtil.getDate().compareTo(races.get(position).getApplyEndTime()) <= 0) {
            // The current date is not after the registration deadline, so the registration label
            // takes precedence over any live state and the play badge is hidden.
            tvStatus.setText("报名中");
            tvLive.setVisibility(View.GONE);
        } else {
            // The deadline is empty or passed: liveStatus 1 or 2 shows the play badge, and any
            // other value falls through to the timeline checks.
            if (races.get(position).getLiveStatus() == 1) {
                tvStatus.setText("直播中");
                tvLive.setVisibility(View.VISIBLE);

            } else if (races.get(position).getLiveStatus() == 2) {
                tvStatus.setText("可点播");
                tvLive.setVisibility(View.VISIBLE);

            } else {
                tvLive.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(races.get(position).getApplyEndTime())) {
                    if (TimeUtil.getDate().compareTo(races.get(position).getApplyEndTime()) <= 0) {
                        //报名中 / 报名结束 / 赛事进行中 / 已结束
                        tvStatus.setText("报名中");
                    } else {

                        // With the deadline passed, the current date is compared with the event
                        // start, then the event end: not after start gives 报名结束, after start but
                        // not after end gives 赛事进行中, and after end gives 已结束. If a needed time is
                        // empty, the label is left unchanged.
                        if (!TextUtils.isEmpty(races.get(position).getRaceEventStartTime())) {
                            if (TimeUtil.getDate().compareTo(races.get(position).getRaceEventStartTime()) <= 0) {
                                tvStatus.setText("报名结束");
                            } else {

                                if (!TextUtils.isEmpty(races.get(position).getRaceEventEndTime())) {
                                    if (TimeUtil.getDate().compareTo(races.get(position).getRaceEventEndTime()) <= 0) {
                                        tvStatus.setText("赛事进行中");
                                    } else {
                                        tvStatus.setText("已结束");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reads races at click time, so after updateRaces a tap opens the race now at this
        // position. liveStatus 0 opens NorRaceDetailActivity and any other value opens
        // RaceDetailActivity; the race goes in the "race" extra.
        views.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (races.get(position).getLiveStatus() == 0) {
                    Intent intent = new Intent(activity, NorRaceDetailActivity.class);
                    intent.putExtra("race", races.get(position));
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, RaceDetailActivity.class);
                    intent.putExtra("race", races.get(position));
                    activity.startActivity(intent);
                }

            }
        });

        // The page view itself is the key object, matching the identity test in isViewFromObject.
        return views.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is kept; restoreState ignores what it receives.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
