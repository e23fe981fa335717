/*
 * Creates a RaceComment record on the AVOS Cloud (LeanCloud) backend that points to the signed-in
 * user and to the race and holds the text and a trimmed timestamp. It reports the outcome through
 * the listener once the background save finishes.
 */
package com.ralnefen.racechina.race.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.race.model.AddCommentModel;
import com.ralnefen.racechina.race.presenter.listener.OnAddCommentListener;
import com.ralnefen.racechina.util.TimeUtil;

public class AddCommentModelImpl implements AddCommentModel {

    @Override
    public void addComment(String raceId, String content, final OnAddCommentListener listener) {
        AVUser user = AVUser.getCurrentUser();
        String nowDate = TimeUtil.getDate();
        // Keeps only the first 16 characters of the timestamp; a string shorter than 16 would
        // throw StringIndexOutOfBoundsException.
        String date = nowDate.substring(0, 16);
        // A pointer built from the id alone, so the comment references the race without fetching
        // it.
        AVObject race = AVObject.createWithoutData("Race", raceId);
        AVObject object = new AVObject("RaceComment");
        object.put("user", user);
        object.put("date", date);
        object.put("race", race);
        object.put("content", content);
        object.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    listener.addCommentSuccess();
                } else {
                    listener.onError(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
}
