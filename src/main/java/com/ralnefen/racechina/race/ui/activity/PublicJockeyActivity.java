/*
 * Shows a list of jockeys that supports pull-to-refresh and load-more, fed by
 * PublicJockeyPresenterImpl. onCreate starts the first request, and onRefresh and the load-more
 * footer ask for more. The presenter answers through getJockeysSuccess, getJockeysFail or
 * showMessage, passing the page it fetched. Page 1 replaces the shared jockeys list, later pages
 * append to it, and the LoadMoreWrapper around the row adapter is redrawn after each change. A
 * first page that arrives quickly is held back so the refresh spinner stays visible for a while.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.presenter.PublicJockeyPresenter;
import com.ralnefen.racechina.race.presenter.impl.PublicJockeyPresenterImpl;
import com.ralnefen.racechina.race.ui.view.PublicJockeyView;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;
import com.ralnefen.racechina.view.recycler.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class PublicJockeyActivity extends BaseActivity implements PublicJockeyView, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;

    LinearLayout llayoutTip;

    /**
     * Set by the view binder and nulled on unbind; the delayed runnables test this field for that
     * null.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    private PublicJockeyPresenter publicJockeyPresenter;

    private LoadMoreWrapper loadMoreWrapper;

    /**
     * The row adapter is built on this instance, so its contents are cleared and refilled in place
     * and the field is never reassigned.
     */
    private List<Jockey> jockeys = new ArrayList<>();

    /**
     * Set once, when the first request starts; it is read only for page 1 replies to decide
     * whether to delay showing them.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_jockey);

        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        publicJockeyPresenter = new PublicJockeyPresenterImpl(this);

        swipeRefreshLayout.setProgressViewOffset(false, 0, BaseUtil.dip2px(getApplicationContext(), 24));

        swipeRefreshLayout.setOnRefreshListener(this);

        // setRefreshing(true) shows the spinner without calling onRefresh, so the first load is
        // started explicitly below.
        swipeRefreshLayout.setRefreshing(true);

        initRecyclerView();

        // Recorded just before the request, so the elapsed time checked in the callbacks covers
        // only the round trip.
        startTime = System.currentTimeMillis();
        publicJockeyPresenter.getJockeys();

    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<Jockey> commonAdapter = new CommonAdapter<Jockey>(this, R.layout.layout_race_user_item, jockeys) {
            @Override
            protected void convert(ViewHolder holder, Jockey item, int position) {

                // Rows are recycled, so each branch sets the image. With no URL, Glide.clear
                // cancels any load still pending on this view from an earlier row, so it cannot
                // replace the default picture.
                if (!TextUtils.isEmpty(item.getPic())) {
                    holder.setImageURL(getApplicationContext(), R.id.iv_race_user_item_icon, item.getPic());
                } else {
                    Glide.clear(holder.<View>getView(R.id.iv_race_user_item_icon));
                    holder.setImageResource(R.id.iv_race_user_item_icon, R.mipmap.img_default_user);
                }

                holder.setText(R.id.tv_race_user_item_name, item.getName());

                // A bonus of 0 shows empty text rather than "0", while 350 shows "350". The else
                // branch also wipes text left behind by a recycled row.
                if (item.getBonus() != 0) {
                    holder.setText(R.id.tv_race_user_item_bonus, item.getBonus() + "");
                } else {
                    holder.setText(R.id.tv_race_user_item_bonus, "");
                }
            }
        };
        loadMoreWrapper = new LoadMoreWrapper<>(commonAdapter);
        loadMoreWrapper.setLoadMoreView(R.layout.layout_default_loading);
        loadMoreWrapper.setPageNumber(20);
        // Load-more stays off until a page loads successfully, and every failure switches it off
        // again.
        loadMoreWrapper.setHasLoadMore(false);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This is the same call as the first load; the presenter decides which page to
                // fetch, and the reply comes back through getJockeysSuccess or getJockeysFail.
                publicJockeyPresenter.getJockeys();
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(PublicJockeyActivity.this, JockeyDetailActivity.class);
                // Jockey is Parcelable, so it travels in the extra as it is.
                intent.putExtra("jockey", jockeys.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes the long press, so nothing else reacts to it.
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        publicJockeyPresenter.release();
        // The field is null from here on, so nothing in this activity may call the presenter after
        // destroy.
        publicJockeyPresenter = null;

    }

    void back() {
        finish();
    }

    @Override
    public void onRefresh() {

        // The reset must come before the request so that it fetches page 1, whose reply replaces
        // the list instead of extending it.
        publicJockeyPresenter.resetPage();

        publicJockeyPresenter.getJockeys();
    }

    @Override
    public void getJockeysSuccess(final List<Jockey> jockeys, int page) {

        if (page == 1) {
            // keep the refresh indicator visible for a moment when the first page arrives quickly
            if (System.currentTimeMillis() - startTime < 1000) {
                // For example, a reply 300 ms after startTime is under 1000, so the list is shown
                // 1200 ms later, about 1500 ms after the request; a reply at 1400 ms is applied at
                // once. startTime is only set in onCreate, so page 1 from a later refresh normally
                // takes the immediate branch.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The runnable can run after the screen is gone; unbind nulls this field,
                        // so returning here keeps it away from cleared views.
                        if (swipeRefreshLayout == null)
                            return;

                        // Clearing first makes page 1 a full replacement, so a refresh does not
                        // leave the old rows below the new ones.
                        PublicJockeyActivity.this.jockeys.clear();
                        swipeRefreshLayout.setRefreshing(false);
                        PublicJockeyActivity.this.jockeys.addAll(jockeys);

                        loadMoreWrapper.setHasLoadMore(true);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
            } else {
                this.jockeys.clear();
                swipeRefreshLayout.setRefreshing(false);
                this.jockeys.addAll(jockeys);

                loadMoreWrapper.setHasLoadMore(true);
                loadMoreWrapper.notifyDataSetChanged();
            }
        } else {
            // Later pages are appended to the rows already shown.
            swipeRefreshLayout.setRefreshing(false);
            this.jockeys.addAll(jockeys);

            loadMoreWrapper.setHasLoadMore(true);
            loadMoreWrapper.notifyDataSetChanged();
        }

    }

    @Override
    public void getJockeysFail(int page) {

        // Failure uses the same timing as success, but it keeps the current rows and turns
        // load-more off, so the footer stops requesting until a load succeeds.
        if (page == 1) {
            if (System.currentTimeMillis() - startTime < 1000) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (swipeRefreshLayout == null)
                            return;

                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreWrapper.setHasLoadMore(false);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                loadMoreWrapper.setHasLoadMore(false);
                loadMoreWrapper.notifyDataSetChanged();
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
            loadMoreWrapper.setHasLoadMore(false);
            loadMoreWrapper.notifyDataSetChanged();
        }

    }

    @Override
    public void showMessage(String message) {
        // Stops the spinner for whichever request was running, then shows the presenter's message
        // as a short toast.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showShortToast(getApplicationContext(), message);
    }
}
