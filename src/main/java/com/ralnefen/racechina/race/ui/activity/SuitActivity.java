/*
 * Lets the user pick equipment before applying for a race. initData loads every Suit row in the
 * background and builds the list. Tapping an item flips its checked flag and suitsNumber together.
 * submit copies the checked suits, in list order, into an array sized by suitsNumber, sends them
 * as JSON to RaceApplyActivity and closes this screen. suits and suitsNumber are shared by the
 * click listener and submit, so they must stay in step.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.Suit;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * 装备选择
 */
public class SuitActivity extends BaseActivity {

    @Bind(R.id.recyclerview_suit)
    RecyclerView recyclerView;

    /**
     * Must always equal the number of suits whose checked flag is set, because submit sizes its
     * array with it.
     */
    private int suitsNumber = 0; //选中装备数量
    private List<Suit> suits = new ArrayList<>(); //所有装备

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit);
        StatusBarCompat.setStatusBarColor(this,0xffdd3333);
        initData();
    }

    private void initData(){
        AVQuery<AVObject> query = new AVQuery<>("Suit");
        // The callback converts every row with checked false, then builds the list; on error only
        // a toast appears and the list stays empty.
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    //查询成功
                    for(AVObject avObject : list){
                        Suit suit = new Suit();
                        suit.setObjectId(avObject.getObjectId());
                        suit.setAbbreviation(avObject.getString("abbreviation")); //缩写
                        suit.setNameChi(avObject.getString("nameChi")); //中文名
                        suit.setNameEng(avObject.getString("nameEng")); //英文名
                        suit.setChecked(false);
                        suits.add(suit);
                    }

                    initRecycleView();
                } else {
                    //查询出错
                    ToastUtil.showShortToast(getApplicationContext(),"获取装备列表失败");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs from the query callback after suits is filled; the adapter holds suits itself, so later
     * flag changes show up on refresh.
     */
    private void initRecycleView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final CommonAdapter adapter = new CommonAdapter<Suit>(this,R.layout.layout_suit_item,suits){

            @Override
            protected void convert(ViewHolder holder, Suit suit, int position) {
                // Each row reads "abbreviation : Chinese name English name", and the check icon
                // mirrors isChecked.
                String name = suit.getAbbreviation()+" : "+suit.getNameChi()+" "+suit.getNameEng();
                holder.setText(R.id.tv_suit_item,name);
                if(suit.isChecked()){
                    holder.setImageResource(R.id.iv_suit_item,R.mipmap.ic_suit_checked);
                } else {
                    holder.setImageResource(R.id.iv_suit_item,R.mipmap.ic_suit_unchecked);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes suits directly, since the adapter shows that list one item per
                // row. The counter and flag change together to keep suitsNumber right; for
                // example, tapping an unchecked item when two are already checked makes it 3.
                Suit suit = suits.get(position);
                if(suit.isChecked()){
                    suitsNumber--;
                    suit.setChecked(false);
                } else {
                    suitsNumber++;
                    suit.setChecked(true);
                }
                // Redraws only the tapped row so its icon switches.
                adapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.iv_suit_back)
    void back(){
        finish();
    }

    @OnClick(R.id.tv_suit_submit)
    void submit(){
        // With nothing checked it only shows a toast and stays on the screen.
        if(suitsNumber == 0){
            ToastUtil.showShortToast(getApplicationContext(),"请先选择装备");
        } else {
            // Example: with suits A, B, C, D and B and D checked, suitsNumber is 2 and the array
            // becomes [B, D].
            Suit[] suitsChecked = new Suit[suitsNumber];
            int count = 0;
            for(Suit suit : suits){
                if(suit.isChecked()){
                    suitsChecked[count] = suit;
                    count++;
                }
            }

            Intent intent = new Intent(this,RaceApplyActivity.class);
            intent.putExtra("type",RaceApplyActivity.APPLY_TYPE_SUIT);
            intent.putExtra("suits",JSON.toJSONString(suitsChecked));
            startActivity(intent);
            // Finishing after the start removes this screen from the back stack, so leaving the
            // apply screen does not return here.
            finish();
        }
    }
}
