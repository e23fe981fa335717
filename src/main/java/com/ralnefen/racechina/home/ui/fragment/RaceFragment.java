/*
 * Shows a pull-to-refresh, paged list of races below a three-page header carousel of featured
 * races, with data coming from a presenter created in onCreateView. onResume and onRefresh ask the
 * presenter for featured races and for the race list. The presenter answers through the RaceView
 * callbacks, which switch to the UI thread before touching views. The row adapter reads the shared
 * races list directly, so callbacks change that list in place and then notify the outer load-more
 * wrapper. Paging state lives in the presenter: onRefresh resets it and the load-more listener
 * asks again.
 */
package com.ralnefen.racechina.home.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseFragment;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.home.presenter.RacePresenter;
import com.ralnefen.racechina.home.presenter.impl.RacePresenterImpl;
import com.ralnefen.racechina.home.ui.adapter.RaceViewpagerAdapter;
import com.ralnefen.racechina.home.ui.view.RaceView;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.util.TimeUtil;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;
import com.ralnefen.racechina.view.recycler.wrapper.HeaderAndFooterWrapper;
import com.ralnefen.racechina.view.recycler.wrapper.LoadMoreWrapper;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to carousel page changes to move the dot indicator, receives the presenter's results as
 * its RaceView, and handles pull-to-refresh gestures.
 */
public class RaceFragment extends BaseFragment implements ViewPager.OnPageChangeListener, RaceView, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Filled by the generated view binder in onCreateView and set to null on unbind, so these are
     * usable only while the view exists.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Outermost adapter on the recycler; notifying it refreshes the header, the rows and the
     * loading footer together.
     */
    private LoadMoreWrapper loadMoreWrapper;
    private RacePresenter racePresenter;

    private ViewPager viewPager;
    private LinearLayout llayoutDot;

    private View header;
    private RaceViewpagerAdapter vpAdapter;

    /**
     * One indicator per carousel page, taken from the first three children of the dot container;
     * currentIndex is the page whose dot is disabled to mark it as selected.
     */
    private ImageView[] dots;
    private int currentIndex;

    /**
     * Shared by reference with the row adapter, so it must be changed in place and never replaced.
     */
    private List<Race> races = new ArrayList<>();

    /**
     * setRetainInstance keeps this instance and its fields across activity recreation, while its
     * view is rebuilt.
     */
    public  static RaceFragment getInstance() {
        RaceFragment fragment = new RaceFragment();
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_race,container,false);
        ButterKnife.bind(this,view);
        racePresenter = new RacePresenterImpl(this);

        // The spinner starts visible; getRacesSuccess, getRacesFail or showMessage hides it.
        swipeRefreshLayout.setRefreshing(true);
        initRecyclerView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back to the fragment reloads the carousel
        // and the race list.
        racePresenter.getHotRaces();
        racePresenter.getRaces();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewPager is only created together with the header, so it is null if no view was ever
        // built.
        if (viewPager !=null){
            viewPager.removeOnPageChangeListener(this);
        }

        // The presenter is released when the fragment itself is destroyed, not when only its view
        // is, because the retained instance outlives its views.
        racePresenter.release();
        racePresenter = null;

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonAdapter commonAdapter = new CommonAdapter<Race>(getContext(),R.layout.layout_race_item,races) {
            @Override
            protected void convert(ViewHolder holder, Race race, int position) {
                if (!TextUtils.isEmpty(race.getTitleImage())){
                    holder.setImageURL(RaceFragment.this.getContext(),R.id.iv_race_item_image,race.getTitleImage());
                }
                if (!TextUtils.isEmpty(race.getName())){
                    holder.setText(R.id.tv_race_item_name,race.getRaceEventName() + " · " + race.getName());
                }
                if (!TextUtils.isEmpty(race.getRaceEventName())){
                    holder.setText(R.id.tv_race_item_race_event_name,race.getRaceEventName());
                }
                // This is a string comparison, so it orders correctly only when both values share
                // one fixed-width, largest-unit-first format. For example, "2016-05-01" against
                // "2016-05-03" is negative, so registration counts as open, and an equal date also
                // counts as open. A race without an end date is not open.
                if(!TextUtils.isEmpty(race.getApplyEndTime()) && TimeUtil.getDate().compareTo(race.getApplyEndTime()) <= 0){
                    holder.setText(R.id.tv_race_item_status,"报名中");
                    holder.setVisible(R.id.llayout_race_item,false);
                }else{
                    // Other live status values show no status and no badge.
                    if (race.getLiveStatus() == 1){
                        holder.setText(R.id.tv_race_item_status,"直播中");
                        holder.setText(R.id.tv_race_item_live,"直播");
                        holder.setVisible(R.id.llayout_race_item,true);
                    }else if (race.getLiveStatus() == 2){
                        holder.setText(R.id.tv_race_item_status,"可点播");
                        holder.setText(R.id.tv_race_item_live,"回放");
                        holder.setVisible(R.id.llayout_race_item,true);
                    }else{
                        holder.setText(R.id.tv_race_item_status,"");
                        holder.setVisible(R.id.llayout_race_item,false);
                    }
                }
                if (!TextUtils.isEmpty(race.getStartTime())){
                    holder.setText(R.id.tv_race_item_date,race.getStartTime());
                }
            }
        };
        // The row adapter is wrapped twice: the header wrapper puts the carousel at position 0,
        // and the load-more wrapper adds a loading row at the end.
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(commonAdapter);
        // Inflated without a parent, so no container supplies layout parameters for the header's
        // root.
        header = LayoutInflater.from(getContext()).inflate(R.layout.layout_race_header,null);
        // The header must be inflated before this call, because the call looks up the carousel and
        // the dot container inside it.
        initHeaderView();
        wrapper.addHeaderView(header);
        loadMoreWrapper = new LoadMoreWrapper(wrapper);
        loadMoreWrapper.setLoadMoreView(R.layout.layout_default_loading);
        // Stays off until getRacesSuccess turns it on; getRacesFail turns it off again.
        loadMoreWrapper.setHasLoadMore(false);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks the presenter for more races; the presenter tracks which page to load, and
                // onRefresh resets it.
                racePresenter.getRaces();
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        // Picks the detail screen: status 0 always opens the plain detail, and any other status
        // opens the live detail only when the live URL is longer than one character. For example,
        // a live race whose URL has length 1 still opens the plain detail.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                                     // position 0 is the header
                                                     if (races.get(position-1).getLiveStatus() == 0){
                                                         //跳转到赛事详情(无直播的)
                                                         Intent intent = new Intent(getContext(),NorRaceDetailActivity.class);
                                                         // The whole Race is passed as an intent extra, so
                                                         // Race has to be Serializable or Parcelable.
                                                         intent.putExtra("race",races.get(position-1));
                                                         startActivity(intent);
                                                     }else{
                                                         if (races.get(position-1).getLiveUrl().length()>1){
                                                             Intent intent = new Intent(getContext(),RaceDetailActivity.class);
                                                             intent.putExtra("race",races.get(position-1));
                                                             startActivity(intent);
                                                         }else{
                                                             Intent intent = new Intent(getContext(),NorRaceDetailActivity.class);
                                                             intent.putExtra("race",races.get(position-1));
                                                             startActivity(intent);
                                                         }
                                                     }
                                                 }

                                                 @Override
                                                 public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                                     // Returning false leaves long presses unconsumed.
                                                     return false;
                                                 }
                                             }
        );
    }

    private void initHeaderView(){
        initViewpager();
        initDots();
    }

    /**
     * The carousel starts with three gallery pages and an empty featured list; getHotRacesSuccess
     * later hands the adapter its data.
     */
    private void initViewpager(){
        viewPager = (ViewPager) header.findViewById(R.id.viewpager_race);
        llayoutDot = (LinearLayout) header.findViewById(R.id.llayout_race_dot);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<View> views = new ArrayList<>();
        ArrayList<Race> hotRaces = new ArrayList<>();
        views.add(inflater.inflate(R.layout.layout_race_gallery,null));
        views.add(inflater.inflate(R.layout.layout_race_gallery,null));
        views.add(inflater.inflate(R.layout.layout_race_gallery,null));

        // The context is cast to Activity, so this must run while the fragment is attached.
        vpAdapter = new RaceViewpagerAdapter(views,hotRaces,(Activity)getContext());
        viewPager.setAdapter(vpAdapter);
        // Registered here and removed in onDestroy.
        viewPager.addOnPageChangeListener(this);
    }

    private void initDots(){
        // The count 3 must match both the gallery pages built in initViewpager and the dot
        // children in the header layout, since getChildAt returns null past the last child.
        dots = new ImageView[3];
        for (int i = 0; i < 3; i++){
            dots[i] = (ImageView) llayoutDot.getChildAt(i);
            dots[i].setEnabled(true);
        }

        currentIndex = 0;
        // A disabled dot marks the selected page, so page 0 is marked at the start.
        dots[currentIndex].setEnabled(false);
    }

    private void setCurrentDot(int position){
        // An out-of-range or unchanged page leaves the dots as they are. For example, selecting
        // page 2 from page 0 disables dot 2 and re-enables dot 0.
        if(position < 0 || position > 2 || currentIndex == position){
            return;
        }

        dots[position].setEnabled(false);
        dots[currentIndex].setEnabled(true);

        currentIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurrentDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        // Resets the presenter's paging before asking again so the list can start over;
        // getRacesSuccess clears the list when it receives page 1.
        racePresenter.resetPage();
        racePresenter.getHotRaces();
        racePresenter.getRaces();
    }

    @Override
    public void getHotRacesSuccess(final List<Race> races) {
        // Runs on the UI thread because the adapter it updates drives the carousel views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vpAdapter.updateRaces(races);
                vpAdapter.notifyDataSetChanged();
                Logger.d("更新数据源");
            }
        });
    }

    @Override
    public void getRacesSuccess(final int page, final List<Race> races) {
        Activity activity = (Activity)getContext();
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Page 1 replaces the list and any later page appends to it. For example, 10
                    // races on page 2 after 10 on page 1 give 20 rows.
                    if(page == 1){
                        RaceFragment.this.races.clear();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    RaceFragment.this.races.addAll(races);
                    // Load more is turned on after every successful page, so reaching the footer
                    // asks for another page.
                    loadMoreWrapper.setHasLoadMore(true);
                    loadMoreWrapper.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void getRacesFail(int page) {
        Activity activity = (Activity)getContext();
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    // After a failure load more is off, so the footer requests nothing until the
                    // next success.
                    loadMoreWrapper.setHasLoadMore(false);
                    loadMoreWrapper.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void showMessage(final String message) {
        Activity activity = (Activity)getContext();
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any message also ends the refresh spinner, because it may report a request
                    // that ended without results.
                    swipeRefreshLayout.setRefreshing(false);
                    ToastUtil.showShortToast(getContext(),message);
                }
            });
        }
    }
}
