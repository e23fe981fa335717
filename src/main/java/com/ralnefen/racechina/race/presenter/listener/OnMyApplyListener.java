/*
 * Callbacks for one request for the user's race registrations: the fetched list on success, or an
 * error message.
 */
package com.ralnefen.racechina.race.presenter.listener;

import com.ralnefen.racechina.race.model.entity.RaceRegistration;

import java.util.List;

/**
 * @Description: 用户报名赛事单次请求，回调接口，定义了相关逻辑操作的函数（成功或失败）
 */

public interface OnMyApplyListener {
    void getMyApplySuccess(List<RaceRegistration> array);

    void onError(String message);
}
