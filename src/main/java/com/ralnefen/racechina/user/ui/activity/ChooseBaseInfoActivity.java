/*
 * Lets the user search horse base records, pick one, and pass its id and name on to the screen
 * chosen by the type extra. onCreate must run first to build the loading dialog and the presenter.
 * search() sends a non-empty keyword to the presenter, which reports back through the view
 * callbacks. getBaseInfosSuccess takes the result list, toggles the empty tip and rebuilds the
 * adapter, and tapping a row starts the target screen and closes this one.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.BaseInfo;
import com.ralnefen.racechina.user.presenter.ChooseBaseInfoPresenter;
import com.ralnefen.racechina.user.presenter.impl.ChooseBaseInfoPresenterImpl;
import com.ralnefen.racechina.user.ui.view.ChooseBaseInfoView;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyInputDialog;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseBaseInfoActivity extends BaseActivity implements ChooseBaseInfoView {

    RecyclerView recyclerView;
    LinearLayout llayoutTip;

    private MyLoadingDialog myLoadingDialog;
    private ChooseBaseInfoPresenter chooseBaseInfoPresenter;
    /**
     * Empty until the first result arrives. getBaseInfosSuccess replaces this reference rather
     * than filling it, and row clicks read whichever list is current at that moment.
     */
    private List<BaseInfo> baseInfos=new ArrayList<>();
    private int type=0;//0 选中后跳转RaceHorseAddActivity 1 选中后跳转TrainerStableActivity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_baseinfo);
        StatusBarCompat.setStatusBarColor(this, 0xffdd3333);
        myLoadingDialog=new MyLoadingDialog(this, R.style.MyLoadingDialogStyle);
        chooseBaseInfoPresenter=new ChooseBaseInfoPresenterImpl(this);
        // A missing extra gives 0, the RaceHorseAddActivity path.
        type = getIntent().getIntExtra("type",0);
    }

    /**
     * Called once per search result. Each call builds a fresh layout manager and adapter around
     * the current list, so the list has no adapter until the first result comes in.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter adapter=new CommonAdapter<BaseInfo>(this, R.layout.layout_baseinfo_item, baseInfos) {
            @Override
            protected void convert(ViewHolder holder, BaseInfo baseInfo, int position) {
                // A record with Chinese name A and English name B shows as "A/B"; the same joined
                // text is sent as the name extra on click.
                holder.setText(R.id.tv_baseinfo_item_name,baseInfo.getNameChi()+"/"+baseInfo.getNameEng());
                holder.setText(R.id.tv_baseinfo_item_lifenumber,baseInfo.getLifeNumber());
                holder.setText(R.id.tv_baseinfo_item_microchip,baseInfo.getMicrochipNumber());
                holder.setText(R.id.tv_baseinfo_item_breed,baseInfo.getBreed());
                holder.setText(R.id.tv_baseinfo_item_color,baseInfo.getColor());
                holder.setText(R.id.tv_baseinfo_item_sort,baseInfo.getSort());
                holder.setText(R.id.tv_baseinfo_item_sex,baseInfo.getSex());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only 0 and 1 are handled; any other type makes a tap do nothing.
                switch (type){
                    case 0: {
                        Intent intent = new Intent(ChooseBaseInfoActivity.this, RaceHorseAddActivity.class);
                        intent.putExtra("type", "chooseBaseInfo");
                        intent.putExtra("baseInfo", baseInfos.get(position).getId());//带回所选马生平信息
                        intent.putExtra("name", baseInfos.get(position).getNameChi() + "/" + baseInfos.get(position).getNameEng());
                        startActivity(intent);
                        // Closing here keeps the chooser off the back stack, so returning from the
                        // started screen skips it.
                        finish();
                    }break;
                    case 1:{
                        Intent intent=new Intent(ChooseBaseInfoActivity.this,TrainerStableActivity.class);
                        intent.putExtra("type",TrainerStableActivity.CHOOSE_HORSE);
                        intent.putExtra("baseInfo",baseInfos.get(position).getId());//带回所选马生平信息
                        intent.putExtra("name",baseInfos.get(position).getNameChi()+"/"+baseInfos.get(position).getNameEng());
                        startActivity(intent);
                        finish();
                    }break;
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released along with the activity, and this reference to it is dropped.
        chooseBaseInfoPresenter.release();
        chooseBaseInfoPresenter=null;
    }

    void back(){
        finish();
    }

    void search(){
        MyInputDialog myInputDialog=new MyInputDialog(this, R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                // A null or empty entry sends no query and leaves the list as it was.
                if (!TextUtils.isEmpty(message)){
                    chooseBaseInfoPresenter.searchBaseInfo(message);
                }
            }
        });
        myInputDialog.setTitle("请输入中文名或英文名");
        myInputDialog.show();
    }

    @Override
    public void showLoading(String message) {
        if (myLoadingDialog!=null){
            myLoadingDialog.setContent(message);
            myLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (myLoadingDialog!=null){
            myLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // The tip follows the list already held from the last result, since a message brings no
        // new data.
        if (baseInfos.size()!=0){
            llayoutTip.setVisibility(View.GONE);
        }else {
            llayoutTip.setVisibility(View.VISIBLE);
        }
        ToastUtil.showShortToast(getApplicationContext(),message);
    }

    @Override
    public void getBaseInfosSuccess(List<BaseInfo> baseInfos) {
        // An empty result shows both a toast and the tip. The empty list still replaces the old
        // one, which clears stale rows.
        if (baseInfos.size()!=0){
            llayoutTip.setVisibility(View.GONE);
        }else {
            ToastUtil.showShortToast(getApplicationContext(),"未搜索到信息");
            llayoutTip.setVisibility(View.VISIBLE);
        }
        this.baseInfos=baseInfos;
        initRecyclerView();
    }
}
