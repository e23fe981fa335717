/*
 * Callbacks reporting whether one comment submission succeeded, or failed with a message.
 */
package com.ralnefen.racechina.race.presenter.listener;

/**
 * @Description: 发表评论单次请求，回调接口，定义了相关逻辑操作的函数（成功或失败）
 */

public interface OnAddCommentListener {
    void addCommentSuccess();

    void onError(String message);
}
