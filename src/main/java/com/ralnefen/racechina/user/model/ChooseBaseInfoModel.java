/*
 * Searches base-info entries by keyword and delivers the matches to the given listener.
 */
package com.ralnefen.racechina.user.model;

import com.ralnefen.racechina.user.presenter.listener.OnChooseBaseInfoListener;

public interface ChooseBaseInfoModel {

    void searchBaseInfo(String keyword, OnChooseBaseInfoListener listener);

}
