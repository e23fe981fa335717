/*
 * Loads a race's comments page by page. Each getRaceComments call advances the counter and asks
 * the model for that page, and results go to the view while it is attached.
 */
package com.ralnefen.racechina.race.presenter.impl;

import com.ralnefen.racechina.race.model.RaceCommentModel;
import com.ralnefen.racechina.race.model.entity.RaceComment;
import com.ralnefen.racechina.race.model.impl.RaceCommentModelImpl;
import com.ralnefen.racechina.race.presenter.RaceCommentPresenter;
import com.ralnefen.racechina.race.presenter.listener.OnRaceCommentListener;
import com.ralnefen.racechina.race.ui.view.RaceCommentView;

import java.util.List;

public class RaceCommentPresenterImpl implements RaceCommentPresenter,OnRaceCommentListener{
    private RaceCommentModel raceCommentModel;
    private RaceCommentView raceCommentView;
    private int page = 0;

    public RaceCommentPresenterImpl(RaceCommentView raceCommentView) {
        this.raceCommentView = raceCommentView;
        raceCommentModel = new RaceCommentModelImpl();
    }

    @Override
    public void resetPage() {
        page = 0;
    }

    @Override
    public void getRaceComments(String raceId) {
        // The counter is raised first, so pages start at 1 and a call after resetPage fetches page
        // 1 again.
        page++;
        raceCommentModel.getRaceComments(page, raceId,this);
    }

    @Override
    public void release() {
        raceCommentView = null;
    }

    @Override
    public void getRaceCommentsSuccess(int page, List<RaceComment> raceComments) {
        if (raceCommentView != null) {
            // The page here comes from the model, while the fail callback reports the presenter's
            // own counter as it stands now.
            raceCommentView.getRaceCommentsSuccess(page, raceComments);
        }
    }

    @Override
    public void getRaceCommentsFail() {
        if (raceCommentView != null) {
            raceCommentView.getRaceCommentsFail(page);
        }
    }

    @Override
    public void onError(String message) {
        if (raceCommentView != null) {
            // Only the unknown-host exception name is turned into a network-error message.
            if (message.equals("java.net.UnknownHostException")) {
                message = "网络连接异常";
            }
            raceCommentView.showMessage(message);
        }
    }
}
