/*
 * Loads one page of comments for a race, newest first, along with each posting user's nickname and
 * icon, and turns each comment into a RaceComment entity. The requested page number is passed back
 * along with the list, and an empty page goes to getRaceCommentsFail.
 */
package com.ralnefen.racechina.race.model.impl;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.race.model.RaceCommentModel;
import com.ralnefen.racechina.race.model.entity.RaceComment;
import com.ralnefen.racechina.race.presenter.listener.OnRaceCommentListener;

import java.util.ArrayList;
import java.util.List;

public class RaceCommentModelImpl implements RaceCommentModel {

    @Override
    public void getRaceComments(final int page, String raceId, final OnRaceCommentListener listener) {
        AVQuery<AVObject> query = new AVQuery<>("RaceComment");
        // 15 comments per page, starting at page 1: page 2 skips 15 and returns comments 16 to 30.
        query.limit(15);
        query.skip(15 * (page - 1));
        // Sorting on createdAt puts the latest comments on page 1, so each new comment pushes
        // older ones toward later pages.
        query.orderByDescending("createdAt");
        query.whereEqualTo("race", AVObject.createWithoutData("Race", raceId));
        // include fetches the user with each comment, so nickname and usericon can be read without
        // another request.
        query.include("user");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    if (list.size() == 0) {
                        listener.getRaceCommentsFail();
                    } else {
                        List<RaceComment> comments = new ArrayList<>();
                        RaceComment comment;
                        for (AVObject object : list) {
                            AVUser user = object.getAVUser("user");
                            // A comment whose user is gone still shows, without name or icon.
                            String nickname = user == null ? null : user.getString("nickname");
                            String icon = null;
                            if (user != null && user.getAVFile("usericon") != null) {
                                icon = user.getAVFile("usericon").getUrl();
                            }
                            comment = new RaceComment();
                            comment.setNickname(nickname);
                            // The icon is set only when a URL was found; otherwise the entity
                            // keeps its default.
                            if (!TextUtils.isEmpty(icon)) {
                                comment.setIcon(icon);
                            }
                            comment.setDate(object.getString("date"));
                            comment.setContent(object.getString("content"));
                            comments.add(comment);
                        }
                        listener.getRaceCommentsSuccess(page, comments);
                    }
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
