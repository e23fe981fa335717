/*
 * Lists race horses with pull-to-refresh and load-more, driven by PublicRaceHorsePresenterImpl.
 * onCreate starts the first request, and refresh and the load-more footer trigger the next ones.
 * The presenter replies through getRaceHorsesSuccess, getRaceHorsesFail or showMessage together
 * with the page number. Page 1 replaces the shared raceHorses list and later pages append to it,
 * with the LoadMoreWrapper redrawn after each change. A first page that comes back in under a
 * second is shown after a delay, so the spinner does not just flash.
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
import com.ralnefen.racechina.race.presenter.PublicRaceHorsePresenter;
import com.ralnefen.racechina.race.presenter.impl.PublicRaceHorsePresenterImpl;
import com.ralnefen.racechina.race.ui.view.PublicRaceHorseView;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;
import com.ralnefen.racechina.view.recycler.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class PublicRaceHorseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PublicRaceHorseView {

    RecyclerView recyclerView;

    LinearLayout llayoutTip;

    /**
     * Assigned by the view binder and set to null on unbind; the postDelayed runnables rely on
     * that null to detect a torn-down screen.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    private PublicRaceHorsePresenter publicRaceHorsePresenter;

    private LoadMoreWrapper loadMoreWrapper;

    /**
     * Shared with the row adapter, which was built on this instance; it is always cleared and
     * refilled in place, never reassigned.
     */
    private List<RaceHorse> raceHorses = new ArrayList<>();

    /**
     * Captured only in onCreate; page 1 callbacks compare against it to choose between an
     * immediate update and a delayed one.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_race_horse);

        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        publicRaceHorsePresenter = new PublicRaceHorsePresenterImpl(this);

        swipeRefreshLayout.setProgressViewOffset(false, 0, BaseUtil.dip2px(getApplicationContext(), 24));

        swipeRefreshLayout.setOnRefreshListener(this);

        // Calling setRefreshing(true) in code does not trigger onRefresh, so the first fetch is
        // started explicitly further down.
        swipeRefreshLayout.setRefreshing(true);

        initRecyclerView();

        // Taken right before the request, so the elapsed time seen in the callbacks measures only
        // the wait for the reply.
        startTime = System.currentTimeMillis();
        publicRaceHorsePresenter.getRaceHorses();
    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<RaceHorse> commonAdapter = new CommonAdapter<RaceHorse>(this, R.layout.layout_race_horse_item, raceHorses) {
            @Override
            protected void convert(ViewHolder holder, RaceHorse item, int position) {

                // Each branch sets the image because row views are reused. Without an icon URL,
                // Glide.clear first cancels any load still bound to this view from a previous row,
                // so it cannot overwrite the default horse picture.
                if (!TextUtils.isEmpty(item.getIcon())) {
                    holder.setImageURL(getApplicationContext(), R.id.iv_race_horse_item, item.getIcon());
                } else {
                    Glide.clear(holder.<View>getView(R.id.iv_race_horse_item));
                    holder.setImageResource(R.id.iv_race_horse_item, R.mipmap.img_default_horse);
                }

                holder.setText(R.id.tv_race_horse_item_name, item.getName());
                // The description is the sort and the age joined by two spaces.
                holder.setText(R.id.tv_race_horse_item_desc, item.getSort() + "  " + item.getAge());

                // A bonus of 0 is shown as empty text, not "0", while 1200 shows "1200". Setting
                // "" also clears text left by a reused row.
                if (item.getBonus() != 0) {
                    holder.setText(R.id.tv_race_horse_item_bonus, item.getBonus() + "");
                } else {
                    holder.setText(R.id.tv_race_horse_item_bonus, "");
                }

            }
        };
        loadMoreWrapper = new LoadMoreWrapper<>(commonAdapter);
        loadMoreWrapper.setLoadMoreView(R.layout.layout_default_loading);
        loadMoreWrapper.setPageNumber(20);
        // Load-more starts disabled; only a successful load enables it, and any failure disables
        // it again.
        loadMoreWrapper.setHasLoadMore(false);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This is the same presenter call as the first load. The presenter tracks the
                // page, and the result arrives in getRaceHorsesSuccess or getRaceHorsesFail.
                publicRaceHorsePresenter.getRaceHorses();
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(PublicRaceHorseActivity.this, RaceHorseDetailActivity.class);
                // RaceHorse is Parcelable, so it travels in the extra as it is.
                intent.putExtra("raceHorse", raceHorses.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true marks the long press as handled, with no further action.
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        publicRaceHorsePresenter.release();
        // After this the field is null, so no code here may use the presenter once the activity is
        // destroyed.
        publicRaceHorsePresenter = null;

    }

    void back() {
        finish();
    }

    @Override
    public void onRefresh() {

        // The reset has to precede the request so that page 1 is fetched, and its reply then
        // replaces the whole list.
        publicRaceHorsePresenter.resetPage();

        publicRaceHorsePresenter.getRaceHorses();

    }

    @Override
    public void getRaceHorsesSuccess(final List<RaceHorse> raceHorses, int page) {

        if (page == 1) {

            // keep the refresh indicator visible for a moment when the first page arrives quickly
            if (System.currentTimeMillis() - startTime < 1000) {
                // For example, a reply 400 ms after startTime is under 1000, so the rows appear
                // 1200 ms later, about 1600 ms in; a reply at 1500 ms is applied directly. Since
                // startTime is set only in onCreate, a later pull-to-refresh usually takes the
                // direct branch.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The runnable may fire after the activity has been torn down; unbind has
                        // then nulled this field, so it stops here.
                        if (swipeRefreshLayout == null)
                            return;

                        // Clearing before adding makes page 1 a full replacement, so refreshed
                        // rows are not stacked on top of old ones.
                        PublicRaceHorseActivity.this.raceHorses.clear();
                        swipeRefreshLayout.setRefreshing(false);
                        PublicRaceHorseActivity.this.raceHorses.addAll(raceHorses);

                        loadMoreWrapper.setHasLoadMore(true);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
            } else {

                this.raceHorses.clear();
                swipeRefreshLayout.setRefreshing(false);
                this.raceHorses.addAll(raceHorses);

                loadMoreWrapper.setHasLoadMore(true);
                loadMoreWrapper.notifyDataSetChanged();

            }

        } else {
            // Pages after the first are added after the rows already shown.
            swipeRefreshLayout.setRefreshing(false);
            this.raceHorses.addAll(raceHorses);

            loadMoreWrapper.setHasLoadMore(true);
            loadMoreWrapper.notifyDataSetChanged();

        }

    }

    @Override
    public void getRaceHorsesFail(int page) {

        // Timing matches the success path, but the existing rows are kept and load-more is turned
        // off, so no further footer requests happen until a load succeeds.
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
        // Stops the spinner of whichever request was running, then shows the presenter's message
        // in a short toast.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showShortToast(getApplicationContext(), message);
    }
}
