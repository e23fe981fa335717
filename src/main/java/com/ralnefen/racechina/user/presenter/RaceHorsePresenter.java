/*
 * Contract for listing the user's registered horses and deleting the one shown at a given list
 * position.
 */
package com.ralnefen.racechina.user.presenter;

import com.ralnefen.racechina.user.model.entity.RaceHorse;

/**
 * 我的纯血马界面，处理逻辑的接口
 */
public interface RaceHorsePresenter {

    /**
     * 获取所有注册过的纯血马信息
     */
    void getRaceHorses();

    /**
     * 删除对应位置的纯血马
     */
    void deleteRaceHorses(int position, RaceHorse raceHorse);

    void release();

}
