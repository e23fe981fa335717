/*
 * Lists the registrations MyApplyPresenter returns for one race from the intent, with a status
 * line for each, and opens payment for entries that allow it. onCreate reads the race and an
 * applyAble flag, creates the presenter and asks it for this race's registrations. The MyApplyView
 * callbacks then show the tip layout or build the list. onNewIntent asks again, and onDestroy
 * releases the presenter.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.RaceRegistration;
import com.ralnefen.racechina.race.model.entity.Suit;
import com.ralnefen.racechina.race.presenter.MyApplyPresenter;
import com.ralnefen.racechina.race.presenter.impl.MyApplyPresenterImpl;
import com.ralnefen.racechina.race.ui.view.MyApplyView;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyApplyActivity extends BaseActivity implements MyApplyView {
    /**
     * Assigned by MyApplyActivity$$ViewBinder.bind and cleared by its unbind.
     */
    RecyclerView recyclerView;
    LinearLayout llayoutTip;
    TextView tvTitle;
    TextView tvAdd;

    /**
     * Comes from the "race" extra. The title, the status texts and the payment intent all read it.
     */
    private Race race;
    /**
     * Starts empty and is replaced by each non-empty result. The adapter and the click listener
     * read the same list, so their positions match.
     */
    private List<RaceRegistration> raceRegistrations = new ArrayList<>();
    private MyApplyPresenter myApplyPresenter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);


        race = getIntent().getParcelableExtra("race");
        // The add button is hidden unless the caller passes applyAble as true; it defaults to
        // false.
        tvAdd.setVisibility(getIntent().getBooleanExtra("applyAble", false) ? View.VISIBLE : View.GONE);

        // Created before getMyApply and handed this activity as its MyApplyView.
        myApplyPresenter = new MyApplyPresenterImpl(this);

        tvTitle.setText(race.getName());

        myApplyPresenter.getMyApply(race.getObjectId());
    }

    /**
     * Builds a new adapter and listener on each call, so every non-empty result replaces the
     * previous ones.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        CommonAdapter<RaceRegistration> adapter = new CommonAdapter<RaceRegistration>(getApplicationContext(), R.layout.layout_my_apply_item, raceRegistrations) {
            @Override
            protected void convert(ViewHolder holder, RaceRegistration raceRegistration, int position) {
                // A coat status of 0 shows the public-coat label; any other value shows the
                // registered-coat label.
                if(raceRegistration.getColorCoatStatus() == 0){
                    holder.setText(R.id.tv_my_apply_item_coat_name, "公共彩衣");
                }else{
                    holder.setText(R.id.tv_my_apply_item_coat_name, "注册彩衣");
                }
                holder.setImageURL(getApplicationContext(), R.id.iv_my_apply_item_coat_icon, raceRegistration.getColorCoatIcon());
                holder.setText(R.id.tv_my_apply_item_horse_name, raceRegistration.getRaceHorseName());
                if(!TextUtils.isEmpty(raceRegistration.getRaceHorseIcon())) {
                    holder.setImageURL(getApplicationContext(), R.id.iv_my_apply_item_horse_icon, raceRegistration.getRaceHorseIcon());
                }
                holder.setText(R.id.tv_my_apply_item_jockey_name, raceRegistration.getJockeyName());
                if(!TextUtils.isEmpty(raceRegistration.getJockeyPic()))
                    holder.setImageURL(getApplicationContext(), R.id.iv_my_apply_item_jockey_icon, raceRegistration.getJockeyPic());
                holder.setText(R.id.tv_my_apply_item_trainer_name, raceRegistration.getTrainerName());
                // Each abbreviation gets a trailing comma, so suits A and B show as "A,B,". An
                // empty suit list leaves the view's text unchanged.
                if(raceRegistration.getSuits().size() > 0){
                    StringBuilder sbSuit = new StringBuilder();
                    for(Suit suit : raceRegistration.getSuits()){
                        sbSuit.append(suit.getAbbreviation());
                        sbSuit.append(",");
                    }
                    holder.setText(R.id.tv_my_apply_item_suit, sbSuit.toString());
                }

                // Status is compared as a float. For thoroughbred races, status 0 means waiting
                // for the horse check, and for other races it means payment is due. Status 1 is a
                // checked horse whose fee is due.
                if(raceRegistration.getStatus() == 0.0F){
                    // equals is called on getHorseSort, so the race must carry a horse sort here.
                    if(race.getHorseSort().equals("纯血马")){
                        holder.setText(R.id.tv_my_apply_item_status, "报名成功,等待验马");
                    }else{
                        holder.setText(R.id.tv_my_apply_item_status, "报名成功，点击缴费");
                    }
                }else if(raceRegistration.getStatus() == 1.0F){
                    holder.setText(R.id.tv_my_apply_item_status, "验马成功，点击缴费");
                }else if(raceRegistration.getStatus() == 1.0F){
                    holder.setText(R.id.tv_my_apply_item_status, "缴费成功");
                }else if(raceRegistration.getStatus() == 2.0F){
                    holder.setText(R.id.tv_my_apply_item_status, "缴费成功");
                }else if(raceRegistration.getStatus() == -1.0F){
                    holder.setText(R.id.tv_my_apply_item_status, "审马不通过");
                }else if(raceRegistration.getStatus() == -2.0F){
                    holder.setText(R.id.tv_my_apply_item_status, "过期未缴费");
                }else if(raceRegistration.getStatus() == -3.0F){
                    holder.setText(R.id.tv_my_apply_item_status, "被退赛");
                }
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // There is no header here, so the position indexes raceHorse registrations
                // directly.
                RaceRegistration raceRegistration = raceRegistrations.get(position);

                // Only statuses 0 and 1 lead to payment. Status 0 on a thoroughbred race returns
                // early because the horse check comes first. For example, status 1 on a
                // thoroughbred race opens RacePayActivity with the registration id and the race.
                if(raceRegistration.getStatus() == 0.0F || raceRegistration.getStatus() == 1.0F){
                    if(raceRegistration.getStatus() == 0.0F && race.getHorseSort().equals("纯血马")){
                        return;
                    }
                    Intent intent = new Intent(MyApplyActivity.this, RacePayActivity.class);
                    intent.putExtra("raceRegistrationId", raceRegistration.getObjectId());
                    intent.putExtra("race", race);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes the long press, and nothing else happens.
                return true;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        myApplyPresenter.getMyApply(race.getObjectId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myApplyPresenter.release();
        myApplyPresenter = null;
    }

    /**
     * Opens the application form for the same race. It can only be reached through tvAdd, which is
     * hidden unless applyAble was passed.
     */
    void apply() {
        Intent intent = new Intent(MyApplyActivity.this, RaceApplyActivity.class);
        intent.putExtra("race", race);
        startActivity(intent);
    }

    void back() {
        finish();
    }

    @Override
    public void getMyApplySuccess(List<RaceRegistration> raceRegistrations) {
        if(raceRegistrations.size() == 0){
            llayoutTip.setVisibility(View.VISIBLE);
        }else{
            llayoutTip.setVisibility(View.GONE);
            this.raceRegistrations = raceRegistrations;
            initRecyclerView();
        }
    }

    @Override
    public void showMessage(String message) {
        // Any error also shows the tip, so an error and an empty result look alike except for the
        // toast.
        llayoutTip.setVisibility(View.VISIBLE);
        ToastUtil.showShortToast(getApplicationContext(), message);
    }
}
