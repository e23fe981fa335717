/*
 * Loads news page by page: getNewses advances a page counter and asks a NewsModelImpl for that
 * page of the given category, passing itself as the callback. The model answers through the
 * OnNewsListener methods. Those methods forward each result to the view with the current page, and
 * roll the counter back after a failure or an error. Once release has cleared the view, callbacks
 * pass nothing on, but they still roll the counter back.
 */
package com.ralnefen.racechina.home.presenter.impl;

import com.ralnefen.racechina.home.model.NewsModel;
import com.ralnefen.racechina.home.model.entity.News;
import com.ralnefen.racechina.home.model.impl.NewsModelImpl;
import com.ralnefen.racechina.home.presenter.NewsPresenter;
import com.ralnefen.racechina.home.presenter.listener.OnNewsListener;
import com.ralnefen.racechina.home.ui.view.NewsView;

import java.util.List;

public class NewsPresenterImpl implements NewsPresenter, OnNewsListener {
    private NewsModel newsModel;
    private NewsView newsView;
    /**
     * Last page requested, less one that failed. 0 means nothing has been requested since creation or since resetPage.
     */
    private int page = 0;

    public NewsPresenterImpl(NewsView newsView) {
        this.newsView = newsView;
        newsModel = new NewsModelImpl();
    }

    @Override
    public void resetPage() {
        page = 0;
    }

    @Override
    public void getNewses (int category) {
        // The counter rises before the request is made, so the first call after creation or
        // resetPage asks for page 1 and the next for page 2.
        page++;
        newsModel.getNewses(category,page,this);
    }

    @Override
    public void release() {
        newsView = null;
    }

    @Override
    public void getNewsesSuccess(List<News> list) {
        if (newsView != null) {
            newsView.getNewsesSuccess(list,page);
        }
    }

    @Override
    public void getNewsesFail() {
        if (newsView != null) {
            newsView.getNewsesFail(page);
        }
        // The failed page is asked for again by the next request.
        page--;
    }

    @Override
    public void onError(String msg) {
        if (newsView != null) {
            // Only the exact text of an unknown-host exception is swapped for a fixed
            // network-error message; any other message is shown as it came.
            if(msg.equals("java.net.UnknownHostException")){
                msg = "网络连接异常" ;
            }
            newsView.showMessage(msg);
        }
        // The rollback runs even when no view is attached, so the next getNewses asks for the same
        // page again.
        page--;
    }
}
