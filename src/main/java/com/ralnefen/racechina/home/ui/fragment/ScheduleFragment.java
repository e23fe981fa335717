/*
 * Shows one year's race schedule as an expandable list of months, with a year picker and
 * pull-to-refresh. onCreateView asks the presenter for the year; getYearSuccess stores it and
 * requests that year's races. getRacesSuccess rebuilds the adapter from the months it receives and
 * expands the month at the given position. Pull-to-refresh and the picker both request races again
 * and record startTime, so a fast answer can be held back briefly. Results come off the UI thread
 * and are dropped once the view is gone.
 */
package com.ralnefen.racechina.home.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseFragment;
import com.ralnefen.racechina.home.model.entity.recyclerview.RaceMonth;
import com.ralnefen.racechina.home.presenter.SchedulePresenter;
import com.ralnefen.racechina.home.presenter.impl.SchedulePresenterImpl;
import com.ralnefen.racechina.home.ui.adapter.CustomLinearLayoutManager;
import com.ralnefen.racechina.home.ui.adapter.ScheduleAdapter;
import com.ralnefen.racechina.home.ui.view.ScheduleView;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyChooseDialog;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends BaseFragment
        implements ScheduleView ,SwipeRefreshLayout.OnRefreshListener{
    /**
     * Set by the generated binder and cleared on unbind; the null checks on swipeRefreshLayout in
     * the callbacks depend on that.
     */
    TextView tvYear;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout llayoutSchedule;

    private ScheduleAdapter adapter;
    private SchedulePresenter schedulePresenter;

    /**
     * The fixed choices offered by the year picker.
     */
    private final String[] years = new String[]{"2015","2016","2017"};
    /**
     * Set by getYearSuccess and by the picker; onRefresh requests races for this value.
     */
    private String year;
    private List<RaceMonth> raceMonths = new ArrayList<>();

    /**
     * Time of the latest request; getRacesSuccess uses it to decide whether to delay showing the
     * result.
     */
    private long startTime;


    public static ScheduleFragment getInstance() {
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(this, view);
        // A view rebuilt after a configuration change gets a new presenter, which asks again below.
        if (schedulePresenter != null) schedulePresenter.release();
        schedulePresenter = new SchedulePresenterImpl(this);
        // Moves the refresh indicator's resting position down by 24 dp, converted to pixels for
        // the device.
        swipeRefreshLayout.setProgressViewOffset(false,0,BaseUtil.dip2px(getContext(),24));
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        startTime = System.currentTimeMillis();
        schedulePresenter.getYear();
        return view;
    }

    /**
     * A new adapter is built for each result, because raceMonths is replaced rather than filled in
     * place.
     */
    private void initRecyclerView(){
        adapter = new ScheduleAdapter(getContext(), raceMonths);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released with the fragment rather than its view, because the instance is retained.
        schedulePresenter.release();
        schedulePresenter = null;
    }

    @Override
    public void onRefresh() {
        startTime = System.currentTimeMillis();
        schedulePresenter.getRaces(year);
    }

    void clickYear(){
        MyChooseDialog dialog = new MyChooseDialog(getContext(), R.style.MyDialogStyle, years,
                new MyChooseDialog.ChooseListener() {
                    @Override
                    public void choose(String year) {
                        // Choosing the year already shown does nothing; a different year updates
                        // the label, shows the spinner and requests that year's races.
                        if(!ScheduleFragment.this.year.equals(year)){
                            ScheduleFragment.this.year = year;
                            tvYear.setText(ScheduleFragment.this.year);
                            startTime = System.currentTimeMillis();
                            swipeRefreshLayout.setRefreshing(true);
                            schedulePresenter.getRaces(ScheduleFragment.this.year);
                        }
                    }
                });
        dialog.setTitle("选择年份");
        dialog.show();
    }

    @Override
    public void getYearSuccess(String year) {
        this.year = year;
        tvYear.setText(year);
        // The year arrives before any races, so the first race request is made here.
        schedulePresenter.getRaces(year);
    }

    @Override
    public void getRacesSuccess(final List<RaceMonth> raceMonths, final int expandPosition) {
        // The answer comes on a worker thread and may come after the view was destroyed.
        Activity activity = (Activity)getContext();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(swipeRefreshLayout == null) return;

                // keep the refresh indicator visible for a moment when the result comes back quickly
                if(System.currentTimeMillis() - startTime < 1000){
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the view may have been destroyed during the
                            // delay.
                            if(swipeRefreshLayout == null){
                                return;
                            }

                            swipeRefreshLayout.setRefreshing(false);
                            ScheduleFragment.this.raceMonths = raceMonths;
                            initRecyclerView();
                            if(raceMonths.size()>0){
                                llayoutSchedule.setVisibility(View.GONE);
                                // expandPosition comes from the presenter and is applied only when
                                // there is at least one month.
                                adapter.expandParent(expandPosition);
                            }else{
                                llayoutSchedule.setVisibility(View.VISIBLE);
                            }
                        }
                    },1200);
                }else{
                    swipeRefreshLayout.setRefreshing(false);
                    ScheduleFragment.this.raceMonths = raceMonths;
                    initRecyclerView();
                    if(raceMonths.size()>0){
                        llayoutSchedule.setVisibility(View.GONE);
                        adapter.expandParent(expandPosition);
                    }else{
                        llayoutSchedule.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void showMessage(final String message) {
        final Activity activity = (Activity)getContext();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showShortToast(activity,message);
            }
        });

    }
}
