/*
 * Callbacks for adding a comment: dialog show and dismiss, success, messages.
 */
package com.ralnefen.racechina.race.ui.view;

/**
 * 功能描述：添加评论视图接口
 */

public interface AddCommentView {

    void showDialog(String message);

    void dismissDialog();

    void addCommentSuccess();

    void showMessage(String message);

}
