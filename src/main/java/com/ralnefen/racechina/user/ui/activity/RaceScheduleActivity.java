/*
 * Shows how far one race registration has progressed. It reads a Race and a RaceRegistration from
 * the intent, then marks each step icon as succeeded or failed according to the registration's
 * numeric status and the race's horse sort. For the "纯血马" sort there are two payment steps and the
 * second-payment row is visible; for other sorts that row is hidden. Tapping a payment row opens
 * RacePayActivity for this registration only when the status shows that payment is still due.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.RaceRegistration;
import com.ralnefen.racechina.race.ui.activity.RacePayActivity;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.orhanobut.logger.Logger;

public class RaceScheduleActivity extends BaseActivity {
    private Race race;
    private RaceRegistration raceRegistration;

    // butterknife
    RelativeLayout rlayoutCost2;
    ImageView ivCost1;
    ImageView ivCost2;
    ImageView ivGroup;
    ImageView ivCheck1;
    ImageView ivResult;
    ImageView ivBonus;
    ImageView ivCheck2;
    ImageView ivEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_schedule);
        StatusBarCompat.setStatusBarColor(this,0xFFDD3333); // 状态栏设置颜色

        // initStatus and both click handlers dereference these two values, so the starting intent
        // must supply both.
        race =  getIntent().getParcelableExtra("race");
        raceRegistration = getIntent().getParcelableExtra("raceRegistration");
        initStatus();
    }

    /**
     * Success and failure images are only ever set here, never reset. Any status not matched
     * below, such as 0 or an unlisted value, leaves the icons the branch has not already set at
     * their layout images. Exact float comparison with 0.5 works because 0.5 is exactly
     * representable in binary.
     */
    private void initStatus() {
        float status = raceRegistration.getStatus();
        Logger.d("initStatus: "+status);
        // For "纯血马", ivCost1 is marked before the status check, so even status 0 shows the first
        // payment as done. From 0.5 to 6, each step adds one icon in the order group, check1,
        // cost2, result, check2, bonus, end. For example, status 3 marks cost1, group, check1,
        // cost2 and result.
        if(race.getHorseSort().equals("纯血马")){// 纯血马显示第二次缴费
            rlayoutCost2.setVisibility(View.VISIBLE);
            ivCost1.setImageResource(R.mipmap.img_schedule_success);
            if(status==0.5){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==1){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==2){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost2.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==3){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost2.setImageResource(R.mipmap.img_schedule_success);
                ivResult.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==4){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost2.setImageResource(R.mipmap.img_schedule_success);
                ivResult.setImageResource(R.mipmap.img_schedule_success);
                ivCheck2.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==5){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost2.setImageResource(R.mipmap.img_schedule_success);
                ivResult.setImageResource(R.mipmap.img_schedule_success);
                ivCheck2.setImageResource(R.mipmap.img_schedule_success);
                ivBonus.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==6){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost2.setImageResource(R.mipmap.img_schedule_success);
                ivResult.setImageResource(R.mipmap.img_schedule_success);
                ivCheck2.setImageResource(R.mipmap.img_schedule_success);
                ivBonus.setImageResource(R.mipmap.img_schedule_success);
                ivEnd.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==-1){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_fail);
            }else if(status==-2){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost2.setImageResource(R.mipmap.img_schedule_fail);
            }else if(status==-3){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost2.setImageResource(R.mipmap.img_schedule_success);
                ivResult.setImageResource(R.mipmap.img_schedule_fail);
            }
        }else {// 其他品种只有一次缴费
            rlayoutCost2.setVisibility(View.GONE);
            if(status==0.5){
                ivCost1.setImageResource(R.mipmap.img_schedule_success);
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==1){
                ivCost1.setImageResource(R.mipmap.img_schedule_success);
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==2){
                ivCost1.setImageResource(R.mipmap.img_schedule_success);
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==3){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost1.setImageResource(R.mipmap.img_schedule_success);
                ivResult.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==4){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost1.setImageResource(R.mipmap.img_schedule_success);
                ivResult.setImageResource(R.mipmap.img_schedule_success);
                ivCheck2.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==5){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost1.setImageResource(R.mipmap.img_schedule_success);
                ivResult.setImageResource(R.mipmap.img_schedule_success);
                ivCheck2.setImageResource(R.mipmap.img_schedule_success);
                ivBonus.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==6){
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost1.setImageResource(R.mipmap.img_schedule_success);
                ivResult.setImageResource(R.mipmap.img_schedule_success);
                ivCheck2.setImageResource(R.mipmap.img_schedule_success);
                ivBonus.setImageResource(R.mipmap.img_schedule_success);
                ivEnd.setImageResource(R.mipmap.img_schedule_success);
            }else if(status==-1){
                ivCost1.setImageResource(R.mipmap.img_schedule_success);
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_fail);
            }else if(status==-2){
                ivCost1.setImageResource(R.mipmap.img_schedule_success);
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost2.setImageResource(R.mipmap.img_schedule_fail);
            }else if(status==-3){
                ivCost1.setImageResource(R.mipmap.img_schedule_success);
                ivGroup.setImageResource(R.mipmap.img_schedule_success);
                ivCheck1.setImageResource(R.mipmap.img_schedule_success);
                ivCost2.setImageResource(R.mipmap.img_schedule_success);
                ivResult.setImageResource(R.mipmap.img_schedule_fail);
            }
        }
    }

    // -------------------------------  BUTTERKNIFE  --------------------------------

    void back(){finish();}

    /**
     * Opens the single fee payment for races that are not "纯血马", and only at status 0.
     * RacePayActivity receives the registration's object id and the whole race. For "纯血马" races,
     * or any other status, the tap does nothing.
     */
    void clickCost1(){
        float status = raceRegistration.getStatus();
        if(!race.getHorseSort().equals("纯血马")&&status==0){
            Intent intent = new Intent(RaceScheduleActivity.this, RacePayActivity.class);
            intent.putExtra("raceRegistrationId",raceRegistration.getObjectId());
            intent.putExtra("race",race);
            startActivity(intent);
        }
    }

    /**
     * Opens the second fee only for "纯血马" races at status 1, the state in which initStatus has
     * marked check1 as succeeded. For example, at status 2 cost2 already shows success and the tap
     * does nothing.
     */
    void clickCost2(){
        float status = raceRegistration.getStatus();
        if(race.getHorseSort().equals("纯血马")&&status==1){
            Intent intent = new Intent(RaceScheduleActivity.this, RacePayActivity.class);
            intent.putExtra("raceRegistrationId",raceRegistration.getObjectId());
            intent.putExtra("race",race);
            startActivity(intent);
        }
    }
}
