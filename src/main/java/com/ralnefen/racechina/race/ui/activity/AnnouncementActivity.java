/*
 * Lists the announcements of one race event. onCreate takes the event id from the intent and
 * starts a background query for Announcement objects whose raceEvent points at that event, latest
 * date first. The callback copies title, date and content into Announcement entities.
 * initRecyclerView then shows them through a CommonAdapter, or shows the tip layout when the query
 * fails or returns nothing. Nothing reloads afterwards, so the list is filled once per activity
 * instance.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.Announcement;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 公告界面
 */

public class AnnouncementActivity extends BaseActivity {
    @Bind(R.id.recyclerview_announcement)
    RecyclerView recyclerView;
    @Bind(R.id.llayout_announcement_tip)
    LinearLayout llayoutTip;

    /**
     * Only used to build the pointer for the query; null if the intent lacks the extra.
     */
    private String raceEventId;
    private List<Announcement> announcements = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        raceEventId = getIntent().getStringExtra("raceEventId");

        initData();
    }

    private void initData() {
        // createWithoutData builds a reference by id without fetching the object, which is enough
        // for an equality match on the pointer field.
        AVObject raceEvent = AVObject.createWithoutData("RaceEvent", raceEventId);

        final AVQuery<AVObject> query = new AVQuery<>("Announcement");
        query.whereEqualTo("raceEvent", raceEvent);
        // The date field is stored and read as a string, so descending order follows the string's
        // sort order, not a parsed date.
        query.addDescendingOrder("date");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> avObjects, AVException e) {
                if (e == null) {
                    // Entries are appended to the list the adapter will hold; no clear is needed
                    // because this query runs only once.
                    for (AVObject avObject : avObjects) {
                        Announcement announcement = new Announcement();

                        announcement.setTitle(avObject.getString("title"));
                        announcement.setDate(avObject.getString("date"));
                        announcement.setContent(avObject.getString("content"));

                        announcements.add(announcement);
                    }
                    // The adapter is built only after the list is complete, so it never sees a
                    // partial list.
                    initRecyclerView();
                } else {
                    llayoutTip.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView() {
        // An empty result leaves the list without an adapter, and only the tip is visible.
        if (announcements.size() == 0) {
            llayoutTip.setVisibility(View.VISIBLE);
        } else {
            llayoutTip.setVisibility(View.GONE);

            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            CommonAdapter<Announcement> adapter = new CommonAdapter<Announcement>(getApplicationContext(), R.layout.layout_announcement_item, announcements) {
                @Override
                protected void convert(ViewHolder holder, Announcement announcement, int position) {
                    // A null or empty field shows no text, also on a row recycled from another
                    // announcement.
                    if (!TextUtils.isEmpty(announcement.getTitle())) {
                        holder.setText(R.id.tv_announcement_item_title, announcement.getTitle());
                    } else {
                        holder.setText(R.id.tv_announcement_item_title, "");
                    }
                    if (!TextUtils.isEmpty(announcement.getDate())) {
                        holder.setText(R.id.tv_announcement_item_date, announcement.getDate());
                    } else {
                        holder.setText(R.id.tv_announcement_item_date, "");
                    }
                    if (!TextUtils.isEmpty(announcement.getContent())) {
                        holder.setText(R.id.tv_announcement_item_content, announcement.getContent());
                    } else {
                        holder.setText(R.id.tv_announcement_item_content, "");
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        }
    }

    @OnClick(R.id.iv_announcement_back)
    void back() {
        finish();
    }
}
