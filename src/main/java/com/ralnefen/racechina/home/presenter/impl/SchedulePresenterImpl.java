/*
 * Connects a schedule view to a ScheduleModelImpl. getYear answers at once from TimeUtil, with no
 * call to the model. getRaces hands a year string to the model, with this presenter as the
 * OnScheduleListener. The model sends back either a month list with an expand index or an error
 * message, and both go on to the view. release clears the view, and after that the listener
 * methods do nothing.
 */
package com.ralnefen.racechina.home.presenter.impl;

import com.ralnefen.racechina.home.model.ScheduleModel;
import com.ralnefen.racechina.home.model.entity.recyclerview.RaceMonth;
import com.ralnefen.racechina.home.model.impl.ScheduleModelImpl;
import com.ralnefen.racechina.home.presenter.SchedulePresenter;
import com.ralnefen.racechina.home.presenter.listener.OnScheduleListener;
import com.ralnefen.racechina.home.ui.view.ScheduleView;
import com.ralnefen.racechina.util.TimeUtil;

import java.util.List;

/**
 * Not paged: the model loads a whole year and names the month group to expand through
 * getRacesSuccess.
 */
public class SchedulePresenterImpl implements SchedulePresenter, OnScheduleListener {
    private ScheduleModel scheduleModel;
    private ScheduleView scheduleView;

    public SchedulePresenterImpl(ScheduleView scheduleView) {
        this.scheduleView = scheduleView;
        scheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void getYear() {
        // Synchronous: the current year is turned into text and sent to the view before this
        // method returns.
        scheduleView.getYearSuccess(TimeUtil.getYear()+"");
    }

    @Override
    public void getRaces(String year) {
        // No paging state is kept, so each call loads the whole given year again.
        scheduleModel.getRaces(year,this);
    }

    @Override
    public void release() {
        scheduleView = null;
    }

    @Override
    public void getRacesSuccess(List<RaceMonth> list,int expandPosition) {
        if (scheduleView != null) {
            // Forwards the model's group index as given.
            scheduleView.getRacesSuccess(list,expandPosition);
        }
    }

    @Override
    public void onError(String msg) {
        if (scheduleView != null) {
            // Only the unknown-host exception text is replaced with a fixed network-error message.
            if(msg.equals("java.net.UnknownHostException")){
                msg = "网络连接异常" ;
            }
            scheduleView.showMessage(msg);
        }
    }
}
