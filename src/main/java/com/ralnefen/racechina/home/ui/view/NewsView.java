package com.ralnefen.racechina.home.ui.view;

import com.ralnefen.racechina.home.model.entity.News;

import java.util.List;

/**
 * Both list callbacks get the page number, so the view can tell which page a success or failure
 * belongs to.
 */
public interface NewsView {
    /**
     * 获取新闻列表成功
     * @param newses
     * @param pageNumber
     */
    void getNewsesSuccess(List<News> newses, int pageNumber);

    /**
     * 获取新闻列表失败
     * @param pageNumber 页码
     */
    void getNewsesFail(int pageNumber);

    void showMessage(String message);
}
