/*
 * Requests one page of news for a tag; results go to the given listener.
 */
package com.ralnefen.racechina.home.model;

import com.ralnefen.racechina.home.presenter.listener.OnNewsListener;

public interface NewsModel {

    void getNewses(int tag, int page, OnNewsListener listener);
}
