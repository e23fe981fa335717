/*
 * Loads the user's races through the model and passes them to the view. getRaces() starts the
 * request with this object as the listener. The model answers through the overload getRaces(List)
 * or onError. Both are ignored once release clears the view.
 */
package com.ralnefen.racechina.user.presenter.impl;

import com.ralnefen.racechina.user.model.MyRaceModel;
import com.ralnefen.racechina.user.model.entity.MyRace;
import com.ralnefen.racechina.user.model.impl.MyRaceModelImpl;
import com.ralnefen.racechina.user.presenter.MyRacePresenter;
import com.ralnefen.racechina.user.presenter.listener.OnMyRaceListener;
import com.ralnefen.racechina.user.ui.view.MyRaceView;

import java.util.List;

/**
 * 我的比赛业务逻辑实现
 */
public class MyRacePresenterImpl implements MyRacePresenter, OnMyRaceListener {

	private MyRaceView myRaceView;
	private MyRaceModel myRaceModel;

	public MyRacePresenterImpl(MyRaceView myRaceView) {
		this.myRaceView = myRaceView;
		myRaceModel = new MyRaceModelImpl();
	}

	@Override
	public void getRaces() {
		myRaceModel.getRaces(this);
	}

	@Override
	public void release() {
		myRaceView = null;
	}

	@Override
	public void getRaces(List<MyRace> races) {
		if (myRaceView != null) {
			myRaceView.showRaces(races);
		}
	}

	@Override
	public void onError(String error) {
		if (myRaceView != null) {
			myRaceView.showMessage(error);
		}
	}
}
