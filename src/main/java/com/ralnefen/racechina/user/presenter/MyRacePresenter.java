/*
 * Contract for loading the user's races, with release to detach the view.
 */
package com.ralnefen.racechina.user.presenter;

/**
 *
 * 我的比赛接口
 *
 */
public interface MyRacePresenter {

	/**
	 * 获取所有的比赛
	 *
	 */
	void getRaces();

	void release();

}
