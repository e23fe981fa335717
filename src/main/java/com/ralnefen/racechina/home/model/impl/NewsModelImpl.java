/*
 * Fetches one page of News records for a tag in the background, newest date first, and turns each
 * record into a News entity. The result goes to OnNewsListener: getNewsesSuccess with a filled
 * list, getNewsesFail when the page is empty, or onError with the exception message.
 */
package com.ralnefen.racechina.home.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.home.model.NewsModel;
import com.ralnefen.racechina.home.model.entity.News;
import com.ralnefen.racechina.home.presenter.listener.OnNewsListener;

import java.util.ArrayList;
import java.util.List;

public class NewsModelImpl implements NewsModel {
    @Override
    public void getNewses(int tag, int page, final OnNewsListener listener) {
        AVQuery<AVObject> avQuery = new AVQuery<>("News");
        avQuery.whereEqualTo("tag", tag);
        avQuery.limit(8);
        // Pages are 1-based and hold 8 records, so page 1 skips 0 records and page 3 skips 16 and
        // returns records 17 to 24.
        avQuery.skip((page - 1) * 8);
        avQuery.orderByDescending("date");
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    // An empty page, such as one past the last record, is reported as a failure
                    // rather than as an empty success.
                    if (list.size() == 0) {
                        listener.getNewsesFail();
                    } else {
                        List<News> newses = new ArrayList<News>();
                        for (AVObject obj : list) {
                            News news = new News();
                            news.setObjectId(obj.getObjectId());
                            news.setTitle(obj.getString("title"));
                            news.setTitleImage(obj.getAVFile("titleImage").getUrl());
                            news.setDesc(obj.getString("desc"));
                            news.setDate(obj.getString("date"));
                            news.setUrl(obj.getString("url"));

                            newses.add(news);
                        }
                        listener.getNewsesSuccess(newses);
                    }
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
