package com.ralnefen.racechina.race.ui.view;

import com.ralnefen.racechina.race.model.entity.RaceComment;

import java.util.List;

/**
 * 功能描述：比赛评论视图接口
 */

public interface RaceCommentView {

    /**
     * Delivers the comments for one page; a failure reports its page through getRaceCommentsFail.
     */
    void getRaceCommentsSuccess(int page, List<RaceComment> raceComments);

    void getRaceCommentsFail(int page);

    void showMessage(String message);

}
