/*
 * Searches base info by name through the model and passes the matches to the view. searchBaseInfo
 * shows a loading indicator and registers this object as the listener. getBaseInfoSuccess closes
 * the indicator and forwards the list unchanged, and onError closes it and shows a message. Both
 * callbacks are skipped after release clears the view.
 */
package com.ralnefen.racechina.user.presenter.impl;

import com.ralnefen.racechina.user.model.ChooseBaseInfoModel;
import com.ralnefen.racechina.user.model.entity.BaseInfo;
import com.ralnefen.racechina.user.model.impl.ChooseBaseInfoModelImpl;
import com.ralnefen.racechina.user.presenter.ChooseBaseInfoPresenter;
import com.ralnefen.racechina.user.presenter.listener.OnChooseBaseInfoListener;
import com.ralnefen.racechina.user.ui.view.ChooseBaseInfoView;

import java.util.List;

/**
 *
 * 比赛报名选择基础信息中选择纯血马界面的接口
 */
public class ChooseBaseInfoPresenterImpl implements ChooseBaseInfoPresenter, OnChooseBaseInfoListener {

    private ChooseBaseInfoView chooseBaseInfoView;
    private ChooseBaseInfoModel chooseBaseInfoModel;

    public ChooseBaseInfoPresenterImpl(ChooseBaseInfoView chooseBaseInfoView) {
        this.chooseBaseInfoView = chooseBaseInfoView;
        chooseBaseInfoModel = new ChooseBaseInfoModelImpl();
    }

    @Override
    public void searchBaseInfo(String baseInfoName) {
        chooseBaseInfoView.showLoading("搜索纯血马中...");
        // The result returns through getBaseInfoSuccess or onError, which dismiss the loading
        // indicator shown above.
        chooseBaseInfoModel.searchBaseInfo(baseInfoName, this);
    }

    @Override
    public void release() {
        // Callbacks check this field, so results arriving after release are dropped.
        chooseBaseInfoView = null;
    }

    @Override
    public void getBaseInfoSuccess(List<BaseInfo> baseInfos) {
        if (chooseBaseInfoView != null) {
            chooseBaseInfoView.dismissLoading();
            chooseBaseInfoView.getBaseInfosSuccess(baseInfos);
        }
    }

    @Override
    public void onError(String error) {
        if (chooseBaseInfoView != null) {
            chooseBaseInfoView.dismissLoading();
            // An unknown-host failure reported by its class name becomes readable network error
            // text; other messages pass through.
            if (error.equals("java.net.UnknownHostException")) {
                error = "网络连接异常";
            }
            chooseBaseInfoView.showMessage(error);
        }
    }
}
