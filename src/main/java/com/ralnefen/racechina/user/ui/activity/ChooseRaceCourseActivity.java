/*
 * Searches the cloud store's Racecourse records by part of a name and lists them for choosing. A
 * non-empty entry from the search dialog runs a background query. Its callback refills raceCourses
 * in place, sets the empty tip and rebuilds the adapter. Tapping a row sends the whole RaceCourse
 * to TrainerStableActivity in choose-racecourse mode without closing this screen.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.RaceCourse;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyInputDialog;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseRaceCourseActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayout llayoutTip;

    /**
     * Kept as one list object, cleared and refilled on each successful query.
     */
    private List<RaceCourse> raceCourses=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_racecourse);
        StatusBarCompat.setStatusBarColor(this, 0xffdd3333);
    }

    void back() {
        finish();
    }

    void search(){
        MyInputDialog myInputDialog=new MyInputDialog(this, R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                // A null or empty entry starts no query.
                if (!TextUtils.isEmpty(message)){
                    searchForData(message);
                }
            }
        });
        myInputDialog.setTitle("请输入中文名");
        myInputDialog.show();
    }

    private void searchForData(String keyword){
        AVQuery<AVObject> query=new AVQuery<>("Racecourse");
        // Matches records whose name contains the keyword anywhere.
        query.whereContains("name",keyword);
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e==null){
                    // Clearing happens only on success, so after a failed query the old rows
                    // remain.
                    raceCourses.clear();
                    for (AVObject avObject:list){
                        RaceCourse raceCourse=new RaceCourse();
                        // Only the object id and name are copied, so the row and the extra sent on
                        // click carry nothing else.
                        raceCourse.setObjectId(avObject.getObjectId());
                        raceCourse.setName(avObject.getString("name"));
                        raceCourses.add(raceCourse);
                    }
                    if (raceCourses.size()==0){
                        ToastUtil.showShortToast(getApplicationContext(),"未搜索到符合的马场");
                        llayoutTip.setVisibility(View.VISIBLE);
                        // The emptied list is shown too, so no row of the last search stays.
                        initRecyclerView();
                    }else {
                        llayoutTip.setVisibility(View.GONE);
                        initRecyclerView();
                    }
                }else {
                    // A failed query shows the tip over whatever rows the last success left.
                    llayoutTip.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every call builds a new layout manager and adapter; nothing is set on the list before the
     * first successful search.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uses the stable item layout and sets just its name text.
        CommonAdapter adapter=new CommonAdapter<RaceCourse>(this, R.layout.layout_trainer_stable_item, raceCourses) {
            @Override
            protected void convert(ViewHolder holder, RaceCourse raceCourse, int position) {
                holder.setText(R.id.tv_trainer_stable_item_name,raceCourse.getName());

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(ChooseRaceCourseActivity.this,TrainerStableActivity.class);
                intent.putExtra("type",TrainerStableActivity.CHOOSE_RACECOURSE);
                intent.putExtra("racecourse",raceCourses.get(position));
                // The screen is not finished, so going back returns here with the results intact.
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are reported as handled and have no action.
                return true;
            }
        });
    }


}
