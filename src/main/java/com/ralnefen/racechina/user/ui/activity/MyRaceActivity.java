/*
 * Lists the user's races with pull-to-refresh, backed by a presenter that reports back through the
 * MyRaceView callbacks. onCreate creates the presenter, shows the refresh spinner and requests
 * races, and onRefresh repeats the request. showRaces and showMessage move to the UI thread, stop
 * the spinner, and then either rebuild the list or show an error toast. Tapping a row opens
 * RaceScheduleActivity with the race and its registration, except for rows of type 0.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.MyRace;
import com.ralnefen.racechina.user.presenter.MyRacePresenter;
import com.ralnefen.racechina.user.presenter.impl.MyRacePresenterImpl;
import com.ralnefen.racechina.user.ui.adapter.MyRaceAdapter;
import com.ralnefen.racechina.user.ui.view.MyRaceView;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyRaceActivity extends BaseActivity implements MyRaceView, SwipeRefreshLayout.OnRefreshListener {

    private List<MyRace> myRaces = new ArrayList<>();
    private MyRacePresenter myRacePresenter;
    /**
     * Start time of the latest request, used by showRaces to keep the spinner visible for a short
     * time.
     */
    private long startTime;
    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_race);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        myRacePresenter = new MyRacePresenterImpl(this);

        // Places the spinner 24 dp from the top, converted to pixels.
        swipeRefreshLayout.setProgressViewOffset(false, 0, BaseUtil.dip2px(getApplicationContext(), 24));
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        startTime = System.currentTimeMillis();
        myRacePresenter.getRaces();

    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on each load, replacing the previous one, and it wraps the list
        // that showRaces just stored.
        MyRaceAdapter adapter = new MyRaceAdapter(MyRaceActivity.this, myRaces);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Rows of type 0 ignore taps.
                if (myRaces.get(position).getType() == 0)
                    return;
                Intent intent = new Intent(MyRaceActivity.this,RaceScheduleActivity.class);
                intent.putExtra("race",myRaces.get(position).getRace());
                intent.putExtra("raceRegistration",myRaces.get(position).getRaceRegistration());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released and its reference cleared once the activity is destroyed.
        myRacePresenter.release();
        myRacePresenter = null;
    }

    void back(){
        finish();
    }

    @Override
    public void onRefresh() {
        startTime = System.currentTimeMillis();
        myRacePresenter.getRaces();
    }

    @Override
    public void showRaces(final List<MyRace> myRaces) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // keep the refresh indicator visible for a moment when loading finished quickly
                if(System.currentTimeMillis()-startTime<1000){
                    // A load that finishes 300 ms after the request waits a further 1200 ms before
                    // the list appears, while one taking 1500 ms appears at once. The wait is
                    // always 1200 ms, not topped up to exactly one second.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task can run after the views are unbound, so a null
                            // layout means the screen is gone and nothing is updated.
                            if (swipeRefreshLayout == null) {
                                return;
                            }
                            swipeRefreshLayout.setRefreshing(false);
                            // The field is replaced by the presenter's list rather than having the
                            // new items copied into it.
                            MyRaceActivity.this.myRaces = myRaces;
                            initRecyclerView();

                        }
                    },1200);

                }else {
                    swipeRefreshLayout.setRefreshing(false);
                    MyRaceActivity.this.myRaces = myRaces;
                    initRecyclerView();

                }


            }
        });

    }

    @Override
    public void showMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stopping the spinner on failure lets a later pull start a new refresh.
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showShortToast(getApplicationContext(), msg);
            }
        });
    }
}
