package com.ralnefen.racechina.user.model;

import android.graphics.Bitmap;

import com.ralnefen.racechina.user.presenter.listener.OnUserDataListener;

public interface UserDataModel {

    /**
     * gender, age, height and weight travel as ints; the result arrives through the listener.
     */
    void saveUserData(Bitmap icon, String nickname, int gender, int age, int height, int weight, OnUserDataListener listener);

}
