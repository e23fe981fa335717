/*
 * Posts a comment through the model while a progress dialog is shown, and acts as the model's
 * listener. On success it closes the dialog, shows a confirmation and notifies the view. On error
 * it closes the dialog and shows the message.
 */
package com.ralnefen.racechina.race.presenter.impl;

import com.ralnefen.racechina.race.model.AddCommentModel;
import com.ralnefen.racechina.race.model.impl.AddCommentModelImpl;
import com.ralnefen.racechina.race.presenter.AddCommentPresenter;
import com.ralnefen.racechina.race.presenter.listener.OnAddCommentListener;
import com.ralnefen.racechina.race.ui.view.AddCommentView;

public class AddCommentPresenterImpl implements AddCommentPresenter, OnAddCommentListener {
    private AddCommentModel addCommentModel;
    private AddCommentView addCommentView;

    public AddCommentPresenterImpl(AddCommentView addCommentView) {
        this.addCommentView = addCommentView;
        addCommentModel = new AddCommentModelImpl();
    }

    @Override
    public void addComment(String raceId, String comment) {
        // The dialog is opened before the model call, so a callback that runs synchronously can
        // still dismiss it.
        addCommentView.showDialog("评论中...");
        addCommentModel.addComment(raceId, comment, this);
    }

    @Override
    public void addCommentSuccess() {
        if (addCommentView != null) {
            addCommentView.dismissDialog();
            addCommentView.showMessage("评论成功");
            addCommentView.addCommentSuccess();
        }
    }

    @Override
    public void onError(String message) {
        if (addCommentView != null) {
            addCommentView.dismissDialog();
            // A raw unknown-host exception name is swapped for a readable network-error message,
            // and any other text is shown unchanged.
            if (message.equals("java.net.UnknownHostException")) {
                message = "网络连接异常";
            }
            addCommentView.showMessage(message);
        }
    }
}
