/*
 * Shows colour coats in a two-column grid under a public and a private tab, and opens the race
 * apply screen for the coat that is tapped. onCreate sets up the adapter first and then runs
 * getColorCoats, whose callback refills colorCoats in place and notifies the adapter. The tab
 * handlers keep the type field, the underline views and the list in step. The public tab loads
 * records whose status is 0, and the private tab empties the grid.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.ColorCoat;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ColorCoatActivity extends BaseActivity {

    /**
     * These are the values of type. The getColorCoats callback applies its results only while type
     * is COLOR_COAT_TYPE_PUBLIC.
     */
    public static final int COLOR_COAT_TYPE_PUBLIC = 0;
    public static final int COLOR_COAT_TYPE_PRIVATE = 1;

    /**
     * Starts on the public tab, which onCreate loads.
     */
    private int type = COLOR_COAT_TYPE_PUBLIC;

    @Bind(R.id.line_color_coat_public)
    View linePublic;

    @Bind(R.id.line_color_coat_private)
    View linePrivate;

    @Bind(R.id.recyclerview_color_coat)
    RecyclerView recyclerView;

    /**
     * Kept as a field so later loads and tab switches can notify it. It is assigned once and wraps
     * the same colorCoats list.
     */
    private CommonAdapter<ColorCoat> adapter;

    private List<ColorCoat> colorCoats = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_coat);
        StatusBarCompat.setStatusBarColor(ColorCoatActivity.this, 0XFFDD3333);
        // The adapter must exist before getColorCoats runs, because that query's callback calls
        // adapter.notifyDataSetChanged().
        initRecyclerView();
        getColorCoats();
    }

    private void initRecyclerView() {
        // Two columns scrolling vertically. A staggered grid lets cells differ in height.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CommonAdapter<ColorCoat>(this, R.layout.layout_color_coat_item, colorCoats) {
            @Override
            protected void convert(ViewHolder holder, ColorCoat colorCoat, int position) {
                // Only a non-empty icon URL is loaded. A coat without an icon file has a null
                // icon.
                if (!TextUtils.isEmpty(colorCoat.getIcon())) {
                    holder.setImageURL(getApplicationContext(), R.id.iv_color_coat_icon, colorCoat.getIcon());
                }
                if (!TextUtils.isEmpty(colorCoat.getName())) {
                    holder.setText(R.id.tv_color_coat_name, colorCoat.getName());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ColorCoatActivity.this, RaceApplyActivity.class);
                intent.putExtra("type", RaceApplyActivity.APPLY_TYPE_COAT);
                // The coat goes in the colorCoat extra, with APPLY_TYPE_COAT as the type.
                intent.putExtra("colorCoat", colorCoats.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.iv_color_coat_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rlayout_color_coat_public)
    void clickPublic() {
        // Tapping the tab already shown does nothing, so no duplicate query is sent.
        if (type != COLOR_COAT_TYPE_PUBLIC) {
            type = COLOR_COAT_TYPE_PUBLIC;
            linePublic.setVisibility(View.VISIBLE);
            linePrivate.setVisibility(View.GONE);
            getColorCoats();
        }
    }

    @OnClick(R.id.rlayout_color_coat_private)
    void clickPrivate() {
        if (type != COLOR_COAT_TYPE_PRIVATE) {
            type = COLOR_COAT_TYPE_PRIVATE;
            linePublic.setVisibility(View.GONE);
            linePrivate.setVisibility(View.VISIBLE);
            // The private tab empties the grid in place, and no query runs for it.
            colorCoats.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void getColorCoats() {
        AVQuery<AVObject> query = new AVQuery<>("ColorCoat");
        // Only records whose status is 0 are listed.
        query.whereEqualTo("status", 0);
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // An answer that comes after a switch to the private tab is dropped there.
                if (e == null && type == COLOR_COAT_TYPE_PUBLIC) {
                    // The list is cleared only when the answer is used, so a failed query keeps
                    // the rows already shown.
                    colorCoats.clear();
                    for (AVObject avObject : list) {
                        ColorCoat colorCoat = new ColorCoat();
                        colorCoat.setObjectId(avObject.getObjectId());
                        colorCoat.setName(avObject.getString("name"));
                        if (avObject.getAVFile("icon") != null) {
                            colorCoat.setIcon(avObject.getAVFile("icon").getUrl());
                        }
                        colorCoats.add(colorCoat);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
