/*
 * Shows the written report for one race. onCreate takes the race id from the launching intent, and
 * initData asks the AVOS cloud store for the first RaceReport row whose race pointer matches it.
 * The callback either fills the date, site, status and content views and reveals the report
 * layout, or shows the tip layout when no report exists or the query fails.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.util.StatusBarCompat;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * 比赛报告
 */
public class RaceReportActivity extends BaseActivity {

    @Bind(R.id.rlayout_race_report)
    RelativeLayout rlayoutReport;
    @Bind(R.id.tv_race_report_date)
    TextView tvDate;
    @Bind(R.id.tv_race_report_site)
    TextView tvSite;
    @Bind(R.id.tv_race_report_status)
    TextView tvStatus;
    @Bind(R.id.tv_race_report_content)
    TextView tvContent;
    @Bind(R.id.llayout_race_report_tip)
    LinearLayout llayoutTip;

    private String raceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_report);
        StatusBarCompat.setStatusBarColor(this,0xffdd3333);
        // The "raceId" extra is the objectId of a Race row and is used only to build the query
        // pointer.
        raceId = getIntent().getStringExtra("raceId");
        initData();
    }

    private void initData() {
        // createWithoutData makes a pointer to the Race by id without fetching it, which is enough
        // for whereEqualTo to match the report's race field.
        AVObject raceAvObject = AVObject.createWithoutData("Race",raceId);
        AVQuery<AVObject> query = new AVQuery<>("RaceReport");
        query.whereEqualTo("race",raceAvObject);
        // If several reports point at the same race, only the first one returned is shown.
        query.getFirstInBackground(new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                if (e == null) {
                    //获取异步请求结果成功，若无结果avObject为null，不代表请求失败，e也为null
                    if (avObject != null) {
                        llayoutTip.setVisibility(View.GONE);
                        rlayoutReport.setVisibility(View.VISIBLE);
                        tvDate.setText(avObject.getString("date"));
                        tvSite.setText(avObject.getString("site"));
                        tvStatus.setText(avObject.getString("status"));
                        tvContent.setText(avObject.getString("content"));
                    } else {
                        llayoutTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    //异步请求错误，avObject为null，e不为null
                    llayoutTip.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.iv_race_report_back)
    void back(){
        finish();
    }
}
