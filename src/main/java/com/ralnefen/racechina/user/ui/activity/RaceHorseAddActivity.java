/*
 * Screen for entering or editing one race horse. It fills its text and image views from an
 * optional RaceHorse passed in the intent, then collects icon, name, sort, age and a value chosen
 * on ChooseBaseInfoActivity, mirroring each into a view and pushing it into a
 * RaceHorseAddPresenter. The presenter holds the data and performs the submit, reporting back
 * through the RaceHorseAddView methods: a loading dialog, toasts, and on success a move to
 * RaceHorseActivity. The presenter is created in onCreate and released and cleared in onDestroy.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.user.presenter.RaceHorseAddPresenter;
import com.ralnefen.racechina.user.presenter.impl.RaceHorseAddPresenterImpl;
import com.ralnefen.racechina.user.ui.view.RaceHorseAddView;
import com.ralnefen.racechina.util.GetPathFromUri4kitkat;
import com.ralnefen.racechina.util.ImageLoader;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyChooseDialog;
import com.ralnefen.racechina.view.dialog.MyDialog;
import com.ralnefen.racechina.view.dialog.MyInputDialog;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;

public class RaceHorseAddActivity extends BaseActivity implements RaceHorseAddView {
    /**
     * Created in onCreate before initRaceHorse uses it; released and set to null in onDestroy.
     */
    private RaceHorseAddPresenter raceHorseAddPresenter;
    private MyLoadingDialog myLoadingDialog;

    // butterknife
    ImageView ivIcon;
    TextView tvName;
    TextView tvSort;
    TextView tvAge;
    TextView tvTho;
    RelativeLayout rlayoutTho;

    /**
     * Request code that onActivityResult matches to recognise the gallery pick started in
     * clickIcon.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_horse_add);
        StatusBarCompat.setStatusBarColor(this,0xFFDD3333);// 状态栏设置颜色
        myLoadingDialog = new MyLoadingDialog(this,R.style.MyLoadingDialogStyle);

        // Must exist before initRaceHorse runs, because that method hands the incoming horse to
        // it.
        raceHorseAddPresenter = new RaceHorseAddPresenterImpl(this);
        // A null horse means a new entry: the views keep their layout defaults and the presenter
        // is given null.
        RaceHorse raceHorse = getIntent().getParcelableExtra("raceHorse");// 可能为null
        initRaceHorse(raceHorse);
    }

    /**
     * Copies each non-empty property into its view; empty or null strings leave the layout text in
     * place. The rlayoutTho row is made visible only for the "纯血马" sort, and tvTho shows "已认证"
     * when isTho is true. The presenter receives the horse even when it is null.
     */
    private void initRaceHorse(RaceHorse raceHorse) {
        if(raceHorse!=null){
            if(!TextUtils.isEmpty(raceHorse.getIcon())){
                ImageLoader.with(getApplicationContext(),raceHorse.getIcon(),ivIcon);
            }
            if(!TextUtils.isEmpty(raceHorse.getName())){
                tvName.setText(raceHorse.getName());
            }
            if(!TextUtils.isEmpty(raceHorse.getSort())){
                tvSort.setText(raceHorse.getSort());
                if(raceHorse.getSort().equals("纯血马")){
                    rlayoutTho.setVisibility(View.VISIBLE);
                }
            }
            if(!TextUtils.isEmpty(raceHorse.getAge())){
                tvAge.setText(raceHorse.getAge());
            }
            if(raceHorse.isTho()){
                tvTho.setText("已认证");
            }
        }
        raceHorseAddPresenter.setRaceHorse(raceHorse);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release happens first, then the field is cleared so this activity no longer holds the
        // presenter.
        raceHorseAddPresenter.release();
        raceHorseAddPresenter = null;
    }

    /**
     * Acts only on an intent whose "type" extra is "chooseBaseInfo". Its "name" extra is shown in
     * tvTho, and its "baseInfo" extra goes to the presenter. getStringExtra("type") is
     * dereferenced directly, so each intent delivered here must carry that extra.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.getStringExtra("type").equals("chooseBaseInfo")){
            tvTho.setText(intent.getStringExtra("name"));
            raceHorseAddPresenter.setTho(intent.getStringExtra("baseInfo"));
        }
    }

    // -------------------------------  BUTTERKNIFE  --------------------------------

    void back(){ finish();}

    /**
     * Asks first; only confirm opens the system picker for any image type, and cancel does
     * nothing. The picked image returns through onActivityResult with PHOTO_REQUEST_GALLERY.
     */
    void clickIcon(){
        MyDialog myDialog = new MyDialog(this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
            @Override
            public void confirm() {
                Intent it=new Intent(Intent.ACTION_PICK);
                it.setType("image/*");
                startActivityForResult(it,PHOTO_REQUEST_GALLERY);
            }
            @Override
            public void cancel() { }
        });
        myDialog.setTitle("设置头像");
        myDialog.setContent("请选择尺寸不超过500*500的图片作为赛马头像");
        myDialog.show();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so empty input is ignored and the name cannot be
     * cleared here. Otherwise the view and the presenter are updated together.
     */
    void clickName(){
        MyInputDialog myInputDialog = new MyInputDialog(this, R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if(!TextUtils.isEmpty(message)){
                    tvName.setText(message);
                    raceHorseAddPresenter.setName(message);
                }
            }
        });
        myInputDialog.setTitle("请输入赛马昵称");
        myInputDialog.show();
    }

    /**
     * Choosing "纯血马" reveals the rlayoutTho row, which leads to clickTho; the other two sorts only
     * update the text and the presenter.
     */
    void clickSort(){
        String[] sorts = new String[]{"纯血马","走马","乌审马"};
        MyChooseDialog myChooseDialog = new MyChooseDialog(this, R.style.MyDialogStyle, sorts, new MyChooseDialog.ChooseListener() {
            @Override
            public void choose(String sort) {
                tvSort.setText(sort);
                raceHorseAddPresenter.setSort(sort);
                if(sort.equals("纯血马")){
                    rlayoutTho.setVisibility(View.VISIBLE);
                }
            }
        });
        myChooseDialog.setTitle("请选择品种");
        myChooseDialog.show();
    }

    /**
     * The entered text is passed on as a raw string; no numeric check happens in this method.
     */
    void clickAge(){
        MyInputDialog myInputDialog = new MyInputDialog(this, R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if(!TextUtils.isEmpty(message)){
                    tvAge.setText(message);
                    raceHorseAddPresenter.setAge(message);
                }
            }
        });
        myInputDialog.setTitle("请输入年龄");
        myInputDialog.show();
    }

    void clickTho(){
        startActivity(new Intent(RaceHorseAddActivity.this,ChooseBaseInfoActivity.class));
    }

    /**
     * Sending is left to the presenter, whose feedback comes back through showLoading,
     * dismissLoading, showMessage and addOrChangeRaceHorseSuccess.
     */
    void submit(){
        raceHorseAddPresenter.submit();
    }

    // --------------------------------  VIEW  ---------------------------------

    @Override
    public void showLoading(String message) {
        // Guarded in case the dialog has not been created yet.
        if(myLoadingDialog!=null){
            myLoadingDialog.setContent(message);
            myLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if(myLoadingDialog!=null){
            myLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShortToast(getApplicationContext(),msg);
    }

    @Override
    public void addOrChangeRaceHorseSuccess() {
        // Opens RaceHorseActivity and finishes this screen, so back navigation does not return to
        // the submitted form.
        startActivity(new Intent(RaceHorseAddActivity.this,RaceHorseActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick normally returns no data, and the null check skips it.
        if(requestCode==PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                // The content Uri is turned into a file path. That path is both stored in the
                // presenter and loaded into ivIcon.
                String path = GetPathFromUri4kitkat.getPath(getApplicationContext(), data.getData());
                raceHorseAddPresenter.setIcon(path);
                ImageLoader.with(getApplicationContext(),path,ivIcon);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
