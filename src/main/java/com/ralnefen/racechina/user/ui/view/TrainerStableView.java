package com.ralnefen.racechina.user.ui.view;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.entity.BaseInfo;

import java.util.List;

public interface TrainerStableView {

    void showMessage(String message);

    /**
     * Delivers the trainer's name and photo together with jockey and base info lists.
     */
    void showTrainerStable(String name, String photo, List<Jockey> jockeys, List<BaseInfo> baseInfos);

    void saveSuccess();
}
