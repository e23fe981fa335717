/*
 * Holds the callbacks a news model uses to report a loaded page, a failed load or an error
 * message.
 */
package com.ralnefen.racechina.home.presenter.listener;

import com.ralnefen.racechina.home.model.entity.News;

import java.util.List;

public interface OnNewsListener {
    void getNewsesSuccess(List<News> list);

    void getNewsesFail();

    void onError(String msg);
}
