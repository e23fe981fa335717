package com.ralnefen.racechina.race.presenter.listener;

import com.ralnefen.racechina.race.model.entity.RaceComment;

import java.util.List;

/**
 * @Description: 获取所有评论请求的回调，定义了相关逻辑操作的函数（成功或失败）
 */

public interface OnRaceCommentListener {
    /**
     * page is the page these comments were asked for.
     */
    void getRaceCommentsSuccess(int page, List<RaceComment> array);

    /**
     * Takes no message, unlike onError, which carries text for display.
     */
    void getRaceCommentsFail();

    void onError(String message);
}
