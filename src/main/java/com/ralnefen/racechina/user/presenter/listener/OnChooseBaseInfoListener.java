/*
 * Callback delivering a loaded list of BaseInfo entries to choose from, or an error message.
 */
package com.ralnefen.racechina.user.presenter.listener;

import com.ralnefen.racechina.user.model.entity.BaseInfo;

import java.util.List;

public interface OnChooseBaseInfoListener {
    void getBaseInfoSuccess(List<BaseInfo> baseInfos);

    void onError(String errorMsg);
}
