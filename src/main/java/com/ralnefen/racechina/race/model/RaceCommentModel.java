package com.ralnefen.racechina.race.model;

import com.ralnefen.racechina.race.presenter.listener.OnRaceCommentListener;

public interface RaceCommentModel {
    /**
     * Unlike the public jockey and horse lists, this paged call also takes a race id.
     */
    void getRaceComments(int pageNumber, String raceId, OnRaceCommentListener listener);
}
