/*
 * Posts comment text for a race id, reporting back through a listener.
 */
package com.ralnefen.racechina.race.model;

import com.ralnefen.racechina.race.presenter.listener.OnAddCommentListener;

public interface AddCommentModel {
    void addComment(String raceId, String content, OnAddCommentListener listener);
}
