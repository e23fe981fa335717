/*
 * Shows a race's total bonus and how it is split. The total arrives as an int extra and the split
 * as a JSON array string, which initData parses into Bonus entries with fastjson. initView then
 * prints the total and lists each entry's name and percent.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.Bonus;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 奖金分配界面
 */

public class BonusDistributionActivity extends BaseActivity {
    @Bind(R.id.tv_bonus_distribution_bonus)
    TextView tvBonus;
    @Bind(R.id.recyclerview_bonus_distribution)
    RecyclerView recyclerView;

    /**
     * Defaults to 0 when the intent has no bonus extra.
     */
    private int bonus;
    private String bonusDistribution;

    //List
    private List<Bonus> array = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_distribution);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        bonus = getIntent().getIntExtra("bonus", 0);
        bonusDistribution = getIntent().getStringExtra("bonusDistribution");

        // initData must run first. parseArray replaces the list object, and the adapter keeps
        // whichever list it is given, so the reverse order would show the empty initial list.
        initData();
        initView();
    }

    private void initData() {
        Logger.d(bonusDistribution);
        array = JSON.parseArray(bonusDistribution, Bonus.class);
    }

    private void initView() {
        // Concatenating with an empty string makes a CharSequence, so setText shows the number
        // instead of looking it up as a resource id.
        tvBonus.setText(bonus + "");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<Bonus> adapter = new CommonAdapter<Bonus>(this, R.layout.layout_bonus_distribution_item, array) {
            @Override
            protected void convert(ViewHolder holder, Bonus bonus, int position) {
                holder.setText(R.id.tv_bonus_distribution_item_name, bonus.getName());
                holder.setText(R.id.tv_bonus_distribution_item_percent, bonus.getPercent());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.iv_bonus_distribution_back)
    void back() {
        finish();
    }
}
