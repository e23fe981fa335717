package com.ralnefen.racechina.user.ui.view;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.entity.BaseInfo;

import java.util.List;

public interface TrainerStableView {

    void showMessage(String message);

    /**
     * Delivers the stable's image URL and racecourse name together with jockey and base info lists.
     */
    void showTrainerStable(String headUrl, String racecourse, List<Jockey> jockeys, List<BaseInfo> baseInfos);

    void saveSuccess();
}
