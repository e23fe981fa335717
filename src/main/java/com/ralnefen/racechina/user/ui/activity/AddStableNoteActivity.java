/*
 * Screen for filling in one stable note for a date passed in the intent. It loads the signed-in
 * user's RaceHorse records from the AVOS cloud backend, builds a yes/no health-check row per
 * horse, and offers three more yes/no checks. Each answer is 1 for yes, -1 for no and 0 for unset,
 * kept either in a LogNode per horse or in the three int fields. save checks that every answer is
 * set, computes an overall pass flag and stores everything as a StableNote object. One loading
 * dialog is shared by the load and the save.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.LogNode;
import com.ralnefen.racechina.user.model.entity.SimpleLogNode;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyInputDialog;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AddStableNoteActivity extends BaseActivity {

    TextView tvDate;
    LinearLayout llayoutHorse;
    TextView ivEquipmentCheckYes, ivEquipmentCheckNo;
    TextView ivSourceCheckYes, ivSourceCheckNo;
    TextView ivSecurityCheckYes, ivSecurityCheckNo;

    private String date;

    /**
     * Filled once, in query order, by initDatas, so position i matches the i-th row added to
     * llayoutHorse. The row listeners rely on this index match.
     */
    private List<LogNode> horseLogNodes = new ArrayList<>();//保存马的每条日志数据
    private int equipmentCheck = 0, sourceCheck = 0, securityCheck = 0;// 1为是 ，-1为否，0为未设置

    private MyLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stable_note);
        StatusBarCompat.setStatusBarColor(this, 0xffdd3333);

        // tvDate must already be bound to a view here, or this line throws NullPointerException. A
        // missing extra leaves date null, and saveLog stores that value unchanged.
        date = getIntent().getStringExtra("date");
        tvDate.setText(date);

        //马匹信息加载框视图
        loadingDialog = new MyLoadingDialog(this,R.style.MyLoadingDialogStyle);
        loadingDialog.setContent("获取马匹信息中...");
        // The dialog stays up until the query callback dismisses it, whether the query succeeds or
        // fails.
        loadingDialog.show();

        initDatas();//查询马匹信息
    }

    /**
     * Fetches up to 1000 RaceHorse objects whose user is the signed-in user, newest first, then
     * builds the per-horse rows in the callback.
     */
    private void initDatas(){
        AVQuery<AVObject> query = new AVQuery<>("RaceHorse");
        query.whereEqualTo("user", AVUser.getCurrentUser());
        query.limit(1000);
        query.orderByDescending("createdAt");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(final List<AVObject> list, AVException e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    if (e == null) {
                        // A node is created for every horse before any row exists, with only id
                        // and name set. Status and reason are filled in later by the row clicks.
                        for (AVObject obj: list) {
                            LogNode node = new LogNode();
                            node.setId(obj.getObjectId());
                            node.setName(obj.getString("name"));
                            horseLogNodes.add(node);
                        }

                        // Each row's listeners capture only index and that row's own views, so an
                        // answer in one row never touches another horse's node.
                        for (int i = 0; i < list.size(); i++) {
                            String horseName = list.get(i).getString("name");
                            View view = View.inflate(AddStableNoteActivity.this, R.layout.layout_log_node, null);
                            ((TextView) view.findViewById(R.id.tv_log_node_text)).setText("健康检查");
                            ((TextView) view.findViewById(R.id.tv_log_node_horse)).setText(horseName);
                            final TextView tvHorseReason = view.findViewById(R.id.tv_log_node_reason);
                            final TextView ivHorseYes = view.findViewById(R.id.iv_log_node_yes);
                            final TextView ivHorseNo = view.findViewById(R.id.iv_log_node_no);
                            final int index = i;
                            ivHorseYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping yes again does nothing. A new yes sets status 1 and
                                    // swaps the two backgrounds.
                                    if (horseLogNodes.get(index).getStatus() != 1) {
                                        horseLogNodes.get(index).setStatus(1);
                                        ivHorseYes.setBackgroundResource(R.drawable.bg_circle_yes);
                                        ivHorseNo.setBackgroundResource(R.drawable.bg_circle_normal);
                                    }
                                }
                            });
                            ivHorseNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Once a horse is marked no, further taps on no do nothing, so
                                    // its reason cannot be edited this way.
                                    if (horseLogNodes.get(index).getStatus() != -1) {
                                        MyInputDialog dialog = new MyInputDialog(AddStableNoteActivity.this,R.style.MyDialogStyle,new MyInputDialog.MyInputDialogListener() {
                                            @Override
                                            public void getMessage(String message) {
                                                // Only a non-empty reason commits the no; blank
                                                // input leaves the previous status and backgrounds.
                                                // For example, a horse at 1 stays at 1 if the reason
                                                // comes back empty.
                                                if (!TextUtils.isEmpty(message)) {
                                                    horseLogNodes.get(index).setStatus(-1);
                                                    horseLogNodes.get(index).setReason(message);
                                                    tvHorseReason.setText(message);
                                                    ivHorseYes.setBackgroundResource(R.drawable.bg_circle_normal);
                                                    ivHorseNo.setBackgroundResource(R.drawable.bg_circle_no);
                                                }
                                            }
                                        });
                                        dialog.setTitle("请输入原因");
                                        dialog.show();
                                    }
                                }
                            });
                            llayoutHorse.addView(view);
                        }
                    } else {
                        // On failure no rows are built and horseLogNodes stays empty, so saveLog
                        // then checks only the three general answers.
                        e.printStackTrace();
                        ToastUtil.showShortToast(getApplicationContext(), e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A query still running finds no dialog, so it leaves the closed screen alone.
        loadingDialog.dismiss();
        loadingDialog = null;
    }

    //返回
    void back () {
        finish();
    }

    //保存
    void save () {
        // Called from the save view's listener. All validation and the upload happen in saveLog.
        saveLog();
    }

    //装备检查_是
    void clickEquipmentCheckYes () {
        // All three checks follow the same pattern. A repeat tap on the chosen answer does
        // nothing; otherwise the field is set, the chosen circle gets the yes or no background,
        // and the other circle resets.
        if (equipmentCheck != 1) {
            equipmentCheck = 1;
            ivEquipmentCheckYes.setBackgroundResource(R.drawable.bg_circle_yes);
            ivEquipmentCheckNo.setBackgroundResource(R.drawable.bg_circle_normal);
        }
    }

    //装备检查_否
    void clickEquipmentCheckNo () {
        if (equipmentCheck != -1) {
            equipmentCheck = -1;
            ivEquipmentCheckYes.setBackgroundResource(R.drawable.bg_circle_normal);
            ivEquipmentCheckNo.setBackgroundResource(R.drawable.bg_circle_no);
        }
    }

    //安排检查_是
    void clickSourceCheckYes () {
        if (sourceCheck != 1) {
            sourceCheck = 1;
            ivSourceCheckYes.setBackgroundResource(R.drawable.bg_circle_yes);
            ivSourceCheckNo.setBackgroundResource(R.drawable.bg_circle_normal);
        }
    }

    //物资检查_否
    void clickSourceCheckNo () {
        if (sourceCheck != -1) {
            sourceCheck = -1;
            ivSourceCheckYes.setBackgroundResource(R.drawable.bg_circle_normal);
            ivSourceCheckNo.setBackgroundResource(R.drawable.bg_circle_no);
        }
    }

    //卫生检查_是
    void clickSecurityCheckYes () {
        if (securityCheck != 1) {
            securityCheck = 1;
            ivSecurityCheckYes.setBackgroundResource(R.drawable.bg_circle_yes);
            ivSecurityCheckNo.setBackgroundResource(R.drawable.bg_circle_normal);
        }
    }

    //卫生检查_否
    void clickSecurityCheckNo () {
        if (securityCheck != -1) {
            securityCheck = -1;
            ivSecurityCheckYes.setBackgroundResource(R.drawable.bg_circle_normal);
            ivSecurityCheckNo.setBackgroundResource(R.drawable.bg_circle_no);
        }
    }

    /**
     * Checks answers in a fixed order, horses first, and stops with a toast at the first unset
     * one. Nothing is uploaded until every answer is 1 or -1.
     */
    private void saveLog () {
        // status ends true only when every answer is 1; any -1 turns it false. Example: two horses
        // at 1, equipment 1, source -1 and security 1 give false.
        boolean status = true;
        for (LogNode node: horseLogNodes) {
            if (node.getStatus() == 0) {
                ToastUtil.showShortToast(getApplicationContext(), "请设置健康检查状态");
                return;
            } else if (node.getStatus() == -1) {
                status = false;
            }
        }
        if (equipmentCheck == 0) {
            ToastUtil.showShortToast(getApplicationContext(), "请设置装备检查状态");
            return;
        } else if (equipmentCheck == -1) {
            status = false;
        }
        if (sourceCheck == 0) {
            ToastUtil.showShortToast(getApplicationContext(), "请设安排物料状态");
            return;
        } else if (sourceCheck == -1) {
            status = false;
        }
        if (securityCheck == 0) {
            ToastUtil.showShortToast(getApplicationContext(), "请设卫生健康状态");
            return;
        } else if (securityCheck == -1) {
            status = false;
        }

        // Reuses the dialog created in onCreate, and the save callback dismisses it.
        loadingDialog.setContent("保存日志中...");
        loadingDialog.show();

        // The three general checks carry an empty reason, because only the horse rows collect one.
        SimpleLogNode equipmentNode = new SimpleLogNode(equipmentCheck, "");
        SimpleLogNode sourceNode = new SimpleLogNode(sourceCheck, "");
        SimpleLogNode securityNode = new SimpleLogNode(securityCheck, "");
        AVObject obj = new AVObject("StableNote");
        // Links the note to the user's trainer pointer, not the user itself. This needs a
        // signed-in user, since getCurrentUser returns null otherwise.
        obj.put("trainer", AVUser.getCurrentUser().getAVObject("trainer"));
        obj.put("date", date);
        // The horse list and the three check nodes are stored as JSON strings, not nested objects,
        // so readers must parse them back.
        obj.put("horseCheck", JSON.toJSONString(horseLogNodes));
        obj.put("equipmentCheck", JSON.toJSONString(equipmentNode));
        obj.put("sourceCheck", JSON.toJSONString(sourceNode));
        obj.put("securityCheck", JSON.toJSONString(securityNode));
        obj.put("status", status);
        obj.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                // A null dialog means the screen was destroyed during the upload, so no toast or
                // navigation follows.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    if (e == null) {
                        ToastUtil.showShortToast(getApplicationContext(), "保存成功");
                        // StableNoteActivity is singleTask, so the list below comes forward and this
                        // screen above it is closed. On failure the dialog closes with all answers
                        // kept, so save can be pressed again.
                        startActivity(new Intent(AddStableNoteActivity.this, StableNoteActivity.class));
                    } else {
                        e.printStackTrace();
                        ToastUtil.showShortToast(getApplicationContext(), e.getMessage());
                    }
                }
            }
        });
    }
}
