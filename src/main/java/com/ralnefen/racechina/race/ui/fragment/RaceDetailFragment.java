/*
 * Shows one race's details and, for a logged-in user with a fitting profile, how full its
 * registration is. The race must be handed in through setRace before the view is created;
 * onCreateView binds the views, fills them in initView, then initRace counts matching
 * RaceRegistration records in the background. On a successful count it shows the apply bar, and it
 * sets applyAble and greys the submit button when registration is closed or full. Each click
 * handler opens another activity with fields of the same race, and clickApply passes applyAble on.
 */
package com.ralnefen.racechina.race.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CountCallback;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseFragment;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.ui.activity.AnnouncementActivity;
import com.ralnefen.racechina.race.ui.activity.BonusDistributionActivity;
import com.ralnefen.racechina.race.ui.activity.MyApplyActivity;
import com.ralnefen.racechina.race.ui.activity.QualificationActivity;
import com.ralnefen.racechina.race.ui.activity.RaceGroupActivity;
import com.ralnefen.racechina.race.ui.activity.RaceReportActivity;
import com.ralnefen.racechina.race.ui.activity.RaceResultActivity;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.TimeUtil;

// 赛事详情碎片
public class RaceDetailFragment extends BaseFragment {
    TextView tvName;
    TextView tvType;
    TextView tvTrackType;
    TextView tvHorseSort;
    TextView tvBonus;
    TextView tvRacecourse;
    TextView tvPlace;
    TextView tvDate;

    ExpandableTextView expandableTextView;

    LinearLayout llayoutApply;
    TextView tvApply;
    TextView tvSubmit;

    private Race race;
    /**
     * Stays false unless a background count succeeds while registration is open and not full, so a
     * tap on apply before the count returns, or after it fails, passes false.
     */
    private boolean applyAble = false;

    /**
     * Retaining the instance keeps the race field across configuration changes such as rotation,
     * since race is only set through setRace and never saved to a Bundle.
     */
    public static RaceDetailFragment getInstance() {
        RaceDetailFragment raceDetailFragment = new RaceDetailFragment();
        raceDetailFragment.setRetainInstance(true);
        return raceDetailFragment;
    }

    /**
     * Must be called before onCreateView; initView leaves the fields empty when race is null.
     */
    public void setRace(Race race) {
        this.race = race;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_race_detail, container, false);
        // Binding must come first because initView and initRace write to the bound fields.
        ButterKnife.bind(this, view);

        initView();

        //  首先查看是否当前登录用户
        initRace();

        return view;
    }

    private void initView() {
        if (race != null) {
            //  名称
            tvName.setText(race.getRaceEventName() + " · " + race.getName());

            //  类型
            tvType.setText(race.getType());

            //  跑道类型
            tvTrackType.setText(race.getTrackType());

            //  马匹种类
            tvHorseSort.setText(race.getHorseSort());

            //  总奖金
            tvBonus.setText("" + race.getBonus());

            //  场地
            tvRacecourse.setText(race.getRacecourseName());

            //  地点
            tvPlace.setText(race.getPlace());

            //  日期
            tvDate.setText(race.getStartTime());

            //  详细信息
            expandableTextView.setText(race.getDesc());
        }
    }

    /**
     * Only a logged-in user gets the count: a "纯血马" race needs an owner object, any other race an
     * owner or a jockey; otherwise the method returns early and never makes the apply bar visible.
     */
    private void initRace() {
        AVUser user = AVUser.getCurrentUser();
        if (user != null) {
            // 得到已有的马主或者骑手
            AVObject owner = user.getAVObject("owner");
            AVObject jockey = user.getAVObject("jockey");


            // 马主或者骑手均无资质，直接返回
            if (race.getHorseSort().equals("纯血马")) {
                if (owner == null) {
                    return;
                }
            } else {
                if (owner == null && jockey == null) {
                    return;
                }
            }

            // 先得到该赛事的报名记录
            AVQuery<AVObject> avQuery = new AVQuery<>("RaceRegistration");
            // createWithoutData builds a reference holding only the object id, enough to match the
            // race pointer without fetching the race.
            AVObject raceObject = AVObject.createWithoutData("Race", race.getObjectId());
            avQuery.whereEqualTo("race", raceObject);
            // Set before the sort's own filter, which thus decides on the status.
            avQuery.whereGreaterThanOrEqualTo("status", 0);

            // 状态的筛选根据马匹种类而定
            if (race.getHorseSort().equals("纯血马")) {
                avQuery.whereGreaterThanOrEqualTo("status", 0);
            } else {
                avQuery.whereEqualTo("status", 2);
            }

            avQuery.countInBackground(new CountCallback() {
                @Override
                public void done(int totalNumber, AVException e) {
                    if (e == null) {
                        // 显示人数
                        tvApply.setText(totalNumber + " / " + race.getApplyNumber());

                        // 如果时间未逾期，那么确认按钮为“提交”，否则为“查看”
                        if (TimeUtil.getDate().compareTo(race.getApplyEndTime()) <= 0) {
                            // 如果没有上限，那么确认按钮也为“提交”
                            if (race.getApplyNumber().equals("不限额")) {
                                applyAble = true;
                            } else {
                                // 如果没有饱和，那么确认按钮为“提交”，否则为“查看”
                                if (totalNumber >= Integer.parseInt(race.getApplyNumber())) {
                                    tvSubmit.setBackgroundResource(R.color.baseDivideColor);
                                    tvSubmit.setText("查看");
                                } else {
                                    applyAble = true;
                                }
                            }
                        } else {
                            tvSubmit.setBackgroundResource(R.color.baseDivideColor);
                            tvSubmit.setText("查看");
                        }

                        // 显示报名栏
                        llayoutApply.setVisibility(View.VISIBLE);
                    } else {
                        // A failed count only prints the trace; applyAble stays false and the
                        // apply bar is not shown here.
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    void clickQualification() {
        Intent newIntent = new Intent(getContext(), QualificationActivity.class);
        newIntent.putExtra("qualification", race.getQualification());
        newIntent.putExtra("weightInfo", race.getWeightInfo());
        startActivity(newIntent);
    }


    void clickBonusDistribution() {
        Intent newIntent = new Intent(getContext(), BonusDistributionActivity.class);
        newIntent.putExtra("bonus", race.getBonus());
        newIntent.putExtra("bonusDistribution", race.getBonusDistribution());
        startActivity(newIntent);
    }

    void clickDateText() {
        clickDate();
    }

    void clickDate() {
        Intent newIntent = new Intent(getContext(), AnnouncementActivity.class);
        // The announcement screen gets the parent event id, not this race's id as the group,
        // result and report screens do.
        newIntent.putExtra("raceEventId", race.getRaceEventId());
        startActivity(newIntent);
    }

    void clickApply() {
        // A logged-out user goes to SignActivity instead; in that case initRace never ran a count
        // either.
        if (!BaseUtil.isLogin()) {
            Intent intent = new Intent(getContext(), SignActivity.class);
            startActivity(intent);
        } else {
            Intent newIntent = new Intent(getContext(), MyApplyActivity.class);
            // Passing the whole Race through putExtra requires Race to be Serializable or
            // Parcelable.
            newIntent.putExtra("race", race);
            newIntent.putExtra("applyAble", applyAble);
            startActivity(newIntent);
        }
    }

    void clickGroup() {
        Intent newIntent = new Intent(getContext(), RaceGroupActivity.class);
        newIntent.putExtra("raceId", race.getObjectId());
        startActivity(newIntent);
    }

    void clickResult() {
        Intent newIntent = new Intent(getContext(), RaceResultActivity.class);
        newIntent.putExtra("raceId", race.getObjectId());
        startActivity(newIntent);
    }

    void clickReport() {
        Intent newIntent = new Intent(getContext(), RaceReportActivity.class);
        newIntent.putExtra("raceId", race.getObjectId());
        startActivity(newIntent);
    }

}
