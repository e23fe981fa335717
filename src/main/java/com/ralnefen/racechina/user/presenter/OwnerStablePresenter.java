package com.ralnefen.racechina.user.presenter;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.user.model.entity.OwnerStable;

/**
 *
 * 车主注册的马厩接口
 */
public interface OwnerStablePresenter {

	/**
	 * 查询所有骑手信息
	 *
	 */
	void getJockey();

	/**
	 * 查询所有练马师信息
	 *
	 */
	void getTrainer();

	/**
	 * 新增骑手
	 *
	 * @param jockey 骑手信息
	 */
	void addJockey(Jockey jockey);

	/**
	 * 新增练马师
	 *
	 * @param trainer 练马师信息
	 */
	void addTrainer(Trainer trainer);

	/**
	 * 删除车主注册的马厩信息
	 *
	 * @param ownerStable 车主注册的马厩
	 */
	void deleteOwnerStable(OwnerStable ownerStable);

	/**
	 * Detaches the view. Results from pending lookups, adds or deletes are then dropped.
	 */
	void release();

}
