/*
 * Presenter for adding or editing a race horse. setRaceHorse must be called first to create or
 * adopt the RaceHorse object, the setters then write the form's values into it, and submit checks
 * the required fields before handing the object and the icon-upload flag to RaceHorseAddModelImpl,
 * with this object as the callback. The model reports back through addOrChangeRaceHorseSuccess or
 * onError, which touch the view only while release has not cleared it.
 */
package com.ralnefen.racechina.user.presenter.impl;

import android.text.TextUtils;

import com.ralnefen.racechina.user.model.RaceHorseAddModel;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.user.model.impl.RaceHorseAddModelImpl;
import com.ralnefen.racechina.user.presenter.RaceHorseAddPresenter;
import com.ralnefen.racechina.user.presenter.listener.OnRaceHorseAddListener;
import com.ralnefen.racechina.user.ui.view.RaceHorseAddView;

public class RaceHorseAddPresenterImpl implements RaceHorseAddPresenter, OnRaceHorseAddListener {
    private RaceHorseAddView raceHorseAddView;  //赛马维护界面
    private RaceHorseAddModel raceHorseAddModel;
    private RaceHorse raceHorse;  //当前编辑的赛马对象
    /**
     * Starts true so a new horse's icon gets uploaded. setRaceHorse clears it for a horse that
     * already has an icon, and setIcon sets it again whenever a new icon is chosen.
     */
    private boolean isLocalIcon = true;  //是否需要上传本地图片icon

    public RaceHorseAddPresenterImpl(RaceHorseAddView raceHorseAddView) {
        this.raceHorseAddView = raceHorseAddView;
        raceHorseAddModel = new RaceHorseAddModelImpl();
    }

    /**
     * 根据raceHorse状态，添加新赛马或改变赛马
     */
    @Override
    public void setRaceHorse(RaceHorse raceHorse) {
        if (raceHorse == null) {  //添加赛马
            this.raceHorse = new RaceHorse();  //初始化赛马类
        } else {  //改变赛马
            this.raceHorse = raceHorse;
            String icon = this.raceHorse.getIcon();
            if (!TextUtils.isEmpty(icon)) {  //设置是否上传图片，如果图片已经在云端存在则不需要上传
                isLocalIcon = false;
            }
        }
    }

    /**
     * Like every setter here, this needs setRaceHorse to have run first, since raceHorse is null
     * until then.
     */
    @Override
    public void setName(String name) {
        raceHorse.setName(name);
    }

    @Override
    public void setSort(String sort) {
        raceHorse.setSort(sort);
    }

    @Override
    public void setAge(String age) {
        raceHorse.setAge(age);
    }

    @Override
    public void setTho(String baseInfo) {
        // Sets the tho flag to true and stores the base info in one step; submit later requires
        // that base info for the one breed checked there.
        raceHorse.setTho(true);
        raceHorse.setBaseInfo(baseInfo);
    }

    @Override
    public void setIcon(String icon) {
        raceHorse.setIcon(icon);
        isLocalIcon = true;
    }

    @Override
    public void submit() {
        if (TextUtils.isEmpty(raceHorse.getName())) {
            raceHorseAddView.showMessage("请填写赛马昵称");
            return;
        }
        if (TextUtils.isEmpty(raceHorse.getSort())) {
            raceHorseAddView.showMessage("请填写赛马品种");
            return;
        }
        if (TextUtils.isEmpty(raceHorse.getAge())) {
            raceHorseAddView.showMessage("请填写赛马年龄");
            return;
        }
        // Only for this one breed value is a non-null base info required, and only setTho supplies
        // it; any non-null value passes, even an empty one.
        if (raceHorse.getSort().equals("纯血马") && raceHorse.getBaseInfo() == null) {
            raceHorseAddView.showMessage("请进行纯血马验证");
            return;
        }
        raceHorseAddView.showLoading("提交赛马中...");
        raceHorseAddModel.submit(raceHorse, isLocalIcon, this);
    }

    @Override
    public void release() {
        raceHorseAddView = null;
    }

    @Override
    public void addOrChangeRaceHorseSuccess() {
        if (raceHorseAddView != null) {
            raceHorseAddView.dismissLoading();
            raceHorseAddView.addOrChangeRaceHorseSuccess();
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (raceHorseAddView != null) {
            raceHorseAddView.dismissLoading();
            // Only an exact match of this exception name is replaced by a network error message;
            // any other text is shown unchanged.
            if (errorMsg.equals("java.net.UnknownHostException")) {
                errorMsg = "网络连接异常";
            }
            raceHorseAddView.showMessage(errorMsg);
        }
    }
}
