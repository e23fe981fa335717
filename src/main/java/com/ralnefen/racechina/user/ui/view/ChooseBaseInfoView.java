/*
 * Screen callbacks for loading a list of BaseInfo choices, with a loading indicator and messages.
 */
package com.ralnefen.racechina.user.ui.view;

import com.ralnefen.racechina.user.model.entity.BaseInfo;

import java.util.List;

public interface ChooseBaseInfoView {

    void getBaseInfosSuccess(List<BaseInfo> baseInfos);

    void showMessage(String message);

    void showLoading(String message);

    void dismissLoading();

}
