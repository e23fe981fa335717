/*
 * Lists the user's race horses. onCreate, a pull to refresh and onNewIntent ask the presenter for
 * horses, and showRaceHorses shows the reply, toggles an empty-list tip and saves the horse count.
 * Each reply replaces the raceHorses field and builds a new adapter through initRecyclerView, so
 * no adapter exists until the first reply arrives. Tapping a row opens RaceHorseAddActivity with
 * that horse, and the add icon opens it with none. A confirmed long press asks the presenter to
 * delete the horse, and deleteRaceHorseSuccess then removes the row locally.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.user.presenter.RaceHorsePresenter;
import com.ralnefen.racechina.user.presenter.impl.RaceHorsePresenterImpl;
import com.ralnefen.racechina.user.ui.view.RaceHorseView;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.SPUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyDialog;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛马列表
 */

public class RaceHorseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,RaceHorseView {

    @Bind(R.id.recyclerview_race_horse)
    RecyclerView recyclerView;

    @Bind(R.id.llayout_race_horse_tip)
    LinearLayout llayoutTip;

    @Bind(R.id.swipeRefreshLayout_race_horse)
    SwipeRefreshLayout swipeRefreshLayout;

    private CommonAdapter<RaceHorse> adapter;
    private List<RaceHorse> raceHorses = new ArrayList<>();

    private RaceHorsePresenter raceHorsePresenter;

    /**
     * showRaceHorses compares the reply time with this. onNewIntent reloads without resetting it,
     * so that reply is timed from the previous load.
     */
    private long startTime;// 加载数据的开始时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_horse);
        StatusBarCompat.setStatusBarColor(this, 0xffdd3333);
        raceHorsePresenter = new RaceHorsePresenterImpl(this);
        swipeRefreshLayout.setProgressViewOffset(false,0,BaseUtil.dip2px(getApplicationContext(),24));
        // The spinner is turned on because the first load starts below; the list itself is not set
        // up until a reply arrives.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);

        startTime = System.currentTimeMillis();
        raceHorsePresenter.getRaceHorses();
    }

    /**
     * Runs on every reply. It makes a new adapter over the current raceHorses list and installs
     * it, replacing the previous adapter and its click listener.
     */
    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<RaceHorse>(this,R.layout.layout_race_horse_item,raceHorses) {
            @Override
            protected void convert(ViewHolder holder, RaceHorse raceHorse, int position) {
                // A horse with no icon gets the default horse image.
                if (!TextUtils.isEmpty(raceHorse.getIcon())){
                    holder.setImageURL(getApplicationContext(),R.id.iv_race_horse_item,raceHorse.getIcon());
                } else {
                    // A recycled row drops the picture of the horse it showed before.
                    Glide.clear(holder.<View>getView(R.id.iv_race_horse_item));
                    holder.setImageResource(R.id.iv_race_horse_item,R.mipmap.img_default_horse);
                }
                holder.setText(R.id.tv_race_horse_item_name,raceHorse.getName());
                // Sort and age are joined with two spaces, so a sort of "A" and an age of 4 show
                // "A  4".
                holder.setText(R.id.tv_race_horse_item_desc,raceHorse.getSort()+"  "+raceHorse.getAge());
                // A bonus of 0 shows empty text instead of "0".
                if (raceHorse.getBonus() != 0){
                    holder.setText(R.id.tv_race_horse_item_bonus,""+raceHorse.getBonus());
                } else {
                    holder.setText(R.id.tv_race_horse_item_bonus,"");
                }
            }
        };

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(RaceHorseActivity.this, RaceHorseAddActivity.class);
                // The tapped horse goes to RaceHorseAddActivity under "raceHorse"; the add icon
                // opens the same screen with no extra.
                intent.putExtra("raceHorse",raceHorses.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                MyDialog dialog = new MyDialog(RaceHorseActivity.this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
                    @Override
                    public void confirm() {
                        // Both the position and the horse go to the presenter;
                        // deleteRaceHorseSuccess later gets a position to remove.
                        raceHorsePresenter.deleteRaceHorses(position,raceHorses.get(position));
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.setTitle("删除赛马");
                dialog.setContent("确定删除该赛马数据？");
                dialog.show();
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        raceHorsePresenter.release();
        raceHorsePresenter = null;
    }

    @OnClick(R.id.iv_race_horse_back)
    void back(){
        finish();
    }

    @OnClick(R.id.iv_race_horse_add)
    void add(){
        startActivity(new Intent(this,RaceHorseAddActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent's extras are not read; coming back to this screen is enough to trigger a
        // reload.
        raceHorsePresenter.getRaceHorses();
    }

    @Override
    public void onRefresh() {
        startTime = System.currentTimeMillis();
        raceHorsePresenter.getRaceHorses();
    }

    //显示加载成功的赛马数据
    @Override
    public void showRaceHorses(final List<RaceHorse> raceHorses) {
        // A reply within 1000 ms of startTime is applied 1200 ms later, so one at 400 ms shows at
        // 1600 ms; later replies are applied at once.
        if (System.currentTimeMillis() - startTime < 1000){
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A null field means the views were unbound during the delay, so nothing is
                    // touched.
                    if (swipeRefreshLayout == null) return;
                    swipeRefreshLayout.setRefreshing(false);
                    if (raceHorses.size() == 0){
                        llayoutTip.setVisibility(View.VISIBLE);
                    }else {
                        // The count is saved only for a non-empty list, so an empty reply leaves
                        // the stored count at its previous value.
                        SPUtil.saveInt(getApplicationContext(), "SER_RACE_HORSE_NUMBER",raceHorses.size());
                        llayoutTip.setVisibility(View.GONE);
                    }

                    // The field now refers to the reply list, and initRecyclerView builds a new
                    // adapter over it.
                    RaceHorseActivity.this.raceHorses = raceHorses;
                    initRecyclerView();
                }
            },1200);
        }else {
            swipeRefreshLayout.setRefreshing(false);
            if (raceHorses.size() == 0){
                llayoutTip.setVisibility(View.VISIBLE);
            }else {
                SPUtil.saveInt(getApplicationContext(), "SER_RACE_HORSE_NUMBER",raceHorses.size());
                llayoutTip.setVisibility(View.GONE);
            }

            this.raceHorses = raceHorses;
            initRecyclerView();
        }
    }

    //赛马删除成功
    @Override
    public void deleteRaceHorseSuccess(int position) {
        // The row is removed locally by the long-press position, without a reload;
        // notifyItemRemoved updates only that row.
        raceHorses.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void showMessage(String message) {
        // The tip follows the list already held, so a failed refresh keeps the rows that were
        // showing.
        if (raceHorses.size() == 0){
            llayoutTip.setVisibility(View.VISIBLE);
        }else {
            llayoutTip.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showShortToast(getApplicationContext(),message);
    }
}
