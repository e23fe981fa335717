/*
 * Checks the race detail screen opened for a listed race: the detail fragment's fields, the
 * three-page image gallery with its dot row, and switching between the detail and comment tabs.
 * shownImage and currentDot read which gallery page and which dot are current, so each page change
 * can be matched against DetailFixtures.GALLERY. The second test trims the event's images to two
 * and checks that the gallery then keeps its default pages.
 */
package com.ralnefen.racechina.race;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.avos.avoscloud.AVObject;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static com.ralnefen.racechina.race.DetailFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RaceDetailTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /** The colour of the gallery page on show. */
    private static int shownImage(ViewPager pager) {
        // A ViewPager scrolls its content rather than moving its pages, so the page on show is the
        // child whose left edge equals the current scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                ImageView image = (ImageView) page.findViewById(R.id.iv_race_detail_gallery);
                return DetailFixtures.colour(image);
            }
        }
        // Reached when no child lines up with the scroll offset, for instance when the pager has
        // not laid out its pages.
        throw new AssertionError("no page shown");
    }

    /** Which of the three dots marks the current page (the disabled one). */
    private static int currentDot(NorRaceDetailActivity detail) {
        // The current page's dot is the disabled one; the others stay enabled.
        LinearLayout dots = (LinearLayout) detail.findViewById(R.id.llayout_nor_race_detail_dot);
        int current = -1;
        for (int i = 0; i < 3; i++) {
            if (!dots.getChildAt(i).isEnabled()) {
                // Fails on a second disabled dot, so at most one may mark the page; -1 is returned
                // when none is disabled.
                assertEquals(-1, current);
                current = i;
            }
        }
        return current;
    }

    @Test
    public void raceFromTheListShowsItsDetailsGalleryAndTabs() throws Exception {
        DetailFixtures.race();
        NorRaceDetailActivity detail = DetailFixtures.fromRaceList(NorRaceDetailActivity.class);

        Fragment details = detail.getSupportFragmentManager().findFragmentByTag("raceDetailFragment");
        View view = details.getView();
        assertEquals("春季赛马节 · 春季杯", text(view, R.id.tv_race_detail_name));
        assertEquals("平地赛", text(view, R.id.tv_race_detail_type));
        assertEquals("草地", text(view, R.id.tv_race_detail_track_type));
        assertEquals("纯血马", text(view, R.id.tv_race_detail_horse_sort));
        assertEquals("50000", text(view, R.id.tv_race_detail_bonus));
        assertEquals("沙田马场", text(view, R.id.tv_race_detail_racecourse));
        assertEquals("香港", text(view, R.id.tv_race_detail_place));
        assertEquals("2099-03-01 14:00:00", text(view, R.id.tv_race_detail_date));
        assertEquals("三天九场，欢迎观赛", ((ExpandableTextView) view
                .findViewById(R.id.expand_text_view_event_detail_desc)).getText().toString());

        // The event's three images, one a page, with the dot following the page.
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewpager_nor_race_detail);
        for (int page = 0; page < 3; page++) {
            // Jumps without smooth scrolling, so after settling the scroll offset sits exactly on
            // the page.
            pager.setCurrentItem(page, false);
            Screens.settle();
            assertEquals(page, currentDot(detail));
            // Page n must show the fixture's nth colour, so the pages keep the images' order.
            assertEquals(DetailFixtures.GALLERY[page], shownImage(pager));
        }

        // The comments tab hides the details; the details tab brings them back.
        detail.findViewById(R.id.rlayout_race_detail_comment).performClick();
        // Gives the comment fragment time to load and show before visibility is read.
        Screens.idle(1300);
        Fragment comments = detail.getSupportFragmentManager().findFragmentByTag("raceCommentFragment");
        assertTrue(comments.isVisible());
        assertFalse(details.isVisible());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.line_race_detail_comment).getVisibility());
        // Only the selected tab's underline shows.
        assertEquals(View.GONE, detail.findViewById(R.id.line_race_detail_race).getVisibility());
        detail.findViewById(R.id.rlayout_race_detail_race).performClick();
        Screens.idle(0);
        assertTrue(details.isVisible());
        assertFalse(comments.isVisible());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.line_race_detail_race).getVisibility());
    }

    @Test
    public void anEventWithFewerThanThreePicturesKeepsTheDefaultOnes() throws Exception {
        AVObject race = DetailFixtures.race();
        // Copied into a new list because subList returns a view backed by the original list, not a
        // standalone list.
        List<AVObject> two = new ArrayList<>(race.getAVObject("raceEvent").getList("images").subList(0, 2));
        Backend.update(race.getAVObject("raceEvent"), "images", two);
        NorRaceDetailActivity detail = DetailFixtures.open(NorRaceDetailActivity.class,
                DetailFixtures.listed(race));
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewpager_nor_race_detail);
        // Guards the loop below, which would pass without checking anything on an empty pager.
        assertTrue(pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // No gallery image carries a tag here, which the test takes to mean every page keeps
            // its default picture instead of one of the event's.
            assertNull(pager.getChildAt(i).findViewById(R.id.iv_race_detail_gallery).getTag());
        }
    }
}
