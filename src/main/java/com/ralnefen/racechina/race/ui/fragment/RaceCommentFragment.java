/*
 * Shows a race's comments in a pull-to-refresh list under a fixed header, with pages loaded
 * through RaceCommentPresenter and results returned via the RaceCommentView callbacks.
 * onCreateView binds views, creates the presenter, builds the adapter chain and requests the first
 * page for the race given by setRace. Page 1 replaces the list and later pages append; a failure
 * stops load-more requests until a later success. A tap on the comment button opens sign-in or the
 * add-comment screen.
 */
package com.ralnefen.racechina.race.ui.fragment;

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
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.RaceComment;
import com.ralnefen.racechina.race.presenter.RaceCommentPresenter;
import com.ralnefen.racechina.race.presenter.impl.RaceCommentPresenterImpl;
import com.ralnefen.racechina.race.ui.activity.AddCommentActivity;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.race.ui.view.RaceCommentView;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;
import com.ralnefen.racechina.view.recycler.wrapper.HeaderAndFooterWrapper;
import com.ralnefen.racechina.view.recycler.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事评论
 */
public class RaceCommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,RaceCommentView {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing list handed to the adapter; it is only changed in place with clear and addAll, so
     * the adapter keeps seeing the same list.
     */
    private List<RaceComment> raceComments = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper;
    private Race race;

    private RaceCommentPresenter raceCommentPresenter;

    /**
     * Time of the first request, set only in onCreateView; the callbacks compare against it to
     * hold back a first page that arrives too soon.
     */
    private long startTime;

    public static RaceCommentFragment getInstance(){
        RaceCommentFragment fragment = new RaceCommentFragment();
        // Retaining keeps race and the presenter across activity recreation, while the views are
        // rebuilt in each onCreateView.
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Must be called before onCreateView, which reads race for the first request; clickComment and
     * the load-more listener read it too.
     */
    public void setRace(Race race){
        this.race = race;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_race_comment,container,false);
        ButterKnife.bind(this,view);
        // A retained instance comes here again after its activity is recreated, without
        // onDestroy: the earlier presenter is released before it is replaced.
        if (raceCommentPresenter != null) {
            raceCommentPresenter.release();
        }
        raceCommentPresenter = new RaceCommentPresenterImpl(this);
        initRecyclerView();
        startTime = System.currentTimeMillis();
        raceCommentPresenter.getRaceComments(race.getObjectId());
        return view;
    }

    private void initRecyclerView() {
        // Moves the refresh spinner 24dp down and turns it on at once, since onCreateView starts a
        // load right after this.
        swipeRefreshLayout.setProgressViewOffset(false,0,BaseUtil.dip2px(getContext(),24));
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each field is set only when non-empty; an empty icon, nickname, date or content leaves
        // that child as the holder already had it.
        CommonAdapter adapter = new CommonAdapter<RaceComment>(getContext(),R.layout.layout_comment_item,raceComments) {
            @Override
            protected void convert(ViewHolder holder, RaceComment raceComment, int pos) {
                if (!TextUtils.isEmpty(raceComment.getIcon())){
                    holder.setImageURL(RaceCommentFragment.this.getContext(),R.id.iv_comment_item_icon,raceComment.getIcon());
                }
                if (!TextUtils.isEmpty(raceComment.getNickname())){
                    holder.setText(R.id.tv_comment_item_nickname,raceComment.getNickname());
                }
                if (!TextUtils.isEmpty(raceComment.getDate())){
                    holder.setText(R.id.tv_comment_item_date,raceComment.getDate());
                }
                if (!TextUtils.isEmpty(raceComment.getContent())){
                    holder.setText(R.id.tv_comment_item_content,raceComment.getContent());
                }

            }
        };
        // Adapter chain: the comments, wrapped with a header, wrapped with the load-more footer.
        // The RecyclerView gets the outermost wrapper, so notifications go to loadMoreWrapper.
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_header,null);
        wrapper.addHeaderView(header);

        loadMoreWrapper = new LoadMoreWrapper(wrapper);
        loadMoreWrapper.setLoadMoreView(R.layout.layout_default_loading);
        loadMoreWrapper.setPageNumber(15);
        // Load-more starts off so the footer does not request a page before the first one returns;
        // each success turns it on.
        loadMoreWrapper.setHasLoadMore(false);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more does not reset the page, unlike onRefresh, so the presenter's own page
                // counter picks the next page.
                raceCommentPresenter.getRaceComments(race.getObjectId());
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        raceCommentPresenter.release();
        raceCommentPresenter = null;
    }


    /**
     * Bound to the comment button by the generated binder; a signed-out user is sent to
     * SignActivity instead.
     */
    void clickComment(){
        if (!BaseUtil.isLogin()){
            startActivity(new Intent(getContext(), SignActivity.class));
        }else {
            Intent intent = new Intent(getContext(), AddCommentActivity.class);
            intent.putExtra("raceId",race.getObjectId());
            // isLive names the detail screen hosting this tab, so AddCommentActivity returns to it.
            if (!(getActivity() instanceof RaceDetailActivity)){
                intent.putExtra("isLive",false);
            }else {
                intent.putExtra("isLive",true);
            }
            startActivity(intent);
        }

    }

    @Override
    public void onRefresh() {
        raceCommentPresenter.resetPage();
        raceCommentPresenter.getRaceComments(race.getObjectId());
    }

    @Override
    public void showMessage(String message) {
        // Any presenter message also stops the refresh spinner before the toast.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showShortToast(getContext(),message);
    }

    @Override
    public void getRaceCommentsSuccess(final int page, final List<RaceComment> raceComments) {
        // Page 1, from the first load or a refresh, replaces the list; any other page is appended.
        if (page == 1){
            // A first page arriving under 1000 ms after onCreateView is applied 1200 ms later so
            // the spinner stays briefly visible; e.g. a reply at 300 ms shows at about 1500 ms.
            // onRefresh does not reset startTime, so later refreshes take the immediate branch.
            if (System.currentTimeMillis() - startTime < 1000){
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed run may come after the binder has cleared the fields; a null
                        // swipeRefreshLayout drops the update.
                        if (swipeRefreshLayout == null){
                            return;
                        }
                        // Clearing happens inside the delayed run, so the old rows stay on screen
                        // until the new ones replace them.
                        RaceCommentFragment.this.raceComments.clear();
                        swipeRefreshLayout.setRefreshing(false);
                        RaceCommentFragment.this.raceComments.addAll(raceComments);
                        loadMoreWrapper.setHasLoadMore(true);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                },1200);
            }else {
                RaceCommentFragment.this.raceComments.clear();
                swipeRefreshLayout.setRefreshing(false);
                RaceCommentFragment.this.raceComments.addAll(raceComments);
                loadMoreWrapper.setHasLoadMore(true);
                loadMoreWrapper.notifyDataSetChanged();
            }
        }else {
            swipeRefreshLayout.setRefreshing(false);
            RaceCommentFragment.this.raceComments.addAll(raceComments);
            loadMoreWrapper.setHasLoadMore(true);
            loadMoreWrapper.notifyDataSetChanged();
        }

    }

    @Override
    public void getRaceCommentsFail(final int page) {
        if (page == 1){
            if (System.currentTimeMillis() - startTime < 1000){
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout == null){
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        loadMoreWrapper.setHasLoadMore(false);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                },1200);
            }else {
                swipeRefreshLayout.setRefreshing(false);
                loadMoreWrapper.setHasLoadMore(false);
                loadMoreWrapper.notifyDataSetChanged();
            }
        }else {
            swipeRefreshLayout.setRefreshing(false);
            loadMoreWrapper.setHasLoadMore(false);
            loadMoreWrapper.notifyDataSetChanged();
        }

    }


}
