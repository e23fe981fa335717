/*
 * Presenter for editing the current user's profile. initData copies the nickname, gender, age,
 * height and weight from the current AVUser into fields, the setters overwrite them from the form,
 * and save passes all of them plus any chosen icon to UserDataModelImpl. Results come back through
 * saveSuccess or onError, which use the view only while release has not cleared it.
 */
package com.ralnefen.racechina.user.presenter.impl;

import android.graphics.Bitmap;

import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.user.model.UserDataModel;
import com.ralnefen.racechina.user.model.impl.UserDataModelImpl;
import com.ralnefen.racechina.user.presenter.UserDataPresenter;
import com.ralnefen.racechina.user.presenter.listener.OnUserDataListener;
import com.ralnefen.racechina.user.ui.view.UserDataView;

public class UserDataPresenterImpl implements UserDataPresenter, OnUserDataListener {
    private UserDataModel userDataModel;
    private UserDataView userDataView;
    private Bitmap icon = null;
    private String nickname = null;
    /**
     * Gender is stored as 1 or 0. These starting values last only until initData overwrites them.
     */
    private int gender = 1;
    private int age = 35;
    private int height = 175;
    private int weight = 70;

    public UserDataPresenterImpl(UserDataView userDataView) {
        this.userDataView = userDataView;
        userDataModel = new UserDataModelImpl();
    }

    @Override
    public void initData() {
        AVUser user = AVUser.getCurrentUser();
        // Each value read here replaces the field's default, so calling initData before the
        // setters keeps any field the user does not edit at its saved value.
        nickname = user.getString("nickname");
        gender = user.getInt("gender");
        age = user.getInt("age");
        height = user.getInt("height");
        weight = user.getInt("weight");
    }

    @Override
    public void setIcon(Bitmap bitmap) {
        icon = bitmap;
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void setGender(String g) {
        // Only this exact string maps to 1; any other value maps to 0.
        if (g.equals("男")) {
            gender = 1;
        } else {
            gender = 0;
        }
    }

    @Override
    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public void save() {
        // Unlike the callbacks, save does not check the view for null, so it must not be called
        // after release.
        userDataView.showLoading("保存数据中...");
        userDataModel.saveUserData(icon, nickname, gender, age, height, weight, this);
    }

    @Override
    public void release() {
        userDataView = null;
    }

    @Override
    public void saveSuccess() {
        if (userDataView != null) {
            userDataView.dismissLoading();
            userDataView.showMessage("保存成功");
            userDataView.saveUserDataSuccess();
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (userDataView != null) {
            userDataView.dismissLoading();
            if (errorMsg.equals("java.net.UnknownHostException")) {
                errorMsg = "网络连接异常";
            }
            userDataView.showMessage(errorMsg);
        }
    }
}
