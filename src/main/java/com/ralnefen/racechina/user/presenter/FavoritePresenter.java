/*
 * Contract for loading favourite races, horses and jockeys; in the implementation, each repeated
 * call fetches the next page.
 */
package com.ralnefen.racechina.user.presenter;

/**
 *
 * 个人专区收藏接口
 *
 */
public interface FavoritePresenter {

	/**
	 * 获取所有收藏的比赛
	 *
	 */
	void getFavoriteRaces();

	/**
	 * 获取所有收藏的赛马
	 *
	 */
	void getFavoriteHorses();

	/**
	 * 获取所有收藏的骑手
	 *
	 */
	void getFavoriteJockeys();

	void release();

}
