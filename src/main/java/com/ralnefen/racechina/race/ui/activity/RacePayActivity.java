/*
 * Payment screen for a race registration. It shows the fee of the parcelled Race and a fee label
 * that depends on the horse sort. The pay button asks RacePayPresenter for an Alipay order for
 * that race and registration id. The presenter reports back through the RacePayView methods, and
 * each one posts its work to the UI thread so it can be called from any thread. On success the
 * screen opens MyApplyActivity with the race and finishes.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.presenter.RacePayPresenter;
import com.ralnefen.racechina.race.presenter.impl.RacePayPresenterImpl;
import com.ralnefen.racechina.race.ui.view.RacePayView;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;

public class RacePayActivity extends BaseActivity implements RacePayView {

    private Race race;
    private String raceRegistrationId;
    private RacePayPresenter racePayPresenter;
    private MyLoadingDialog myLoadingDialog;

    TextView tvCost;
    TextView tvSubject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_pay);
        StatusBarCompat.setStatusBarColor(RacePayActivity.this, 0xFFdd3333);
        racePayPresenter = new RacePayPresenterImpl(this, this);
        myLoadingDialog = new MyLoadingDialog(this, R.style.MyLoadingDialogStyle);
        race = getIntent().getParcelableExtra("race");
        // Passed to the presenter along with the race when the order is requested.
        raceRegistrationId = getIntent().getStringExtra("raceRegistrationId");
        initView();
    }

    private void initView() {
        tvCost.setText("¥ " + race.getCost());
        // equals is called on getHorseSort, so the race's horse sort must not be null. That one
        // sort value gets the first label, and any other sort gets the second.
        if (race.getHorseSort().equals("纯血马")){
            tvSubject.setText("宣布出赛费");
        }else {
            tvSubject.setText("报名费");
        }
    }

    void back() {
        finish();
    }

    void pay() {
        // Only starts the request; the outcome arrives later through alipaySuccess, showMessage
        // and the dialog methods.
        racePayPresenter.getAlipayOrder(race, raceRegistrationId);
    }

    @Override
    public void alipaySuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(getApplicationContext(), "支付成功");
                Intent intent = new Intent(RacePayActivity.this, MyApplyActivity.class);
                intent.putExtra("race", race);
                startActivity(intent);
                // finish removes the pay screen, so going back from MyApplyActivity skips it.
                finish();
            }
        });
    }

    @Override
    public void showMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(getApplicationContext(), message);
            }
        });
    }

    @Override
    public void showDialog(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is created in onCreate; the null check only keeps a late call from
                // throwing.
                if (null != myLoadingDialog) {
                    myLoadingDialog.setContent(title);
                    myLoadingDialog.show();
                }
            }
        });
    }

    @Override
    public void dismissDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != myLoadingDialog) {
                    myLoadingDialog.dismiss();
                }
            }
        });
    }

}
