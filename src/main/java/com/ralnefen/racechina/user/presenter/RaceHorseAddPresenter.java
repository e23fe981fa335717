/*
 * Contract for a horse entry form. setRaceHorse supplies the record, the setters fill its fields,
 * and submit sends it; release detaches the view.
 */
package com.ralnefen.racechina.user.presenter;

import com.ralnefen.racechina.user.model.entity.RaceHorse;

/**
 *
 * 纯血马信息标签输入小界面接口
 */
public interface RaceHorseAddPresenter {

    /**
     * 提交信息
     */
    void submit();

    void setRaceHorse(RaceHorse raceHorse);

    void setIcon(String icon);

    void setName(String name);

    void setAge(String age);

    void setSort(String sort);

    void setTho(String tho);

    void release();

}
