/*
 * Pages a caller-built list of views in a ViewPager and fills each page's gallery picture from a
 * URL list indexed by the same positions. The views list alone sets the page count (zero when
 * null), and pages are added to and removed from the container by position. updateImages swaps the
 * URL list and notifies the pager; because getItemPosition answers POSITION_NONE, every page is
 * then torn down and instantiated again, which reloads its picture. Saved state is always null and
 * restoring does nothing.
 */
package com.ralnefen.racechina.race.ui.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.util.ImageLoader;

import java.util.List;

public class RaceDetailViewpagerAdapter extends PagerAdapter {

    private List<View> views;

    private List<String> images;

    private Activity activity;

    public RaceDetailViewpagerAdapter(List<View> views, List<String> images, Activity activity) {
        this.views = views;
        this.images = images;
        this.activity = activity;
    }

    public void updateImages(List<String> images) {
        this.images = images;
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        // Pictures load only when at least three URLs exist; images then needs an entry for each
        // page position, and an empty URL leaves that page as laid out.
        if (images.size() >= 3) {
            ImageView imageView = (ImageView) container.findViewById(R.id.iv_race_detail_gallery);
            if (!TextUtils.isEmpty(images.get(position))) {
                ImageLoader.with(activity, images.get(position), R.mipmap.img_default_bg, imageView);
            }
        }
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
