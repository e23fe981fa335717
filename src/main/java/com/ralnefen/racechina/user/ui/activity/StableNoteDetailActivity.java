/*
 * Displays one stable note handed over by StableNoteActivity. onCreate reads the parcelable note
 * from the intent and shows its date. initUI then turns the JSON in each check field into pass or
 * fail marks. The equipment, source and security fields each hold one SimpleLogNode. The horse
 * field holds a list of LogNode entries, and when any of them failed, the screen also shows a line
 * per horse.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.LogNode;
import com.ralnefen.racechina.user.model.entity.SimpleLogNode;
import com.ralnefen.racechina.user.model.entity.StableNote;
import com.ralnefen.racechina.util.StatusBarCompat;

import java.util.List;

public class StableNoteDetailActivity extends BaseActivity {
    TextView tvDate;
    TextView ivHorseCheck;
    TextView ivEquipmentCheck;
    TextView ivSourceCheck;
    TextView ivSecurityCheck;
    TextView tvHorseCheck;
    private StableNote stableNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stable_note_detail);
        StatusBarCompat.setStatusBarColor(this,0xffdd3333);
        // The intent must carry a StableNote under the key stableNote, because its date is read on
        // the very next line.
        stableNote = getIntent().getParcelableExtra("stableNote");
        tvDate.setText(stableNote.getDate());
        initUI();
    }

    private void initUI() {
        // Equipment
        SimpleLogNode equipmentCheckLogNode = JSON.parseObject(stableNote.getEquipmentCheck(), SimpleLogNode.class);
        // Only status 1 counts as passed. Any other value shows the no icon on the no background.
        if (equipmentCheckLogNode.getStatus() == 1){
            ivEquipmentCheck.setText(R.string.fa_icon_yes);
            ivEquipmentCheck.setBackgroundResource(R.drawable.bg_circle_yes);
        }
        else {
            ivEquipmentCheck.setText(R.string.fa_icon_no);
            ivEquipmentCheck.setBackgroundResource(R.drawable.bg_circle_no);
        }
        // Source
        SimpleLogNode sourceCheckLogNode = JSON.parseObject(stableNote.getSourceCheck(), SimpleLogNode.class);
        if (sourceCheckLogNode.getStatus() == 1){
            ivSourceCheck.setText(R.string.fa_icon_yes);
            ivSourceCheck.setBackgroundResource(R.drawable.bg_circle_yes);
        }
        else {
            ivSourceCheck.setText(R.string.fa_icon_no);
            ivSourceCheck.setBackgroundResource(R.drawable.bg_circle_no);
        }
        // Security
        SimpleLogNode securityCheckLogNode = JSON.parseObject(stableNote.getSecurityCheck(), SimpleLogNode.class);
        if (securityCheckLogNode.getStatus() == 1){
            ivSecurityCheck.setText(R.string.fa_icon_yes);
            ivSecurityCheck.setBackgroundResource(R.drawable.bg_circle_yes);
        }
        else {
            ivSecurityCheck.setText(R.string.fa_icon_no);
            ivSecurityCheck.setBackgroundResource(R.drawable.bg_circle_no);
        }
        // Horse
        boolean horseCheckStatus = true;
        List<LogNode> horseCheckList = JSON.parseArray(stableNote.getHorseCheck(), LogNode.class);
        StringBuilder stringBuilder = new StringBuilder();
        // Each entry becomes name, colon, then its reason when its status is -1, or 正常 otherwise.
        // A newline follows every entry but the last. For example, entries A with status 0 and B
        // with status -1 and reason R give "A: 正常" and "B: R" on two lines.
        for (int i = 0; i < horseCheckList.size(); i++) {
            LogNode logNode = horseCheckList.get(i);
            if (logNode.getStatus() == -1){
                if (i == horseCheckList.size() - 1){
                    stringBuilder.append(logNode.getName());
                    stringBuilder.append(": ");
                    stringBuilder.append(logNode.getReason());
                }
                else {
                    stringBuilder.append(logNode.getName());
                    stringBuilder.append(": ");
                    stringBuilder.append(logNode.getReason());
                    stringBuilder.append("\n");
                }
                horseCheckStatus = false;
            }
            else {
                if (i == horseCheckList.size() - 1){
                    stringBuilder.append(logNode.getName());
                    stringBuilder.append(": ");
                    stringBuilder.append("正常");
                }
                else {
                    stringBuilder.append(logNode.getName());
                    stringBuilder.append(": ");
                    stringBuilder.append("正常");
                    stringBuilder.append("\n");
                }
            }
        }
        // The per-horse text is shown only when at least one entry failed. When all passed,
        // tvHorseCheck keeps the visibility set in the layout.
        if (horseCheckStatus){
            ivHorseCheck.setText(R.string.fa_icon_yes);
            ivHorseCheck.setBackgroundResource(R.drawable.bg_circle_yes);
        }
        else {
            ivHorseCheck.setText(R.string.fa_icon_no);
            ivHorseCheck.setBackgroundResource(R.drawable.bg_circle_no);
            tvHorseCheck.setText(stringBuilder);
            tvHorseCheck.setVisibility(View.VISIBLE);
        }
    }

    void back(){
        finish();
    }
}
