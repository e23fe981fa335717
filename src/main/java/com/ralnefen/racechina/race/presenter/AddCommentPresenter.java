/*
 * Contract for posting one comment's text to a race identified by id.
 */
package com.ralnefen.racechina.race.presenter;

public interface AddCommentPresenter {
    void addComment(String raceId, String comment);
}
