/*
 * Lets a trainer edit a personal stable: a head image, a racecourse, a list of jockeys and a list
 * of horses. The jockey and horse lists live in the presenter: this screen asks
 * TrainerStablePresenter to load, passes each pick to its setters and adders, and draws both lists
 * from its getters. The presenter answers through the TrainerStableView callbacks
 * showTrainerStable, saveSuccess and showMessage. Picks made in other screens come back through
 * onNewIntent, told apart by a "type" extra. The image goes from gallery pick to system crop, and
 * the cropped bitmap then goes to the presenter, while a loading dialog covers each load and save
 * until a callback dismisses it.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.ui.activity.ChooseJockeyActivity;
import com.ralnefen.racechina.user.model.entity.BaseInfo;
import com.ralnefen.racechina.user.model.entity.RaceCourse;
import com.ralnefen.racechina.user.presenter.TrainerStablePresenter;
import com.ralnefen.racechina.user.presenter.impl.TrainerStablePresenterImpl;
import com.ralnefen.racechina.user.ui.view.TrainerStableView;
import com.ralnefen.racechina.util.ImageLoader;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyDialog;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.List;

/**
 * 个人马房界面
 */
public class TrainerStableActivity extends BaseActivity implements TrainerStableView {
    // 视图由 TrainerStableActivity$$ViewBinder 绑定
    RelativeLayout rlayoutImg;
    /**
     * Shows the head image, either loaded from headUrl or set from the cropped bitmap; rlayoutImg
     * wraps it, and llayoutAdd is the add prompt that is hidden once an image URL arrives.
     */
    ImageView ivImg;
    LinearLayout llayoutAdd;
    TextView tvRaceCourse;
    RecyclerView recyclerViewJockey;
    RecyclerView recyclerViewHorse;
    /**
     * Shared by load and save; its text is set again before each show, and each of the three
     * presenter callbacks dismisses it.
     */
    private MyLoadingDialog myLoadingDialog;
    private TrainerStablePresenter trainerStablePresenter;
    /**
     * Replaced on every initRecyclerView call; onNewIntent and the delete dialogs notify whichever
     * adapter field is current at that moment.
     */
    private CommonAdapter<Jockey> jockeyCommonAdapter;
    private CommonAdapter<BaseInfo> raceHorseCommonAdapter;
    /**
     * Request codes matched in onActivityResult; the gallery and crop steps are chained, because
     * the crop request is issued from inside the gallery result.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CAMERA = 1;// 从相机拍摄
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    /**
     * Values of the "type" extra read in onNewIntent to tell a racecourse, jockey or horse pick
     * apart; they are compared only there, never with the request codes above, even though the
     * numbers overlap.
     */
    public static final int CHOOSE_RACECOURSE = 0;
    public static final int CHOOSE_JOCKEY = 1;
    public static final int CHOOSE_HORSE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainer_stable);
        StatusBarCompat.setStatusBarColor(this,0xFFDD3333);

        // The presenter gets this activity as its TrainerStableView, so its results come back to
        // showTrainerStable, saveSuccess or showMessage.
        trainerStablePresenter= new TrainerStablePresenterImpl(this);
        myLoadingDialog= new MyLoadingDialog(this,R.style.MyLoadingDialogStyle);
        // The lists exist before the stable has loaded, so a jockey or horse picked meanwhile (or
        // after a failed load) has a list to go to.
        initRecyclerView();

        // Starts the load; the dialog shown next stays up until showTrainerStable or showMessage
        // dismisses it.
        trainerStablePresenter.getTrainerStable();

        if(myLoadingDialog!=null){
            myLoadingDialog.setContent("加载数据中");
            myLoadingDialog.show();
        }
    }

    /**
     * 初始化RecyclerView
     *
     */
    private void initRecyclerView() {
        // Both lists use a vertical LinearLayoutManager and the same row layout,
        // layout_trainer_stable_item, which shows one name per row.
        recyclerViewJockey.setLayoutManager(new LinearLayoutManager(this));
        // Runs from onCreate and again from showTrainerStable once the stable has loaded. Both
        // lists come from the presenter getters, not from the callback's arguments.
        jockeyCommonAdapter=new CommonAdapter<Jockey>(this,R.layout.layout_trainer_stable_item,trainerStablePresenter.getJockeys()) {
            @Override
            protected void convert(ViewHolder holder, Jockey jockey, int position) {
                // A jockey row shows only the jockey's name.
                holder.setText(R.id.tv_trainer_stable_item_name,jockey.getName());
            }
        };
        recyclerViewJockey.setAdapter(jockeyCommonAdapter);
        jockeyCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The row position is captured at the long press and used only when the user
                // confirms. The same index goes to deleteJockey and to notifyItemRemoved, so
                // confirming on row 2 removes entry 2 of the presenter list and animates row 2
                // out.
                MyDialog myDialog=new MyDialog(TrainerStableActivity.this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
                    @Override
                    public void confirm() {
                        trainerStablePresenter.deleteJockey(position);
                        jockeyCommonAdapter.notifyItemRemoved(position);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                myDialog.setTitle("提示");
                myDialog.setContent("确定要删除该骑师？");
                myDialog.show();
                return false;
            }
        });

        recyclerViewHorse.setLayoutManager(new LinearLayoutManager(this));
        // Horses are BaseInfo entries, and each row is labelled with getNameChi().
        raceHorseCommonAdapter=new CommonAdapter<BaseInfo>(this,R.layout.layout_trainer_stable_item,trainerStablePresenter.getRaceHorses()) {
            @Override
            protected void convert(ViewHolder holder, BaseInfo baseInfo, int position) {
                holder.setText(R.id.tv_trainer_stable_item_name,baseInfo.getNameChi());
            }
        };
        recyclerViewHorse.setAdapter(raceHorseCommonAdapter);
        raceHorseCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Same confirm-then-delete flow as for jockeys, with the captured position passed
                // to deleteHorse.
                MyDialog myDialog=new MyDialog(TrainerStableActivity.this, R.style.MyDialogStyle, new MyDialog.OnCustomDialogListener() {
                    @Override
                    public void confirm() {
                        trainerStablePresenter.deleteHorse(position);
                        raceHorseCommonAdapter.notifyItemRemoved(position);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                myDialog.setTitle("提示");
                myDialog.setContent("确定要删除该马匹？");
                myDialog.show();
                return false;
            }
        });
    }

    /**
     * Tapping the shown image and tapping the add prompt start the same gallery pick, so replacing
     * and adding an image share one path: gallery result, then crop, then the PHOTO_REQUEST_CUT
     * branch.
     */
    void clickImg(){
        Intent intent=new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,PHOTO_REQUEST_GALLERY);
    }

    void addImg(){
        Intent intent=new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,PHOTO_REQUEST_GALLERY);
    }

    void save(){
        // The saving dialog stays up until saveSuccess, which also finishes the screen, or
        // showMessage, which leaves the screen open.
        if(myLoadingDialog!=null){
            myLoadingDialog.setContent("保存数据中");
            myLoadingDialog.show();
        }

        trainerStablePresenter.save();
    }

    void clickRaceCourse(){
        // No result is awaited here; a racecourse pick is handled in onNewIntent under
        // CHOOSE_RACECOURSE.
        startActivity(new Intent(this,ChooseRaceCourseActivity.class));
    }

    void addJockey(){
        Intent intent=new Intent(this,ChooseJockeyActivity.class);
        // The "type" sent to each chooser is a value for that chooser; what comes back in
        // onNewIntent carries its own type, which is compared with the CHOOSE_* constants.
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    void addHorse(){
        Intent intent=new Intent(this,ChooseBaseInfoActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A load or save still running no longer calls back into this closed screen and its dialog.
        myLoadingDialog.dismiss();
        trainerStablePresenter.release();
    }

    void back(){
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The "type" extra picks the branch; an intent without it reads as 0, which is the
        // racecourse case.
        int type=intent.getIntExtra("type",0);
        switch (type) {
            case CHOOSE_RACECOURSE:
                RaceCourse raceCourse=intent.getParcelableExtra("racecourse");
                // Only the racecourse object id goes to the presenter; the name goes straight into
                // the text view.
                trainerStablePresenter.setRaceCourse(raceCourse.getObjectId());
                tvRaceCourse.setText(raceCourse.getName());
                break;
            case CHOOSE_JOCKEY:
                Jockey jockey=intent.getParcelableExtra("jockey");
                // The duplicate check uses List.contains, so it rests on Jockey.equals; a
                // duplicate changes nothing and only shows a toast.
                if (!trainerStablePresenter.getJockeys().contains(jockey)) {
                    trainerStablePresenter.addJockey(jockey);
                    // The insertion is reported at the presenter list's last index after the add;
                    // for example, a list growing from 3 to 4 entries reports position 3.
                    jockeyCommonAdapter.notifyItemInserted(trainerStablePresenter.getJockeys().size()-1);
                } else {
                    ToastUtil.showShortToast(getApplicationContext(),"该骑师已添加");
                }
                break;
            case CHOOSE_HORSE:
                String baseInfoId=intent.getStringExtra("baseInfo");
                String nameChi=intent.getStringExtra("name");
                // Builds a BaseInfo from only the id and name extras, so contains compares this
                // two-field object with the stored entries through BaseInfo.equals.
                BaseInfo baseInfo=new BaseInfo();
                baseInfo.setId(baseInfoId);
                baseInfo.setNameChi(nameChi);
                if (!trainerStablePresenter.getRaceHorses().contains(baseInfo)) {
                    trainerStablePresenter.addHorse(baseInfo);
                    raceHorseCommonAdapter.notifyItemInserted(trainerStablePresenter.getRaceHorses().size()-1);
                } else {
                    ToastUtil.showShortToast(getApplicationContext(),"该马匹已添加");
                }
                break;
            default:break;
        }
    }

    @Override
    public void showTrainerStable(String headUrl ,String racecourse , List<Jockey> jockeys, List<BaseInfo> raceHorses) {
        // Ends the load dialog shown in onCreate.
        if(myLoadingDialog!=null){
            myLoadingDialog.dismiss();
        }

        // TextUtils.isEmpty is true for both null and "". With a URL, the image container is
        // shown, the add prompt is hidden and the URL is loaded into ivImg; without one, the
        // layout keeps its default visibility.
        if(!TextUtils.isEmpty(headUrl)){
            rlayoutImg.setVisibility(View.VISIBLE);
            llayoutAdd.setVisibility(View.GONE);
            ImageLoader.with(getApplicationContext(),headUrl,ivImg);
        }

        // An empty or null racecourse leaves the text view as it was.
        if (!TextUtils.isEmpty(racecourse)) {
            tvRaceCourse.setText(racecourse);
        }

        initRecyclerView();
    }

    @Override
    public void saveSuccess() {
        if(myLoadingDialog!=null){
            myLoadingDialog.dismiss();
        }

        // Finishing after the toast closes the screen once the save is confirmed.
        ToastUtil.showShortToast(getApplicationContext(),"保存成功");
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Dismisses whichever dialog is up, load or save, then toasts the text; the screen stays
        // open.
        if(myLoadingDialog!=null){
            myLoadingDialog.dismiss();
        }

        ToastUtil.showShortToast(getApplicationContext(),msg);
    }

    /**
     * 调用系统的裁剪功能
     */
    private void crop(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，9：5
        intent.putExtra("aspectX", 9);
        intent.putExtra("aspectY", 5);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 900);
        intent.putExtra("outputY", 500);
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true);// 取消人脸识别
        // return-data asks the crop activity to put the cropped Bitmap in the result's "data"
        // extra, which the PHOTO_REQUEST_CUT branch reads.
        intent.putExtra("return-data", true);
        // 开启一个带有返回值的Activity，请求码为PHOTO_REQUEST_CUT
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * 处理拍照或相册选取后的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch tests only whether data is present before acting on it.
        switch (requestCode) {
            // 当取到值的时候才进行裁剪
            case PHOTO_REQUEST_GALLERY:
                if (data != null) {
                    // 得到图片的Uri
                    Uri uri = data.getData();
                    // The picked image's Uri goes to crop, which starts the PHOTO_REQUEST_CUT
                    // step.
                    crop(uri);
                }
                break;
            case PHOTO_REQUEST_CAMERA:

                break;
            case PHOTO_REQUEST_CUT:
                if (data != null) {
                    try {
                        // getParcelableExtra is generic, so a "data" extra that is not a Bitmap
                        // fails this assignment with ClassCastException, and the catch below takes
                        // it.
                        Bitmap bitmap = data.getParcelableExtra("data");
                        if (bitmap!= null) {
                            rlayoutImg.setVisibility(View.VISIBLE);
                            ivImg.setImageBitmap(bitmap);
                            // The bitmap is used twice: ivImg displays it, and changeImg hands it
                            // to the presenter.
                            trainerStablePresenter.changeImg(bitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // super runs after every branch, including request codes not matched above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
