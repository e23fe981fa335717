/*
 * Loads favourite races, horses or jockeys page by page through the model and reports each page to
 * the view. The type and page fields are shared by the three request methods: switching to another
 * kind restarts at page 1, and repeating the same kind advances one page. Each success or failure
 * callback passes the current page to the view, and all of them are skipped after release.
 */
package com.ralnefen.racechina.user.presenter.impl;

import com.ralnefen.racechina.user.model.FavoriteModel;
import com.ralnefen.racechina.user.model.entity.FavoriteEntity;
import com.ralnefen.racechina.user.model.impl.FavoriteModelImpl;
import com.ralnefen.racechina.user.presenter.FavoritePresenter;
import com.ralnefen.racechina.user.presenter.listener.OnFavoriteListener;
import com.ralnefen.racechina.user.ui.view.FavoriteView;

import java.util.List;

/**
 *
 * 个人专区收藏业务逻辑实现
 */
public class FavoritePresenterImpl implements FavoritePresenter, OnFavoriteListener {

	private FavoriteView favoriteView;
	private FavoriteModel favoriteModel;
	// 获取到的数据类型：0：比赛，1：纯血马，2：骑手
	private int type = 0;
	/**
	 * Last page requested; it is 0 before the first call and after a kind switch, so the next
	 * request asks for page 1.
	 */
	private int page = 0;

	public FavoritePresenterImpl(FavoriteView favoriteView) {
		this.favoriteView = favoriteView;
		favoriteModel = new FavoriteModelImpl();
	}

	@Override
	public void getFavoriteRaces() {
		// Switching kind restarts paging. For example, races, races, then horses requests pages 1
		// and 2 of races, then page 1 of horses.
		if (type != 0) {
			type = 0;
			page = 0;
		}
		// Incremented before the request, so the callbacks report the page just asked for.
		page = page + 1;
		favoriteModel.getRaces(page, this);
	}

	@Override
	public void getFavoriteHorses() {
		if (type != 1) {
			type = 1;
			page = 0;
		}
		page = page + 1;
		favoriteModel.getRaceHorses(page, this);
	}

	@Override
	public void getFavoriteJockeys() {
		if (type != 2) {
			type = 2;
			page = 0;
		}
		page = page + 1;
		favoriteModel.getJockeys(page, this);
	}

	@Override
	public void release() {
		favoriteView = null;
	}

	@Override
	public void getRacesSuccess(List<FavoriteEntity> favoriteEntities) {
		if (favoriteView != null) {
			// The page lets the view tell a first page from a later one when it shows the result.
			favoriteView.getRacesSuccess(page, favoriteEntities);
		}
	}

	@Override
	public void getRacesFail() {
		if (favoriteView != null) {
			favoriteView.getRacesFail(page);
		}
	}

	@Override
	public void getRaceHorsesSuccess(List<FavoriteEntity> favoriteEntities) {
		if (favoriteView != null) {
			favoriteView.getRaceHorsesSuccess(page, favoriteEntities);
		}
	}

	@Override
	public void getRaceHorsesFail() {
		if (favoriteView != null) {
			favoriteView.getRaceHorsesFail(page);
		}
	}

	@Override
	public void getJockeysSuccess(List<FavoriteEntity> favoriteEntities) {
		if (favoriteView != null) {
			favoriteView.getJockeysSuccess(page, favoriteEntities);
		}
	}

	@Override
	public void getJockeysFail() {
		if (favoriteView != null) {
			favoriteView.getJockeysFail(page);
		}
	}

	@Override
	public void onError(String error) {
		if (favoriteView != null) {
			// Unlike the other presenters, the message is shown as given, with no network error
			// mapping.
			favoriteView.showMessage(error);
		}
	}
}
