/*
 * Callbacks for a jockey list request, with separate paths for a returned list, a failed fetch and
 * an error message.
 */
package com.ralnefen.racechina.race.presenter.listener;

import com.ralnefen.racechina.race.model.entity.Jockey;

import java.util.List;

/**
 * @Description: 获取骑师名单请求，回调接口，定义了相关逻辑操作的函数（成功或失败）
 */

public interface OnPublicJockeyListener {
    void getJockeysSuccess(List<Jockey> array);

    void getJockeysFail();

    void onError(String message);
}
