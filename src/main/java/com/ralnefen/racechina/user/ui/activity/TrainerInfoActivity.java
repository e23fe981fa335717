/*
 * Lists training material from the TrainerInfo class of the AVOS cloud backend, newest date first,
 * reusing the News entity and the news item layout. onCreate starts the query. On success, each
 * row is copied into newses, and initRecyclerView then builds the adapter over that list. Tapping
 * an item opens NewsDetailActivity with that row's url. An empty result or an error shows only a
 * toast and attaches no adapter.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.model.entity.News;
import com.ralnefen.racechina.home.ui.activity.NewsDetailActivity;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrainerInfoActivity extends BaseActivity {
    RecyclerView recyclerView;
    /**
     * Filled once by the query callback. The adapter displays this same list, and item clicks
     * index into it by position.
     */
    private List<News> newses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainer_info);
        StatusBarCompat.setStatusBarColor(this,0xffdd3333);
        initData();
    }

    private void initData() {
        AVQuery<AVObject> query = new AVQuery<>("TrainerInfo");
        // Sorting is done by the server on the date column, with the latest value first.
        query.orderByDescending("date");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> result, AVException e) {
                if (e == null){
                    // An empty result is told apart from an error: it gets its own toast, and no
                    // adapter is created.
                    if (result.size() == 0){
                        ToastUtil.showShortToast(getApplicationContext(), "暂无培训资料");
                    }
                    else {
                        for (AVObject object : result) {
                            News news = new News();
                            news.setObjectId(object.getObjectId());
                            news.setTitle(object.getString("title"));
                            // Every row needs a titleImage file, because getUrl is called on the
                            // returned file directly.
                            news.setTitleImage(object.getAVFile("titleImage").getUrl());
                            news.setDesc(object.getString("desc"));
                            news.setDate(object.getString("date"));
                            news.setUrl(object.getString("url"));
                            newses.add(news);
                        }
                        // The adapter is built only after all rows are in newses, so it sees the
                        // full list at once.
                        initRecyclerView();
                    }
                }
                else {
                    ToastUtil.showShortToast(getApplicationContext(),e.getMessage());
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<News> adapter = new CommonAdapter<News>(this,R.layout.layout_news_item,newses) {
            @Override
            protected void convert(ViewHolder holder, News news, int position) {
                // Each field is written only when it is non-empty. A null or empty value leaves
                // the item view's existing content as it is.
                if (!TextUtils.isEmpty(news.getTitleImage())) {
                    holder.setImageURL(TrainerInfoActivity.this,R.id.iv_news_item_image,news.getTitleImage());
                }
                if (!TextUtils.isEmpty(news.getTitle())) {
                    holder.setText(R.id.tv_news_item_title,news.getTitle());
                }
                if (!TextUtils.isEmpty(news.getDesc())) {
                    holder.setText(R.id.tv_news_item_desc,news.getDesc());
                }
                if (!TextUtils.isEmpty(news.getDate())) {
                    holder.setText(R.id.tv_news_item_date,news.getDate());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(TrainerInfoActivity.this, NewsDetailActivity.class);
                // The clicked position is used directly as an index into newses, the list the
                // adapter was built on.
                intent.putExtra("url",newses.get(position).getUrl());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled by this listener.
                return false;
            }
        });
    }

    void back(){
        finish();
    }
}
