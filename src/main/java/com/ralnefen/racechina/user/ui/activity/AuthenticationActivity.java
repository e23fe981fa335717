/*
 * Shows the user's three real-name verification records, for owner, jockey and trainer, and routes
 * each row's tap by its status. onCreate builds the presenter and asks it for the statuses, and
 * onNewIntent asks again. The presenter answers through getAuthenticationStatusSuccess, which
 * stores the three status codes and records on the main thread and then calls updateUI to redraw
 * the labels. Until that answer arrives, every status stays AUTH_STATUS_NONE and every record
 * null, so a tap opens an empty form. The click methods read the same six fields the callback
 * writes, so the status shown and the record opened come from one answer.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.Authentication;
import com.ralnefen.racechina.user.presenter.AuthenticationPresenter;
import com.ralnefen.racechina.user.presenter.impl.AuthenticationPresenterImpl;
import com.ralnefen.racechina.user.ui.view.AuthenticationView;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyDialog;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;

/**
 * 实名认证页
 */
public class AuthenticationActivity extends BaseActivity implements AuthenticationView {
    /**认证失败*/
    public static final int AUTH_STATUS_FAIL = -1;
    /**认证中*/
    public static final int AUTH_STATUS_ING = 0;
    /**认证成功*/
    public static final int AUTH_STATUS_SUCCESS = 1;
    /**无数据 */
    public static final int AUTH_STATUS_NONE = -2;

    /**
     * Package-private rather than private so the binder in this package can assign these rows and
     * labels directly.
     */
    RelativeLayout rlayoutOwner;
    RelativeLayout rlayoutJockey;
    RelativeLayout rlayoutTrainer;

    TextView tvOwnerStatus1;
    TextView tvOwnerStatus2;
    TextView tvJockeyStatus1;
    TextView tvJockeyStatus2;
    TextView tvTrainerStatus1;
    TextView tvTrainerStatus2;

    /**
     * Each holds one of the AUTH_STATUS_* codes; any other value matches no case in updateUI or
     * the click methods, so nothing is redrawn or opened for it.
     */
    private int ownerStatus = AUTH_STATUS_NONE;
    private int jockeyStatus = AUTH_STATUS_NONE;
    private int trainerStatus = AUTH_STATUS_NONE;

    /**
     * Passed to the form screen as the "authentication" extra and read for the rejection reason;
     * null until the presenter has answered.
     */
    private Authentication ownerAuthentication;
    private Authentication jockeyAuthentication;
    private Authentication trainerAuthentication;

    /**
     * Created in onCreate and set to null in onDestroy; every call through it assumes it runs
     * between those two.
     */
    private AuthenticationPresenter authenticationPresenter;

    private MyLoadingDialog myLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
        authenticationPresenter = new AuthenticationPresenterImpl(this);
        myLoadingDialog = new MyLoadingDialog(this, R.style.MyLoadingDialogStyle);
        // The request is issued only after myLoadingDialog is assigned; showLoading skips the
        // dialog while it is still null.
        authenticationPresenter.getAuthenticationStatus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refetches when an existing instance receives a new intent, so the rows are redrawn from
        // a fresh answer instead of the one loaded in onCreate.
        authenticationPresenter.getAuthenticationStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before the field is cleared; from here on the field is null.
        authenticationPresenter.release();
        authenticationPresenter = null;
    }

    void back() {
        this.finish();
    }

    /**
     * 马主认证或修改认证资料
     */
    void clickOwner() {
        // Routes by current status. NONE and SUCCESS open the owner form with the stored record,
        // FAIL first shows the rejection reason, and ING does nothing. Example: with status -1, a
        // dialog shows the text from ownerAuthentication.getResponse(), and only its confirm
        // button opens the form for resubmission.
        switch (ownerStatus) {
            case AUTH_STATUS_NONE:
                Intent intent = new Intent(this, AuthenticationFormActivity.class);
                // The record may be null here, since NONE is also the value before any answer
                // arrives; the form then receives a null extra.
                intent.putExtra("authentication", ownerAuthentication);
                intent.putExtra("type", AuthenticationFormActivity.TYPE_OWNER);
                this.startActivity(intent);
                break;
            case AUTH_STATUS_FAIL:
                MyDialog dialog = new MyDialog(this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(AuthenticationActivity.this, AuthenticationFormActivity.class);
                        intent.putExtra("authentication", ownerAuthentication);
                        intent.putExtra("type", AuthenticationFormActivity.TYPE_OWNER);
                        AuthenticationActivity.this.startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.setTitle("驳回原因");
                dialog.setContent(ownerAuthentication.getResponse());
                dialog.setConfirmBtn("重新申请");
                dialog.setCancelBtn("取消");
                dialog.show();
                break;
            // updateUI also makes in-progress rows unclickable, so this empty case is a second
            // guard that leaves a pending submission untouched.
            case AUTH_STATUS_ING:
                break;
            case AUTH_STATUS_SUCCESS:
                intent = new Intent(this, AuthenticationFormActivity.class);
                intent.putExtra("authentication", ownerAuthentication);
                intent.putExtra("type", AuthenticationFormActivity.TYPE_OWNER);
                this.startActivity(intent);
                break;
        }
    }

    /**
     * 骑手实名认证或认证资料
     */
    void clickJockey() {
        // Same routing as clickOwner, but every form launched here carries TYPE_JOCKEY and the
        // jockey record; a change to one method's cases should be mirrored in the other two.
        switch (jockeyStatus) {
            case AUTH_STATUS_NONE:
                Intent intent = new Intent(this, AuthenticationFormActivity.class);
                intent.putExtra("authentication", jockeyAuthentication);
                intent.putExtra("type", AuthenticationFormActivity.TYPE_JOCKEY);
                this.startActivity(intent);
                break;
            case AUTH_STATUS_FAIL:
                MyDialog dialog = new MyDialog(this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(AuthenticationActivity.this, AuthenticationFormActivity.class);
                        intent.putExtra("authentication", jockeyAuthentication);
                        intent.putExtra("type", AuthenticationFormActivity.TYPE_JOCKEY);
                        AuthenticationActivity.this.startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.setTitle("驳回原因");
                dialog.setContent(jockeyAuthentication.getResponse());
                dialog.setConfirmBtn("重新申请");
                dialog.setCancelBtn("取消");
                dialog.show();
                break;
            case AUTH_STATUS_ING:
                break;
            case AUTH_STATUS_SUCCESS:
                intent = new Intent(this, AuthenticationFormActivity.class);
                intent.putExtra("authentication", jockeyAuthentication);
                intent.putExtra("type", AuthenticationFormActivity.TYPE_JOCKEY);
                this.startActivity(intent);
                break;
        }
    }

    /**
     * 驯马师实名认证或认证资料
     */
    void clickTrainer() {
        // Same routing again, for the trainer record with TYPE_TRAINER.
        switch (trainerStatus) {
            case AUTH_STATUS_NONE:
                Intent intent = new Intent(this, AuthenticationFormActivity.class);
                intent.putExtra("authentication", trainerAuthentication);
                intent.putExtra("type", AuthenticationFormActivity.TYPE_TRAINER);
                this.startActivity(intent);
                break;
            case AUTH_STATUS_FAIL:
                MyDialog dialog = new MyDialog(this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(AuthenticationActivity.this, AuthenticationFormActivity.class);
                        intent.putExtra("authentication", trainerAuthentication);
                        intent.putExtra("type", AuthenticationFormActivity.TYPE_TRAINER);
                        AuthenticationActivity.this.startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.setTitle("驳回原因");
                dialog.setContent(trainerAuthentication.getResponse());
                dialog.setConfirmBtn("重新申请");
                dialog.setCancelBtn("取消");
                dialog.show();
                break;
            case AUTH_STATUS_ING:

                break;
            case AUTH_STATUS_SUCCESS:
                intent = new Intent(this, AuthenticationFormActivity.class);
                intent.putExtra("authentication", trainerAuthentication);
                intent.putExtra("type", AuthenticationFormActivity.TYPE_TRAINER);
                this.startActivity(intent);
                break;
        }
    }

    /**
     * Redraws all three rows from the stored statuses in one pattern. NONE hides the tag label and
     * invites a first submission. FAIL shows a red tag for viewing the reason. ING shows a yellow
     * tag and disables the row. SUCCESS shows a yellow tag for editing. Example: jockeyStatus 0
     * sets 认证中, shows 无法操作 and makes rlayoutJockey unclickable. In this class it is called only
     * from the presenter callback.
     */
    private void updateUI() {
        switch (ownerStatus) {
            case AUTH_STATUS_NONE:
                tvOwnerStatus1.setText("点击认证");
                tvOwnerStatus2.setVisibility(View.GONE);
                // Clickability is set in every case, so a row disabled while pending becomes
                // tappable again once a later answer moves it out of AUTH_STATUS_ING.
                rlayoutOwner.setClickable(true);
                break;
            case AUTH_STATUS_FAIL:
                tvOwnerStatus1.setText("被驳回");
                tvOwnerStatus2.setVisibility(View.VISIBLE);
                tvOwnerStatus2.setBackgroundResource(R.drawable.bg_rec_red_tag);
                tvOwnerStatus2.setText("查看原因");
                rlayoutOwner.setClickable(true);
                break;
            case AUTH_STATUS_ING:
                tvOwnerStatus1.setText("认证中");
                tvOwnerStatus2.setVisibility(View.VISIBLE);
                tvOwnerStatus2.setBackgroundResource(R.drawable.bg_rec_yellow_tag);
                tvOwnerStatus2.setText("无法操作");
                // setOnClickListener makes a view clickable, so this must run after the binder
                // attached its listener for the row to stay disabled.
                rlayoutOwner.setClickable(false);
                break;
            case AUTH_STATUS_SUCCESS:
                tvOwnerStatus1.setText("已认证");
                tvOwnerStatus2.setVisibility(View.VISIBLE);
                tvOwnerStatus2.setBackgroundResource(R.drawable.bg_rec_yellow_tag);
                tvOwnerStatus2.setText("修改资料");
                rlayoutOwner.setClickable(true);
                break;
        }
        // Same four-way mapping for the jockey row.
        switch (jockeyStatus) {
            case AUTH_STATUS_NONE:
                tvJockeyStatus1.setText("点击认证");
                tvJockeyStatus2.setVisibility(View.GONE);
                rlayoutJockey.setClickable(true);
                break;
            case AUTH_STATUS_FAIL:
                tvJockeyStatus1.setText("被驳回");
                tvJockeyStatus2.setVisibility(View.VISIBLE);
                tvJockeyStatus2.setBackgroundResource(R.drawable.bg_rec_red_tag);
                tvJockeyStatus2.setText("查看原因");
                rlayoutJockey.setClickable(true);
                break;
            case AUTH_STATUS_ING:
                tvJockeyStatus1.setText("认证中");
                tvJockeyStatus2.setVisibility(View.VISIBLE);
                tvJockeyStatus2.setBackgroundResource(R.drawable.bg_rec_yellow_tag);
                tvJockeyStatus2.setText("无法操作");
                rlayoutJockey.setClickable(false);
                break;
            case AUTH_STATUS_SUCCESS:
                tvJockeyStatus1.setText("已认证");
                tvJockeyStatus2.setVisibility(View.VISIBLE);
                tvJockeyStatus2.setBackgroundResource(R.drawable.bg_rec_yellow_tag);
                tvJockeyStatus2.setText("修改资料");
                rlayoutJockey.setClickable(true);
                break;
        }
        // Same four-way mapping for the trainer row.
        switch (trainerStatus) {
            case AUTH_STATUS_NONE:
                tvTrainerStatus1.setText("点击认证");
                tvTrainerStatus2.setVisibility(View.GONE);
                rlayoutTrainer.setClickable(true);
                break;
            case AUTH_STATUS_FAIL:
                tvTrainerStatus1.setText("被驳回");
                tvTrainerStatus2.setVisibility(View.VISIBLE);
                tvTrainerStatus2.setBackgroundResource(R.drawable.bg_rec_red_tag);
                tvTrainerStatus2.setText("查看原因");
                rlayoutTrainer.setClickable(true);
                break;
            case AUTH_STATUS_ING:
                tvTrainerStatus1.setText("认证中");
                tvTrainerStatus2.setVisibility(View.VISIBLE);
                tvTrainerStatus2.setBackgroundResource(R.drawable.bg_rec_yellow_tag);
                tvTrainerStatus2.setText("无法操作");
                rlayoutTrainer.setClickable(false);
                break;
            case AUTH_STATUS_SUCCESS:
                tvTrainerStatus1.setText("已认证");
                tvTrainerStatus2.setVisibility(View.VISIBLE);
                tvTrainerStatus2.setBackgroundResource(R.drawable.bg_rec_yellow_tag);
                tvTrainerStatus2.setText("修改资料");
                rlayoutTrainer.setClickable(true);
                break;
        }
    }

    @Override
    public void showLoading(String content) {
        // The null check guards the dialog, which is created in onCreate. Unlike showMessage, this
        // touches the dialog without posting to the main thread, so it must be called on that
        // thread.
        if (myLoadingDialog != null) {
            myLoadingDialog.setContent(content);
            myLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (myLoadingDialog != null) {
            myLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(final String message) {
        // Posted to the main thread because callers may be on another thread, which is where the
        // toast cannot be shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(AuthenticationActivity.this.getApplicationContext(), message);
            }
        });
    }

    @Override
    public void getAuthenticationStatusSuccess(final int ownerStatus, final Authentication ownerAuthentication,
                                               final int jockeyStatus, final Authentication jockeyAuthentication,
                                               final int trainerStatus, final Authentication trainerAuthentication) {
        // All six fields are written inside one main-thread runnable and only then redrawn.
        // Because the click handlers also run on the main thread, they never see one role's new
        // status paired with its old record.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AuthenticationActivity.this.ownerStatus = ownerStatus;
                AuthenticationActivity.this.ownerAuthentication = ownerAuthentication;
                AuthenticationActivity.this.jockeyStatus = jockeyStatus;
                AuthenticationActivity.this.jockeyAuthentication = jockeyAuthentication;
                AuthenticationActivity.this.trainerStatus = trainerStatus;
                AuthenticationActivity.this.trainerAuthentication = trainerAuthentication;
                AuthenticationActivity.this.updateUI();
            }
        });

    }
}
