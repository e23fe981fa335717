/*
 * Shows a paged news list for one of six tabs, with pull-to-refresh, a load-more footer and
 * shortcuts to the jockey and horse screens. The fragment asks NewsPresenter for the current
 * newsTag and gets results back through getNewsesSuccess or getNewsesFail with a page number: page
 * 1 replaces the list and later pages append to it. The instance is retained, so newsTag and the
 * loaded list outlive configuration changes, while the views, presenter and adapters are rebuilt
 * in each onCreateView. A first page that answers within one second is held back so the spinner
 * stays visible, and delayed callbacks skip their work once the views are unbound.
 */
package com.ralnefen.racechina.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseFragment;
import com.ralnefen.racechina.home.model.entity.News;
import com.ralnefen.racechina.home.presenter.NewsPresenter;
import com.ralnefen.racechina.home.presenter.impl.NewsPresenterImpl;
import com.ralnefen.racechina.home.ui.activity.NewsDetailActivity;
import com.ralnefen.racechina.home.ui.view.NewsView;
import com.ralnefen.racechina.race.ui.activity.PublicJockeyActivity;
import com.ralnefen.racechina.race.ui.activity.PublicRaceHorseActivity;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;
import com.ralnefen.racechina.view.recycler.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */

public class NewsFragment extends BaseFragment implements NewsView, SwipeRefreshLayout.OnRefreshListener {
    private NewsPresenter newsPresenter;
    private int newsTag = 0;//0-5 标签
    /**
     * The adapter is built over this same list object, so results are copied in with clear and
     * addAll and the field is never reassigned.
     */
    private List<News> newses = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Time of the last view creation or tab change; the result callbacks use it to decide whether
     * to delay a first page.
     */
    private long startTime;
    /**
     * Filled by the view binder; these are null between onDestroyView and the next onCreateView.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View line1;
    View line2;
    View line3;
    View line4;
    View line5;
    View line6;

    public static NewsFragment getInstance() {
        NewsFragment newsFragment = new NewsFragment();
        // Retaining keeps this instance, and with it newsTag and newses, across activity
        // recreation, so only the view hierarchy is rebuilt.
        newsFragment.setRetainInstance(true);
        return newsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container,
                false);
        // Must come before any use of the underline and refresh fields below, which are null until
        // bound.
        ButterKnife.bind(this, view);
        // A view rebuilt after a configuration change gets a new presenter, which asks again below.
        if (newsPresenter != null) newsPresenter.release();
        newsPresenter = new NewsPresenterImpl(this);
        // The rebuilt tabs underline the retained newsTag.
        View[] lines = {line1, line2, line3, line4, line5, line6};
        for (int i = 0; i < lines.length; i++) lines[i].setVisibility(i == newsTag ? View.VISIBLE : View.GONE);
        // Moves the spinner's resting position 24 dp below the top.
        swipeRefreshLayout.setProgressViewOffset(false, 0, BaseUtil.dip2px(getContext(), 24));
        // The spinner shows at once, and a result callback or showMessage turns it off.
        swipeRefreshLayout.setRefreshing(true);
        initRecyclerView();
        startTime = System.currentTimeMillis();
        newsPresenter.getNewses(newsTag);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter of the last view is released here, not in onDestroyView.
        newsPresenter.release();
        // Cleared so no presenter stays referenced after destruction.
        newsPresenter = null;
    }


    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);//设置监听器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows bind from newses; each text or image is written only when its field is non-empty,
        // otherwise the row keeps its current content.
        CommonAdapter adapter = new CommonAdapter<News>(getContext(), R.layout.layout_news_item, newses) {
            @Override
            protected void convert(ViewHolder holder, News news, int position) {
                if (!TextUtils.isEmpty(news.getTitleImage()))
                    holder.setImageURL(NewsFragment.this.getContext(), R.id.iv_news_item_image, news.getTitleImage());
                if (!TextUtils.isEmpty(news.getTitle()))
                    holder.setText(R.id.tv_news_item_title, news.getTitle());

                if (!TextUtils.isEmpty(news.getDesc()))
                    holder.setText(R.id.tv_news_item_desc, news.getDesc());
                if (!TextUtils.isEmpty(news.getDate()))
                    holder.setText(R.id.tv_news_item_date, news.getDate());
            }
        };

        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.layout_default_loading);
        loadMoreWrapper.setPageNumber(8);
        // The footer stays off until a successful result enables it, so the first load cannot also
        // trigger load-more.
        loadMoreWrapper.setHasLoadMore(false);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Unlike refresh and tab changes, load-more does not call resetPage, so the
                // presenter continues from its current page.
                newsPresenter.getNewses(newsTag);
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);


        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                // The position comes from the inner adapter and indexes newses directly.
                intent.putExtra("url", newses.get(position).getUrl());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    void clickJockey() {
        startActivity(new Intent(getContext(), PublicJockeyActivity.class));
    }

    void clickHorse() {
        startActivity(new Intent(getContext(), PublicRaceHorseActivity.class));
    }

    void clickTag1() {
        // Tapping the selected tab does nothing; otherwise only this tab's underline is shown
        // before the reload.
        if (newsTag != 0) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
            newsTag = 0;
            changeNewsTag();
        }
    }

    void clickTag2() {
        if (newsTag != 1) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
            newsTag = 1;
            changeNewsTag();
        }
    }

    void clickTag3() {
        if (newsTag != 2) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
            newsTag = 2;
            changeNewsTag();
        }
    }

    void clickTag4() {
        if (newsTag != 3) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.VISIBLE);
            line5.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
            newsTag = 3;
            changeNewsTag();
        }
    }

    void clickTag5() {
        if (newsTag != 4) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.VISIBLE);
            line6.setVisibility(View.GONE);
            newsTag = 4;
            changeNewsTag();
        }
    }

    void clickTag6() {
        if (newsTag != 5) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            line6.setVisibility(View.VISIBLE);
            newsTag = 5;
            changeNewsTag();
        }
    }


    /**
     * Shows the spinner, restarts the timer for the delay rule and refetches from a reset page;
     * the old list stays on screen until the result arrives.
     */
    private void changeNewsTag() {
        swipeRefreshLayout.setRefreshing(true);
        startTime = System.currentTimeMillis();
        newsPresenter.resetPage();
        newsPresenter.getNewses(newsTag);
    }


    @Override
    public void onRefresh() {
        // The pull gesture already shows the spinner, and startTime is not renewed, so a refresh
        // long after the last tab load is applied without delay.
        newsPresenter.resetPage();
        newsPresenter.getNewses(newsTag);
    }

    @Override
    public void getNewsesSuccess(final List<News> newses, final int page) {
        // Page 1 replaces the list; later pages are appended.
        if (page == 1) {
            // For example, a reply 300 ms after startTime is under 1000 ms, so it is applied 1200
            // ms later, about 1500 ms after the request, keeping the spinner visible.
            if (System.currentTimeMillis() - startTime < 1000) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // unbind nulls this field after onDestroyView, so a late run returns
                        // without touching the list or the wrapper.
                        if (swipeRefreshLayout == null)
                            return;
                        swipeRefreshLayout.setRefreshing(false);
                        // The parameter newses shadows the field, so the field is reached through
                        // NewsFragment.this.
                        NewsFragment.this.newses.clear();
                        NewsFragment.this.newses.addAll(newses);
                        loadMoreWrapper.setHasLoadMore(true);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
            } else {
                this.newses.clear();
                swipeRefreshLayout.setRefreshing(false);
                this.newses.addAll(newses);
                loadMoreWrapper.setHasLoadMore(true);
                loadMoreWrapper.notifyDataSetChanged();
            }
        } else {
            // Later pages skip the delay and append at once.
            swipeRefreshLayout.setRefreshing(false);
            this.newses.addAll(newses);
            loadMoreWrapper.setHasLoadMore(true);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void getNewsesFail(int page) {
        // A failed first page clears the list and turns the footer off, under the same delay rule
        // as success.
        if (page == 1) {
            if (System.currentTimeMillis() - startTime < 1000) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout == null)
                            return;
                        NewsFragment.this.newses.clear();
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreWrapper.setHasLoadMore(false);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }, 1200);
            } else {
                newses.clear();
                swipeRefreshLayout.setRefreshing(false);
                loadMoreWrapper.setHasLoadMore(false);
                loadMoreWrapper.notifyDataSetChanged();
            }
        } else {
            // A failed later page keeps the loaded items and only turns the footer off, so
            // scrolling requests nothing more until a later success enables it.
            swipeRefreshLayout.setRefreshing(false);
            loadMoreWrapper.setHasLoadMore(false);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String errorMsg) {
        // A presenter error stops the spinner before the message is toasted.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showShortToast(getContext(), errorMsg);
    }
}
