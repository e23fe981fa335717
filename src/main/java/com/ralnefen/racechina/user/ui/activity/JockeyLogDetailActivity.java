/*
 * Shows one training log passed in by the calendar screen: its date, a yes or no mark for each of
 * four checks, and the per-item results for the two list checks when any item failed. onCreate
 * reads the log from the intent, and initUI turns it into marks and text. The log is the screen's
 * only state.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.JockeyLog;
import com.ralnefen.racechina.user.model.entity.LogNode;
import com.ralnefen.racechina.util.StatusBarCompat;

import java.util.List;

public class JockeyLogDetailActivity extends BaseActivity {

    TextView tvDate;
    TextView ivSuitCheck;
    TextView ivHorseCheck;
    TextView ivDailyTrain;
    TextView ivSuitMaintain;
    TextView tvHorseCheck;
    TextView tvDailyTrain;

    /**
     * Read once in onCreate from the "jockeyLog" parcelable extra; initUI relies on it being set.
     */
    private JockeyLog jockeyLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jockey_log_detail);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        jockeyLog = getIntent().getParcelableExtra("jockeyLog");
        // The date string is shown as stored, in the same form the calendar screen uses as its map
        // key.
        tvDate.setText(jockeyLog.getDate());
        initUI();

    }

    private void initUI() {
        // The two suit checks arrive as plain flags, so each one just picks the yes or no glyph
        // and the matching circle background.
        if (jockeyLog.isSuitCheck()) {
            ivSuitCheck.setText(R.string.fa_icon_yes);
            ivSuitCheck.setBackgroundResource(R.drawable.bg_circle_yes);
        } else {
            ivSuitCheck.setText(R.string.fa_icon_no);
            ivSuitCheck.setBackgroundResource(R.drawable.bg_circle_no);
        }

        if (jockeyLog.isSuitMaintain()) {
            ivSuitMaintain.setText(R.string.fa_icon_yes);
            ivSuitMaintain.setBackgroundResource(R.drawable.bg_circle_yes);
        } else {
            ivSuitMaintain.setText(R.string.fa_icon_no);
            ivSuitMaintain.setBackgroundResource(R.drawable.bg_circle_no);
        }

        // These two fields hold JSON arrays of nodes, each with a name, a status and a reason.
        List<LogNode> horseCheckList = JSON.parseArray(jockeyLog.getHorseCheck(), LogNode.class);
        List<LogNode> dailyTrainList = JSON.parseArray(jockeyLog.getDailyTrain(), LogNode.class);

        StringBuilder horseCheckBuilder = new StringBuilder();
        StringBuilder dailyTrainBuilder = new StringBuilder();
        // A check passes until some node has status -1, so an empty list passes and leaves its
        // text empty.
        boolean horseCheckPass = true;
        boolean dailyTrainPass = true;

        // A node adds a "name: reason" line if its status is -1 and a "name: 正常" line otherwise,
        // with a newline after every line but the last. For example, node A with status 1 and node
        // B with status -1 and reason r give "A: 正常\nB: r" and a failed check.
        for (int i = 0; i < horseCheckList.size(); i++) {
            if (horseCheckList.get(i).getStatus() == -1) {
                if (i == (horseCheckList.size() - 1)) {
                    horseCheckBuilder.append(horseCheckList.get(i).getName());
                    horseCheckBuilder.append(": ");
                    horseCheckBuilder.append(horseCheckList.get(i).getReason());
                } else {
                    horseCheckBuilder.append(horseCheckList.get(i).getName());
                    horseCheckBuilder.append(": ");
                    horseCheckBuilder.append(horseCheckList.get(i).getReason());
                    horseCheckBuilder.append("\n");
                }
                horseCheckPass = false;

            } else {
                if (i == (horseCheckList.size() - 1)) {
                    horseCheckBuilder.append(horseCheckList.get(i).getName());
                    horseCheckBuilder.append(": ");
                    horseCheckBuilder.append("正常");
                } else {
                    horseCheckBuilder.append(horseCheckList.get(i).getName());
                    horseCheckBuilder.append(": ");
                    horseCheckBuilder.append("正常");
                    horseCheckBuilder.append("\n");
                }
            }
        }

        // Applies the same rule as the horse check loop to the daily training nodes.
        for (int i = 0; i < dailyTrainList.size(); i++) {
            if (dailyTrainList.get(i).getStatus() == -1) {
                if (i == (dailyTrainList.size() - 1)) {
                    dailyTrainBuilder.append(dailyTrainList.get(i).getName());
                    dailyTrainBuilder.append(": ");
                    dailyTrainBuilder.append(dailyTrainList.get(i).getReason());
                } else {
                    dailyTrainBuilder.append(dailyTrainList.get(i).getName());
                    dailyTrainBuilder.append(": ");
                    dailyTrainBuilder.append(dailyTrainList.get(i).getReason());
                    dailyTrainBuilder.append("\n");
                }
                dailyTrainPass = false;

            } else {
                if (i == (dailyTrainList.size() - 1)) {
                    dailyTrainBuilder.append(dailyTrainList.get(i).getName());
                    dailyTrainBuilder.append(": ");
                    dailyTrainBuilder.append("正常");
                } else {
                    dailyTrainBuilder.append(dailyTrainList.get(i).getName());
                    dailyTrainBuilder.append(": ");
                    dailyTrainBuilder.append("正常");
                    dailyTrainBuilder.append("\n");
                }
            }
        }

        // The detail text is shown only on failure, and then it lists every node, passing ones
        // included. On success the text keeps whatever visibility the layout gives it.
        if (horseCheckPass) {
            ivHorseCheck.setText(R.string.fa_icon_yes);
            ivHorseCheck.setBackgroundResource(R.drawable.bg_circle_yes);
        } else {
            ivHorseCheck.setText(R.string.fa_icon_no);
            ivHorseCheck.setBackgroundResource(R.drawable.bg_circle_no);
            tvHorseCheck.setText(horseCheckBuilder);
            tvHorseCheck.setVisibility(View.VISIBLE);
        }

        if (dailyTrainPass) {
            ivDailyTrain.setText(R.string.fa_icon_yes);
            ivDailyTrain.setBackgroundResource(R.drawable.bg_circle_yes);
        } else {
            ivDailyTrain.setText(R.string.fa_icon_no);
            ivDailyTrain.setBackgroundResource(R.drawable.bg_circle_no);
            tvDailyTrain.setText(dailyTrainBuilder);
            tvDailyTrain.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called by the back icon through the view binder; it just closes this screen.
     */
    void back() {
        finish();
    }

}
