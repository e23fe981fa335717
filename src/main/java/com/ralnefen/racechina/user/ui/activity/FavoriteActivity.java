/*
 * Shows the user's favourite races, horses and jockeys in one list with three tabs, loading the
 * active tab page by page through a FavoritePresenter. onCreate and the tab clicks request a tab's
 * data, pull-to-refresh and the load-more footer go through loadNextPage, and the presenter
 * answers through the FavoriteView callbacks with a page number and a list. A page-1 answer
 * replaces the shared datas list and a later page appends to it, then the LoadMoreWrapper is
 * notified. startTime marks each request so a fast page-1 answer is held back to keep the spinner
 * visible.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.ui.activity.JockeyDetailActivity;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceHorseDetailActivity;
import com.ralnefen.racechina.user.model.entity.FavoriteEntity;
import com.ralnefen.racechina.user.presenter.FavoritePresenter;
import com.ralnefen.racechina.user.presenter.impl.FavoritePresenterImpl;
import com.ralnefen.racechina.user.ui.adapter.FavoriteAdapter;
import com.ralnefen.racechina.user.ui.view.FavoriteView;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我收藏的赛事、马、骑师
 */

public class FavoriteActivity extends BaseActivity implements FavoriteView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tab ids stored in currentPage; loadNextPage and the click handlers compare against them to
     * choose which presenter call to make.
     */
    public static final int PAGE_RACE = 0;
    public static final int PAGE_HORSE = 1;
    public static final int PAGE_JOCKEY = 2;

    /**
     * Starts on the race tab, matching the getFavoriteRaces call that onCreate makes.
     */
    private int currentPage = PAGE_RACE;
    private LoadMoreWrapper loadMoreWrapper;
    private FavoritePresenter favoritePresenter;
    /**
     * The list given to FavoriteAdapter; the callbacks change it in place and then notify
     * loadMoreWrapper, and item clicks read it by position.
     */
    private List<FavoriteEntity> datas = new ArrayList<>();
    /**
     * Time in milliseconds when the latest request went out; page-1 callbacks subtract it from the
     * current time to decide whether to delay their update.
     */
    private long startTime;

    /**
     * Set from the layout by FavoriteActivity$$ViewBinder, like the other view fields below, and
     * set back to null by its unbind.
     */
    TextView tvRace;

    TextView tvHorse;

    TextView tvJockey;

    View lineRace;

    View lineHorse;

    View lineJockey;

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // swipeRefreshLayout and recyclerView are used right after this, so they must already be
        // bound once the layout is set.
        setContentView(R.layout.activity_favorite);

        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        favoritePresenter = new FavoritePresenterImpl(this);

        // Sets the spinner's resting position 24 dp from the top, converted to pixels for the
        // screen density.
        swipeRefreshLayout.setProgressViewOffset(false, 0, BaseUtil.dip2px(getApplicationContext(), 24.0F));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the first load; the page-1 callbacks or showMessage turn it off.
        swipeRefreshLayout.setRefreshing(true);

        initRecyclerView();

        // Starts the minimum-spinner clock before the first request, which is for the default race
        // tab.
        startTime = System.currentTimeMillis();
        favoritePresenter.getFavoriteRaces();
    }

    /**
     * The favourites adapter is wrapped in a LoadMoreWrapper that shows a loading footer and calls
     * loadNextPage when more items are wanted; the wrapper, not the bare adapter, is what the
     * RecyclerView gets.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FavoriteAdapter adapter = new FavoriteAdapter(this, datas);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.layout_default_loading, recyclerView, false));
        loadMoreWrapper.setPageNumber(10);
        // No footer before a first page arrives; every success callback turns it on and every
        // failure callback turns it off.
        loadMoreWrapper.setHasLoadMore(false);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent;
                // position indexes datas directly, so the list must match what the adapter shows.
                // An entity type other than 0, 1 or 2 matches no case and the tap does nothing.
                FavoriteEntity entity = datas.get(position);
                // type: 0 race, 1 race horse, 2 jockey
                switch (entity.getType()) {
                    case 0:
                        // A race with live status 0 opens NorRaceDetailActivity and any other
                        // status opens RaceDetailActivity; both receive the race under the extra
                        // key "race".
                        if (entity.getRace().getLiveStatus() == 0) {
                            intent = new Intent(FavoriteActivity.this, NorRaceDetailActivity.class);
                            intent.putExtra("race", entity.getRace());
                            startActivity(intent);
                        } else {
                            intent = new Intent(FavoriteActivity.this, RaceDetailActivity.class);
                            intent.putExtra("race", entity.getRace());
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        intent = new Intent(FavoriteActivity.this, RaceHorseDetailActivity.class);
                        // Passed under the key "raceHorse"; the receiving screen has to read the
                        // same key.
                        intent.putExtra("raceHorse", entity.getRaceHorse());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(FavoriteActivity.this, JockeyDetailActivity.class);
                        // Passed under the key "jockey", which the receiving screen has to read.
                        intent.putExtra("jockey", entity.getJockey());
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is released and dropped here; delayed list updates still pending
        // afterwards check swipeRefreshLayout, not the presenter, before running.
        favoritePresenter.release();
        favoritePresenter = null;
    }


    /**
     * Pull-to-refresh reloads only the active tab from its first page: a new presenter starts its
     * paging over.
     */
    @Override
    public void onRefresh() {
        favoritePresenter.release();
        favoritePresenter = new FavoritePresenterImpl(this);
        loadNextPage();
    }

    /**
     * Asks for the active tab's next page. startTime is reset so the minimum spinner time applies
     * to this request too.
     */
    private void loadNextPage() {
        startTime = System.currentTimeMillis();
        switch (currentPage) {
            case PAGE_RACE:
                favoritePresenter.getFavoriteRaces();
                break;
            case PAGE_HORSE:
                favoritePresenter.getFavoriteHorses();
                break;
            case PAGE_JOCKEY:
                favoritePresenter.getFavoriteJockeys();
                break;
        }
    }


    /**
     * Does nothing if races are already shown. Otherwise it highlights the race label and
     * underline, dims the other two, restarts the spinner clock and requests races. The old tab's
     * items stay in the list until the race page-1 answer replaces them.
     */
    void clickRace() {
        if (currentPage != PAGE_RACE) {
            currentPage = PAGE_RACE;
            tvRace.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseRedTagColor));
            tvHorse.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseTextAssistColor));
            tvJockey.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseTextAssistColor));
            lineRace.setVisibility(View.VISIBLE);
            lineHorse.setVisibility(View.GONE);
            lineJockey.setVisibility(View.GONE);
            startTime = System.currentTimeMillis();
            swipeRefreshLayout.setRefreshing(true);
            favoritePresenter.getFavoriteRaces();
        }
    }

    /**
     * Same steps as clickRace for the horse tab: highlight its label and line, restart the clock
     * and spinner, then request horses.
     */
    void clickRaceHorse() {
        if (currentPage != PAGE_HORSE) {
            currentPage = PAGE_HORSE;
            tvHorse.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseRedTagColor));
            tvRace.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseTextAssistColor));
            tvJockey.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseTextAssistColor));
            lineHorse.setVisibility(View.VISIBLE);
            lineRace.setVisibility(View.GONE);
            lineJockey.setVisibility(View.GONE);
            startTime = System.currentTimeMillis();
            swipeRefreshLayout.setRefreshing(true);
            favoritePresenter.getFavoriteHorses();
        }
    }

    /**
     * Same steps for the jockey tab, ending with a jockey request on the current presenter.
     */
    void clickJockey() {
        if (currentPage != PAGE_JOCKEY) {
            currentPage = PAGE_JOCKEY;
            tvJockey.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseRedTagColor));
            tvRace.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseTextAssistColor));
            tvHorse.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseTextAssistColor));
            lineJockey.setVisibility(View.VISIBLE);
            lineRace.setVisibility(View.GONE);
            lineHorse.setVisibility(View.GONE);
            startTime = System.currentTimeMillis();
            swipeRefreshLayout.setRefreshing(true);
            favoritePresenter.getFavoriteJockeys();
        }
    }

    /**
     * Bound to the back icon; closes this screen.
     */
    void back() {
        finish();
    }



    /**
     * Page 1 replaces the list and later pages append. If a page-1 answer comes less than 1000 ms
     * after startTime, the update is posted 1200 ms later instead: a reply at 300 ms is shown at
     * about 1500 ms, so the spinner does not just flicker. Every path turns the load-more footer
     * back on.
     */
    @Override
    public void getRacesSuccess(final int page, final List<FavoriteEntity> datas) {
        if (page == 1) {
            if (System.currentTimeMillis() - startTime < 1000) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The views may have been unbound while the delay ran; returning here
                        // avoids touching a null view.
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        // The parameter named datas hides the field, so the field is reached as
                        // FavoriteActivity.this.datas; the parameter is final so this Runnable can
                        // read it.
                        FavoriteActivity.this.datas.clear();
                        swipeRefreshLayout.setRefreshing(false);
                        FavoriteActivity.this.datas.addAll(datas);
                        loadMoreWrapper.setHasLoadMore(true);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
                // Returning keeps the immediate update below from also running.
                return;
            }
            this.datas.clear();
            swipeRefreshLayout.setRefreshing(false);
            this.datas.addAll(datas);
            loadMoreWrapper.setHasLoadMore(true);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            // A later page is appended after the items already shown.
            this.datas.addAll(datas);
            loadMoreWrapper.setHasLoadMore(true);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * On page 1 the list is emptied, using the same 1000 ms check and 1200 ms delay as the success
     * path; a later page keeps what is shown. Either way the spinner stops and the footer is
     * turned off until a later success turns it back on.
     */
    @Override
    public void getRacesFail(int page) {
        if (page == 1) {
            if (System.currentTimeMillis() - startTime < 1000) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        FavoriteActivity.this.datas.clear();
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreWrapper.setHasLoadMore(false);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
                return;
            }
            // No parameter is named datas here, so this clears the field.
            datas.clear();
            swipeRefreshLayout.setRefreshing(false);
            loadMoreWrapper.setHasLoadMore(false);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            loadMoreWrapper.setHasLoadMore(false);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }



    /**
     * Horse results get the same handling as getRacesSuccess: replace on page 1 with the same
     * delay rule, append otherwise, footer back on.
     */
    @Override
    public void getRaceHorsesSuccess(final int page, final List<FavoriteEntity> datas) {
        if (page == 1) {
            // startTime was set by clickRaceHorse or loadNextPage when this request went out.
            if (System.currentTimeMillis() - startTime < 1000) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        FavoriteActivity.this.datas.clear();
                        swipeRefreshLayout.setRefreshing(false);
                        FavoriteActivity.this.datas.addAll(datas);
                        loadMoreWrapper.setHasLoadMore(true);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
                return;
            }
            this.datas.clear();
            swipeRefreshLayout.setRefreshing(false);
            this.datas.addAll(datas);
            loadMoreWrapper.setHasLoadMore(true);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            this.datas.addAll(datas);
            loadMoreWrapper.setHasLoadMore(true);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Mirrors getRacesFail for horses: page 1 empties the list, a later page keeps it, and the
     * footer is turned off.
     */
    @Override
    public void getRaceHorsesFail(int page) {
        if (page == 1) {
            if (System.currentTimeMillis() - startTime < 1000) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        FavoriteActivity.this.datas.clear();
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreWrapper.setHasLoadMore(false);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
                return;
            }
            datas.clear();
            swipeRefreshLayout.setRefreshing(false);
            loadMoreWrapper.setHasLoadMore(false);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            loadMoreWrapper.setHasLoadMore(false);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }


    /**
     * Jockey results, handled the same way as the race and horse results.
     */
    @Override
    public void getJockeysSuccess(final int page, final List<FavoriteEntity> datas) {
        if (page == 1) {
            // startTime was set by clickJockey or loadNextPage when this request went out.
            if (System.currentTimeMillis() - startTime < 1000) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        FavoriteActivity.this.datas.clear();
                        swipeRefreshLayout.setRefreshing(false);
                        FavoriteActivity.this.datas.addAll(datas);
                        loadMoreWrapper.setHasLoadMore(true);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
                return;
            }
            this.datas.clear();
            swipeRefreshLayout.setRefreshing(false);
            this.datas.addAll(datas);
            loadMoreWrapper.setHasLoadMore(true);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            this.datas.addAll(datas);
            loadMoreWrapper.setHasLoadMore(true);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Mirrors getRacesFail for jockeys, including the delayed empty list when page 1 fails
     * quickly.
     */
    @Override
    public void getJockeysFail(int page) {
        if (page == 1) {
            if (System.currentTimeMillis() - startTime < 1000) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        FavoriteActivity.this.datas.clear();
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreWrapper.setHasLoadMore(false);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
                return;
            }
            datas.clear();
            swipeRefreshLayout.setRefreshing(false);
            loadMoreWrapper.setHasLoadMore(false);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            loadMoreWrapper.setHasLoadMore(false);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Stops the spinner and shows the presenter's message as a short toast; the list and the
     * footer are left as they are.
     */
    @Override
    public void showMessage(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showShortToast(getApplicationContext(), msg);
    }
}
