/*
 * Collects a race registration. The user opens chooser screens for horse, jockey, trainer, colour
 * coat and suits, and onNewIntent reads each choice tagged with a type. Horse, jockey and coat
 * choices go to the presenter for validation and are stored and shown only when it calls the
 * matching success method, while trainer and suits are stored and shown at once. Submit hands off
 * to the presenter, which reports back through applySuccess, showMessage and the loading-dialog
 * methods. The race read in onCreate is shared by the presenter, the horse chooser flag and the
 * post-submit branch.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.ColorCoat;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Suit;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.race.presenter.RaceApplyPresenter;
import com.ralnefen.racechina.race.presenter.impl.RaceApplyPresenterImpl;
import com.ralnefen.racechina.race.ui.view.RaceApplyView;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.util.ImageLoader;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;

import java.util.List;

public class RaceApplyActivity extends BaseActivity implements RaceApplyView {

    /**
     * Values of the "type" extra that onNewIntent switches on.
     */
    public static final int APPLY_TYPE_HORSE = 0;
    public static final int APPLY_TYPE_JOCKEY = 1;
    public static final int APPLY_TYPE_TRAINER = 2;
    public static final int APPLY_TYPE_COAT = 3;
    public static final int APPLY_TYPE_SUIT = 4;
    private RaceApplyPresenter raceApplyPresenter;
    private Race race;
    private MyLoadingDialog myLoadingDialog;


    TextView tvHorse;
    TextView tvJockey;
    TextView tvTrainer;
    ImageView ivCoat;
    TextView tvSuit;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_apply);

        // 设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        // 保存参数
        race = getIntent().getParcelableExtra("race");
        tvTitle.setText(race.getName());

        // The presenter is built only after race has been read, so it gets the race right away.
        // myLoadingDialog is created last, which is why the dialog methods check it for null.
        raceApplyPresenter = new RaceApplyPresenterImpl(this);
        raceApplyPresenter.setRace(race);
        myLoadingDialog = new MyLoadingDialog(RaceApplyActivity.this,R.style.MyLoadingDialogStyle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A null intent is ignored. A missing "type" extra reads as -1, which falls to default and
        // changes nothing.
        if (intent == null) return;
        switch (intent.getIntExtra("type", -1)) {
            case APPLY_TYPE_HORSE: {
                RaceHorse raceHorse = intent.getParcelableExtra("raceHorse");
                raceApplyPresenter.validateRaceHorse(raceHorse);
                break;
            }
            case APPLY_TYPE_JOCKEY: {
                Jockey jockey = intent.getParcelableExtra("jockey");
                raceApplyPresenter.validateJockey(jockey);
                break;
            }
            // Trainer here, and suits below, skip presenter validation: they are stored in the
            // presenter and shown on screen immediately.
            case APPLY_TYPE_TRAINER: {
                Trainer trainer = intent.getParcelableExtra("trainer");
                raceApplyPresenter.setTrainer(trainer);
                tvTrainer.setText(trainer.getName());
                break;
            }
            case APPLY_TYPE_COAT: {
                ColorCoat colorCoat = intent.getParcelableExtra("colorCoat");
                raceApplyPresenter.validateColorCoat(colorCoat);
                break;
            }
            case APPLY_TYPE_SUIT: {
                // The suits arrive as a JSON array string parsed with fastjson. The label appends
                // each abbreviation followed by ", ", so two suits abbreviated A and B show as "A,
                // B, ".
                List<Suit> suits = JSON.parseArray(intent.getStringExtra("suits"), Suit.class);
                raceApplyPresenter.setSuit(suits);
                StringBuilder stringBuilder = new StringBuilder();
                for (Suit s : suits) {
                    stringBuilder.append(s.getAbbreviation()).append(", ");
                }
                tvSuit.setText(stringBuilder);
                break;
            }
            default:
                break;
        }
    }

    void clickHorse() {
        Intent intent = new Intent(RaceApplyActivity.this, ChooseRaceHorseActivity.class);
        // isTho is true only when the race's horse sort equals the literal "纯血马". applySuccess
        // uses the same test to pick where to go after submitting.
        boolean isTho = race.getHorseSort().equals("纯血马");
        intent.putExtra("isTho", isTho);
        startActivity(intent);
    }

    void clickJockey() {
        Intent intent = new Intent(RaceApplyActivity.this, ChooseJockeyActivity.class);
        // The jockey and trainer choosers both get type 0 in their intent.
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    void clickTrainer() {
        Intent intent = new Intent(RaceApplyActivity.this, ChooseTrainerActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    void clickCoat() {
        startActivity(new Intent(RaceApplyActivity.this, ColorCoatActivity.class));
    }

    void clickSuit() {
        startActivity(new Intent(RaceApplyActivity.this, SuitActivity.class));
    }

    void back() {
        finish();
    }

    void submit() {
        raceApplyPresenter.submit();
    }

    /**
     * Called by the presenter once validateRaceHorse accepts the horse. Because storing happens
     * here and not in onNewIntent, a rejected horse never replaces the current one or its label.
     */
    @Override
    public void validateRaceHorseSuccess(RaceHorse raceHorse) {
        raceApplyPresenter.setRaceHorse(raceHorse);
        tvHorse.setText(raceHorse.getName());
    }

    @Override
    public void validateJockeySuccess(Jockey jockey) {
        raceApplyPresenter.setJockey(jockey);
        tvJockey.setText(jockey.getName());
    }

    @Override
    public void validateColorCoatSuccess(ColorCoat colorCoat) {
        raceApplyPresenter.setColorCoat(colorCoat);
        ImageLoader.with(getApplicationContext(), colorCoat.getIcon(), ivCoat);
    }


    /**
     * Both branches close this screen. For the "纯血马" sort the user goes to MyApplyActivity with a
     * success toast. Otherwise the new registration id and the race are passed on to
     * RacePayActivity.
     */
    @Override
    public void applySuccess(String raceAppliedId) {
        if (race.getHorseSort().equals("纯血马")) {
            ToastUtil.showShortToast(getApplicationContext(), "报名成功");
            startActivity(new Intent(RaceApplyActivity.this, MyApplyActivity.class));
            finish();
        } else {
            Intent intent = new Intent(RaceApplyActivity.this, RacePayActivity.class);
            intent.putExtra("raceRegistrationId", raceAppliedId);
            intent.putExtra("race", race);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShortToast(getApplicationContext(), message);
    }

    @Override
    public void showDialog(String msg) {
        // Calls that arrive before onCreate has built the dialog are skipped rather than failing.
        if (myLoadingDialog != null) {
            myLoadingDialog.setContent(msg);
            myLoadingDialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (myLoadingDialog != null) {
            myLoadingDialog.dismiss();
        }
    }
}
