/*
 * Shows the owner's stable as two tabs, jockeys and trainers, chosen by currentTag. A tab switch,
 * a pull to refresh, or a successful add or delete asks the presenter for that tab's rows, and
 * getOwnerStableSuccess refills the shared ownerStables list behind the adapter. startTime is
 * stamped before every getJockey or getTrainer call, so a reply that arrives within a second is
 * applied 1.2 s later and the spinner stays visible. The add icon starts a chooser; onNewIntent
 * accepts a jockey (type 1) or a trainer (type 2) and hands it to the presenter. A long press
 * deletes a row after a confirmation dialog.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.race.ui.activity.ChooseJockeyActivity;
import com.ralnefen.racechina.race.ui.activity.ChooseTrainerActivity;
import com.ralnefen.racechina.race.ui.activity.JockeyDetailActivity;
import com.ralnefen.racechina.user.model.entity.OwnerStable;
import com.ralnefen.racechina.user.presenter.OwnerStablePresenter;
import com.ralnefen.racechina.user.presenter.impl.OwnerStablePresenterImpl;
import com.ralnefen.racechina.user.ui.view.OwnerStableView;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyDialog;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OwnerStableActivity extends BaseActivity implements OwnerStableView,SwipeRefreshLayout.OnRefreshListener {

    /**
     * getOwnerStableSuccess compares this value with the type of the first returned row, so the
     * tab numbers must match OwnerStable.getType() values.
     */
    private int currentTag = 0;//0骑师，1练马师

    @Bind(R.id.swipeRefreshLayout_owner_stable)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recyclerview_owner_stable)
    RecyclerView recyclerView;

    @Bind(R.id.tv_owner_stable_jockey)
    TextView tvJockey;

    @Bind(R.id.tv_owner_stable_trainer)
    TextView tvTrainer;

    @Bind(R.id.line_owner_stable_jockey)
    View lineJockey;

    @Bind(R.id.line_owner_stable_trainer)
    View lineTrainer;

    private CommonAdapter<OwnerStable> adapter;
    /**
     * This list is handed to the adapter and indexed by position in the click handlers.
     * getOwnerStableSuccess refills it in place with clear and addAll instead of assigning a new
     * list.
     */
    private List<OwnerStable> ownerStables = new ArrayList<>();

    private OwnerStablePresenter ownerStablePresenter;

    /**
     * getOwnerStableSuccess measures from this to decide whether to hold a reply back before
     * showing it.
     */
    private long startTime;// 加载数据的开始时间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_stable);
        StatusBarCompat.setStatusBarColor(this, 0xffdd3333);
        ownerStablePresenter = new OwnerStablePresenterImpl(this);
        // The spinner starts at offset 0 and ends 24 dp lower, converted to pixels for this
        // screen.
        swipeRefreshLayout.setProgressViewOffset(false, 0, BaseUtil.dip2px(getApplicationContext(), 24));
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is turned on up front because the jockey load below starts at once, matching
        // the default tab 0.
        swipeRefreshLayout.setRefreshing(true);

        // The adapter is built before the first request, so getOwnerStableSuccess always has an
        // adapter to notify.
        initRecyclerView();

        startTime = System.currentTimeMillis();
        ownerStablePresenter.getJockey();
    }

    private void initRecyclerView(){
        // This repeats the listener set in onCreate; setting the same listener again has no
        // further effect.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<OwnerStable>(this,R.layout.layout_race_user_item,ownerStables) {
            @Override
            protected void convert(ViewHolder holder, OwnerStable ownerStable, int position) {
                // The row type decides how the shared item layout is filled: 0 shows a jockey's
                // picture, name and bonus, and 1 shows only a trainer's name with both bonus views
                // hidden.
                int type = ownerStable.getType();
                switch (type){
                    case 0:
                        Jockey jockey = ownerStable.getJockey();
                        // The bonus views are made visible again because a recycled row may last
                        // have shown a trainer, which hid them.
                        holder.setVisible(R.id.tv_race_user_item_bonus_text,true);
                        holder.setVisible(R.id.tv_race_user_item_bonus,true);
                        if (!TextUtils.isEmpty(jockey.getPic())){
                            holder.setImageURL(getApplicationContext(),R.id.iv_race_user_item_icon,jockey.getPic());
                        }

                        holder.setText(R.id.tv_race_user_item_name,jockey.getName());
                        // A bonus of 0 shows empty text instead of "0"; a bonus of 1500 shows
                        // "1500".
                        if (jockey.getBonus() != 0){
                            holder.setText(R.id.tv_race_user_item_bonus,""+jockey.getBonus());
                        } else {
                            holder.setText(R.id.tv_race_user_item_bonus,"");
                        }
                        break;
                    case 1:
                        holder.setText(R.id.tv_race_user_item_name,ownerStable.getTrainer().getName());
                        holder.setVisible(R.id.tv_race_user_item_bonus_text,false);
                        holder.setVisible(R.id.tv_race_user_item_bonus,false);
                        break;
                }
            }
        };

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only jockey rows open a detail screen; tapping a trainer row does nothing.
                if (ownerStables.get(position).getType() == 0){
                    Intent intent = new Intent(OwnerStableActivity.this, JockeyDetailActivity.class);
                    intent.putExtra("jockey",ownerStables.get(position).getJockey());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Nothing is deleted unless the dialog is confirmed. The row is read at confirm
                // time, using the position captured at the long press.
                MyDialog dialog = new MyDialog(OwnerStableActivity.this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
                    @Override
                    public void confirm() {
                        ownerStablePresenter.deleteOwnerStable(ownerStables.get(position));
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.setTitle("删除信息");
                dialog.setContent("确定要删除该条记录？");
                dialog.show();
                // The long press is reported as handled.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ownerStablePresenter.release();
        ownerStablePresenter = null;
    }

    @OnClick(R.id.iv_owner_stable_back)
    void back(){
        finish();
    }//返回

    @OnClick(R.id.iv_owner_stable_add)
    void add(){
        // Both tabs start their chooser with extra type 1; a tag other than 0 or 1 starts nothing.
        switch (currentTag){
            case 0:
                Intent intent = new Intent(this, ChooseJockeyActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(this, ChooseTrainerActivity.class);
                intent1.putExtra("type",1);
                startActivity(intent1);
                break;
        }
    }//添加

    @OnClick(R.id.rlayout_owner_stable_jockey)
    void clickJockey(){
        // Tapping the active tab again neither restyles nor reloads.
        if (currentTag != 0){
            currentTag = 0;
            // The active label takes the red tag colour and the other the assist colour; only the
            // active tab's underline is visible.
            tvJockey.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseRedTagColor));
            tvTrainer.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseTextAssistColor));
            lineJockey.setVisibility(View.VISIBLE);
            lineTrainer.setVisibility(View.GONE);

            // The spinner is switched on and startTime reset before the request, because
            // getOwnerStableSuccess times the reply from this point.
            swipeRefreshLayout.setRefreshing(true);
            startTime = System.currentTimeMillis();
            ownerStablePresenter.getJockey();
        }
    }

    @OnClick(R.id.rlayout_owner_stable_trainer)
    void clickTrainer(){
        if (currentTag != 1){
            currentTag = 1;
            tvJockey.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseTextAssistColor));
            tvTrainer.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseRedTagColor));
            lineJockey.setVisibility(View.GONE);
            lineTrainer.setVisibility(View.VISIBLE);

            swipeRefreshLayout.setRefreshing(true);
            startTime = System.currentTimeMillis();
            ownerStablePresenter.getTrainer();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing type reads as -1 and matches neither case, so nothing is added.
        if (intent == null) return;
        int type = intent.getIntExtra("type",-1);
        switch (type){
            case 1:
                Jockey jockey = intent.getParcelableExtra("jockey");
                ownerStablePresenter.addJockey(jockey);
                break;
            case 2:
                Trainer trainer = intent.getParcelableExtra("trainer");
                ownerStablePresenter.addTrainer(trainer);
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // A pull to refresh reloads only the active tab.
        switch (currentTag){
            case 0:
                startTime = System.currentTimeMillis();
                ownerStablePresenter.getJockey();
                break;
            case 1:
                startTime = System.currentTimeMillis();
                ownerStablePresenter.getTrainer();
                break;
        }

    }

    @Override
    public void getOwnerStableSuccess(final List<OwnerStable> ownerStables) {
        // The rows' type tells their tab: a list of the tab the user has since left is dropped,
        // here and when its delayed apply comes due.
        if (!ownerStables.isEmpty() && ownerStables.get(0).getType() != currentTag) return;
        // An empty reply always passes the tab check above, since it has no row to take a type
        // from. A reply at 300 ms after startTime is applied at 1500 ms; a reply at 1000 ms or
        // later is applied at once.
        if (System.currentTimeMillis() - startTime < 1000){
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A null field means the views were unbound while the delay ran, so nothing is
                    // touched.
                    if (swipeRefreshLayout == null) return;
                    if (!ownerStables.isEmpty() && ownerStables.get(0).getType() != currentTag) return;
                    // OwnerStableActivity.this is needed here because the parameter with the same
                    // name hides the field.
                    OwnerStableActivity.this.ownerStables.clear();
                    swipeRefreshLayout.setRefreshing(false);
                    OwnerStableActivity.this.ownerStables.addAll(ownerStables);
                    adapter.notifyDataSetChanged();
                }
            },1200);
        }else {
            this.ownerStables.clear();
            swipeRefreshLayout.setRefreshing(false);
            this.ownerStables.addAll(ownerStables);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addJockeySuccess() {
        ToastUtil.showShortToast(this,"添加骑师成功");
        // The jockey list is reloaded whichever tab is showing; if the trainer tab is active,
        // getOwnerStableSuccess drops the non-empty reply by its type.
        swipeRefreshLayout.setRefreshing(true);
        startTime = System.currentTimeMillis();
        ownerStablePresenter.getJockey();
    }

    @Override
    public void addTrainerSuccess() {
        ToastUtil.showShortToast(this,"添加练马师成功");
        swipeRefreshLayout.setRefreshing(true);
        startTime = System.currentTimeMillis();
        ownerStablePresenter.getTrainer();
    }

    @Override
    public void deleteOwnerStableSuccess() {
        ToastUtil.showShortToast(this,"删除成功");
        // The list is not edited locally; reloading the active tab is what removes the deleted
        // row.
        switch (currentTag){
            case 0:
                swipeRefreshLayout.setRefreshing(true);
                startTime = System.currentTimeMillis();
                ownerStablePresenter.getJockey();
                break;
            case 1:
                swipeRefreshLayout.setRefreshing(true);
                startTime = System.currentTimeMillis();
                ownerStablePresenter.getTrainer();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Any presenter message stops the spinner before the toast shows, so a failed load does
        // not leave it spinning.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showShortToast(this,message);
    }

}
