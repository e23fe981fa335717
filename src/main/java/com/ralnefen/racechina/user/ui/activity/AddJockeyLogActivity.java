/*
 * Builds a daily jockey log form for the signed-in user and saves it as one JockeyLog record. On
 * creation it loads the user's RaceHorse records and adds, for each horse, one horse-check row and
 * one daily-training row. Each row is backed by its own LogNode in one of two parallel lists, and
 * the equipment check and maintenance answers are kept in two int fields. Every answer has three
 * states: 0 unset, 1 yes and -1 no, and a horse or training "no" needs a typed reason. Saving
 * refuses while any answer is unset, stores the answers as JSON strings, and sets an overall
 * status that is true only when no answer is "no".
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

public class AddJockeyLogActivity extends BaseActivity {

    TextView tvDate;

    TextView ivCheckYes;
    TextView ivCheckNo;
    /**
     * 0 means the equipment check is unanswered; clickCheckYes and clickCheckNo move it to 1 or
     * -1, and nothing sets it back to 0.
     */
    private int checkStatus = 0;

    LinearLayout llayoutHorse;
    /**
     * Filled in initDatas in the same order as the rows added to llayoutHorse, so a row's loop
     * index addresses its node. trainLogNodes holds separate node objects for the same horses, so
     * the two answers for one horse stay independent.
     */
    private List<LogNode> horseLogNodes = new ArrayList<>();

    LinearLayout llayoutTrain;
    private List<LogNode> trainLogNodes = new ArrayList<>();

    TextView ivMaintainYes;
    TextView ivMaintainNo;
    private int maintainStatus = 0;

    /**
     * Taken from the "date" intent extra and stored unchanged in the saved record; it is null when
     * the extra is absent.
     */
    private String date;

    /**
     * Shared by the horse fetch and the save, and set to null in onDestroy so that pending
     * callbacks can tell the screen is gone.
     */
    private MyLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jockey_log);
        StatusBarCompat.setStatusBarColor(this, 0xffdd3333);

        date = getIntent().getStringExtra("date");
        tvDate.setText(date);

        // Shown before the query starts and dismissed only in the query callback, so it stays up
        // until the horse rows are built or an error is shown.
        loadingDialog = new MyLoadingDialog(this, R.style.MyLoadingDialogStyle);
        loadingDialog.setContent("获取马匹信息中...");
        loadingDialog.show();

        initDatas();
    }

    private void initDatas() {
        // Loads at most 1000 of the current user's horses, newest first; a horse beyond the limit
        // gets no row and no node.
        AVQuery<AVObject> query = new AVQuery<>("RaceHorse");
        query.whereEqualTo("user", AVUser.getCurrentUser());
        query.limit(1000);
        query.orderByDescending("createdAt");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();

                    if (e == null) {
                        // Builds both node lists before any row exists so the listeners below can
                        // index them by i. An empty result leaves both lists empty, and saveLog's
                        // two loops then have nothing to check.
                        for (AVObject obj : list) {
                            LogNode horseNode = new LogNode();
                            horseNode.setId(obj.getObjectId());
                            horseNode.setName(obj.getString("name"));
                            LogNode trainNode = new LogNode();
                            trainNode.setId(obj.getObjectId());
                            trainNode.setName(obj.getString("name"));

                            horseLogNodes.add(horseNode);
                            trainLogNodes.add(trainNode);
                        }

                        for (int i = 0; i < list.size(); i++) {
                            String name = list.get(i).getString("name");

                            //horse check
                            View view = View.inflate(AddJockeyLogActivity.this, R.layout.layout_log_node, null);
                            ((TextView) view.findViewById(R.id.tv_log_node_text)).setText("马匹检查");
                            ((TextView) view.findViewById(R.id.tv_log_node_horse)).setText(name);

                            TextView tvReason = view.findViewById(R.id.tv_log_node_reason);
                            TextView ivYes = view.findViewById(R.id.iv_log_node_yes);
                            TextView ivNo = view.findViewById(R.id.iv_log_node_no);
                            // A final copy of i for the listeners. Because nodes were appended in
                            // list order, horse i sits at position i in both horseLogNodes and
                            // trainLogNodes.
                            final int index = i;
                            ivYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap on yes for a row already at 1 does nothing; otherwise
                                    // it marks the node 1 and repaints both circles.
                                    if (horseLogNodes.get(index).getStatus() != 1) {
                                        horseLogNodes.get(index).setStatus(1);
                                        ivYes.setBackgroundResource(R.drawable.bg_circle_yes);
                                        ivNo.setBackgroundResource(R.drawable.bg_circle_normal);
                                    }
                                }
                            });
                            ivNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A row already at -1 opens no dialog, so tapping no again
                                    // cannot edit its reason.
                                    if (horseLogNodes.get(index).getStatus() != -1) {
                                        MyInputDialog inputDialog = new MyInputDialog(AddJockeyLogActivity.this, R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
                                            @Override
                                            public void getMessage(String content) {
                                                // An empty entry changes nothing: the node keeps its
                                                // earlier status, and a row that is still unset
                                                // keeps blocking the save.
                                                if (!TextUtils.isEmpty(content)) {
                                                    horseLogNodes.get(index).setStatus(-1);
                                                    horseLogNodes.get(index).setReason(content);
                                                    tvReason.setText(content);
                                                    ivYes.setBackgroundResource(R.drawable.bg_circle_normal);
                                                    ivNo.setBackgroundResource(R.drawable.bg_circle_no);
                                                }
                                            }
                                        });
                                        inputDialog.setTitle("请输入原因");
                                        inputDialog.show();
                                    }
                                }
                            });
                            // Rows are added in query order, so their position in the layout
                            // matches their index in horseLogNodes.
                            llayoutHorse.addView(view);

                            //daily training
                            View trainView = View.inflate(AddJockeyLogActivity.this, R.layout.layout_log_node, null);
                            ((TextView) trainView.findViewById(R.id.tv_log_node_text)).setText("日常训练");
                            ((TextView) trainView.findViewById(R.id.tv_log_node_horse)).setText(name);

                            TextView tvTrainReason = trainView.findViewById(R.id.tv_log_node_reason);
                            TextView ivTrainYes = trainView.findViewById(R.id.iv_log_node_yes);
                            TextView ivTrainNo = trainView.findViewById(R.id.iv_log_node_no);
                            ivTrainYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (trainLogNodes.get(index).getStatus() != 1) {
                                        trainLogNodes.get(index).setStatus(1);
                                        ivTrainYes.setBackgroundResource(R.drawable.bg_circle_yes);
                                        ivTrainNo.setBackgroundResource(R.drawable.bg_circle_normal);
                                    }
                                }
                            });
                            ivTrainNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (trainLogNodes.get(index).getStatus() != -1) {
                                        MyInputDialog inputDialog = new MyInputDialog(AddJockeyLogActivity.this, R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
                                            @Override
                                            public void getMessage(String content) {
                                                if (!TextUtils.isEmpty(content)) {
                                                    trainLogNodes.get(index).setStatus(-1);
                                                    trainLogNodes.get(index).setReason(content);
                                                    tvTrainReason.setText(content);
                                                    ivTrainYes.setBackgroundResource(R.drawable.bg_circle_normal);
                                                    ivTrainNo.setBackgroundResource(R.drawable.bg_circle_no);
                                                }
                                            }
                                        });
                                        inputDialog.setTitle("请输入原因");
                                        inputDialog.show();
                                    }
                                }
                            });
                            llayoutTrain.addView(trainView);
                        }

                    } else {
                        // On failure no rows are added and both lists stay empty, so only the
                        // equipment answers are left to fill before saving.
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

    /**
     * Closes without saving; the answers exist only in this screen's fields and lists.
     */
    void back() {
        finish();
    }

    void save() {
        saveLog();
    }

    /**
     * Equipment check answers need no reason, and tapping the current choice again does nothing.
     */
    void clickCheckYes() {
        if (checkStatus != 1) {
            checkStatus = 1;
            ivCheckYes.setBackgroundResource(R.drawable.bg_circle_yes);
            ivCheckNo.setBackgroundResource(R.drawable.bg_circle_normal);
        }
    }

    void clickCheckNo() {
        if (checkStatus != -1) {
            checkStatus = -1;
            ivCheckYes.setBackgroundResource(R.drawable.bg_circle_normal);
            ivCheckNo.setBackgroundResource(R.drawable.bg_circle_no);
        }
    }

    /**
     * Follows the same three-state rule as checkStatus, applied to the equipment maintenance
     * answer.
     */
    void clickMaintainYes() {
        if (maintainStatus != 1) {
            maintainStatus = 1;
            ivMaintainYes.setBackgroundResource(R.drawable.bg_circle_yes);
            ivMaintainNo.setBackgroundResource(R.drawable.bg_circle_normal);
        }
    }

    void clickMaintainNo() {
        if (maintainStatus != -1) {
            maintainStatus = -1;
            ivMaintainYes.setBackgroundResource(R.drawable.bg_circle_normal);
            ivMaintainNo.setBackgroundResource(R.drawable.bg_circle_no);
        }
    }

    /**
     * Validates in this order: equipment check, horse rows, training rows, maintenance. It stops
     * at the first unset answer with that answer's toast, before anything is sent. For example,
     * check 1, two horses both 1, one training row -1 and maintenance 1 passes every check and
     * saves with status false.
     */
    private void saveLog() {
        if (checkStatus == 0) {
            ToastUtil.showShortToast(getApplicationContext(), "请设置装备检查状态");
            return;
        }
        // Starts true only when the check is 1; any later -1 forces it false, and nothing sets it
        // back to true.
        boolean finalStatus = checkStatus != -1;

        for (LogNode node : horseLogNodes) {
            if (node.getStatus() == 0) {
                ToastUtil.showShortToast(getApplicationContext(), "请设置马匹检查状态");
                return;
            } else if (node.getStatus() == -1) {
                finalStatus = false;
            }
        }

        for (LogNode node : trainLogNodes) {
            if (node.getStatus() == 0) {
                ToastUtil.showShortToast(getApplicationContext(), "请设置日常训练状态");
                return;
            } else if (node.getStatus() == -1) {
                finalStatus = false;
            }
        }

        if (maintainStatus == 0) {
            ToastUtil.showShortToast(getApplicationContext(), "请设置装备维护状态");
            return;
        } else if (maintainStatus == -1) {
            finalStatus = false;
        }

        // Reuses the fetch dialog with new text; the save callback dismisses it.
        loadingDialog.setContent("保存日志中...");
        loadingDialog.show();

        // Equipment answers carry an empty reason because no dialog collects one for them.
        SimpleLogNode suitCheckNode = new SimpleLogNode(checkStatus, "");
        SimpleLogNode suitMaintainNode = new SimpleLogNode(maintainStatus, "");
        AVObject obj = new AVObject("JockeyLog");
        // Links the log to the jockey object stored on the current user, not to the user record
        // itself.
        obj.put("jockey", AVUser.getCurrentUser().getAVObject("jockey"));
        obj.put("date", date);
        obj.put("suitCheck", JSON.toJSONString(suitCheckNode));
        // Each list is stored as a single JSON string, one element per horse in query order.
        obj.put("horseCheck", JSON.toJSONString(horseLogNodes));
        obj.put("dailyTrain", JSON.toJSONString(trainLogNodes));
        obj.put("suitMaintain", JSON.toJSONString(suitMaintainNode));
        obj.put("status", finalStatus);
        // Each save that passes validation creates a new JockeyLog object, so two accepted saves
        // store two records.
        obj.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                // Uses the same destroyed-screen guard as the fetch. On error the form stays open
                // with every answer kept, so save can be tapped again.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    if (e == null) {
                        ToastUtil.showShortToast(getApplicationContext(), "保存成功");
                        // Opens the log list on success. JockeyLogActivity is singleTask, so the
                        // list below this screen comes forward and this screen above it is closed.
                        startActivity(new Intent(AddJockeyLogActivity.this, JockeyLogActivity.class));
                    } else {
                        e.printStackTrace();
                        ToastUtil.showShortToast(getApplicationContext(), e.getMessage());
                    }
                }
            }
        });
    }
}
