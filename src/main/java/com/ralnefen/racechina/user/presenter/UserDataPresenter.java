/*
 * Contract for a profile screen: initData loads, the setters stage each field, then save is
 * called.
 */
package com.ralnefen.racechina.user.presenter;

import android.graphics.Bitmap;

/**
 * 个人资料界面逻辑接口
 *
 */

public interface UserDataPresenter {

    void initData();

    void setNickname(String nickname);

    void setGender(String gender);

    void setAge(int age);

    void setHeight(int height);

    void setWeight(int weight);

    void setIcon(Bitmap icon);

    void save();

    void release();

}
