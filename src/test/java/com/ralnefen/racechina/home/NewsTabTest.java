/*
 * Covers the news tab end to end. Backend articles come back filtered by tag, newest date first,
 * eight to a page with a load-more row. A refresh brings in new articles, and taps open the
 * article, jockey and horse screens. A separate test drives the article screen's WebView directly.
 * Each test starts from an empty backend and builds its screen through HomeFixtures.
 */
package com.ralnefen.racechina.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.avos.avoscloud.AVException;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.home.ui.activity.NewsDetailActivity;
import com.ralnefen.racechina.race.ui.activity.PublicJockeyActivity;
import com.ralnefen.racechina.race.ui.activity.PublicRaceHorseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ralnefen.racechina.home.HomeFixtures.row;
import static com.ralnefen.racechina.home.HomeFixtures.scrollToEnd;
import static com.ralnefen.racechina.home.HomeFixtures.started;
import static com.ralnefen.racechina.home.HomeFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    private static void news(int tag, String title, String date) throws AVException {
        // Every article gets its own saved image and a url built from its title, so a test can
        // tell articles apart by the url the detail screen receives.
        Backend.save("News", "tag", tag, "title", title, "titleImage", Backend.image(title + ".png"),
                "desc", title + "摘要", "date", date, "url", "https://news.example/" + title);
    }

    /** Lets a page of news arrive; a quick first page is held back 1.2 s. */
    private static void load() {
        Screens.settle();
        // 1300 ms is past the 1.2 s hold, so the page is shown after this however quickly it
        // arrived.
        Screens.idle(1300);
    }

    private static MainActivity newsTab() {
        MainActivity main = HomeFixtures.main();
        // Selecting the tab starts its first page; load waits for it.
        main.findViewById(R.id.radiobtn_main_news).performClick();
        load();
        return main;
    }

    /** The titles and dates of the list's first articles (scrolling may ask for the next page). */
    private static List<String> titles(RecyclerView list, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each row call scrolls to position i, so asking for rows near the end binds the
            // load-more row and may request the next page.
            ViewGroup row = (ViewGroup) row(list, i);
            out.add(text(row, R.id.tv_news_item_title) + " " + text(row, R.id.tv_news_item_date));
        }
        return out;
    }

    private static void assertOpens(MainActivity main, int entry, Class<?> screen) {
        main.findViewById(entry).performClick();
        Screens.idle(0);
        assertEquals(screen.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void newsOfTheChosenTagPageNewestFirstRefreshAndOpen() throws Exception {
        // Ten tag-0 articles dated the 1st to the 10th; the number in each title matches its day,
        // so the order can be read from either.
        for (int day = 1; day <= 10; day++) {
            news(0, "赛讯" + day, String.format("2026-11-%02d", day));
        }
        news(2, "马匹", "2026-10-01");
        news(2, "骑师", "2026-10-02");

        MainActivity main = newsTab();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_news);
        // 8 articles and the load-more row
        assertEquals(9, list.getAdapter().getItemCount());
        // Newest first: the first page holds days 10 down to 3 and leaves days 2 and 1 for page 2.
        assertEquals(Arrays.asList("赛讯10 2026-11-10", "赛讯9 2026-11-09", "赛讯8 2026-11-08",
                "赛讯7 2026-11-07", "赛讯6 2026-11-06", "赛讯5 2026-11-05", "赛讯4 2026-11-04",
                "赛讯3 2026-11-03"), titles(list, 8));
        // page 2 holds the last two; the empty page 3 ends the list
        scrollToEnd(list);
        // Two scrolls are needed because each bind of the load-more row asks for one page. After
        // the second scroll, no row follows the tenth article.
        scrollToEnd(list);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("赛讯2 2026-11-02", "赛讯1 2026-11-01"), titles(list, 10).subList(8, 10));

        // Dated after every other tag-0 article, so a refresh must put it at the top.
        news(0, "快讯", "2026-12-01");
        // Scrolls back to the first row, then calls onRefresh on the news fragment, which does
        // what the swipe gesture triggers.
        row(list, 0);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager()
                .findFragmentByTag("newsFragment")).onRefresh();
        load();
        // Refresh starts again from page 1: eight of the eleven tag-0 articles plus the load-more
        // row make 9, not the 10 loaded before.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("快讯 2026-12-01", "赛讯10 2026-11-10"), titles(list, 2));

        // The third tag button lists the tag-2 articles; its underline appears and the first tag's
        // underline disappears.
        main.findViewById(R.id.rlayout_news_tag3).performClick();
        load();
        assertTrue(main.findViewById(R.id.line_news_tag3).isShown());
        assertFalse(main.findViewById(R.id.line_news_tag1).isShown());
        // Two articles are fewer than a page, so no load-more row follows them.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("骑师 2026-10-02", "马匹 2026-10-01"), titles(list, 2));

        // Row 1 is the older tag-2 article, so the url passed to the detail screen ends in its own
        // title.
        row(list, 1).performClick();
        Intent intent = started(main);
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://news.example/马匹", intent.getStringExtra("url"));

        // The jockey and horse entries are checked only by the class of the screen they start.
        assertOpens(main, R.id.llayout_news_jockey, PublicJockeyActivity.class);
        assertOpens(main, R.id.llayout_news_horse, PublicRaceHorseActivity.class);
    }

    @Test
    public void aTagWithoutNewsShowsAnEmptyList() throws Exception {
        // A single tag-0 article shows the first tag has rows before the switch, so the empty list
        // comes from the tag change.
        news(0, "赛讯", "2026-11-01");
        MainActivity main = newsTab();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_news);
        assertEquals(Arrays.asList("赛讯 2026-11-01"), titles(list, 1));

        main.findViewById(R.id.rlayout_news_tag5).performClick();
        load();
        // No rows and no load-more row, and the refresh indicator must also be stopped once the
        // empty page arrives.
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout_news)).isRefreshing());
    }

    private static void back(NewsDetailActivity detail) {
        // Sends a full down-up pair, as a real key press does, so the handler sees whichever event
        // it acts on.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Screens.idle(0);
    }

    @Test
    public void articlePageLoadsKeepsItsLinksAndBackWalksItsHistory() {
        String url = "https://news.example/赛讯";
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        // The WebView is the first child of the container with that id, not the container itself.
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.webview_brand_news_detail)).getChildAt(0);
        ShadowWebView shadow = shadowOf(page);
        // The page loads the url from the "url" extra as soon as the activity is set up.
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());

        String link = "https://news.example/赛讯/更多";
        // The client returns true and loads the link into the same WebView, so browsing stays
        // inside this screen.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, link));
        assertEquals(link, shadow.getLastLoadedUrl());

        // With two history entries, the first back goes back within the page and the activity
        // stays open.
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory(link);
        back(detail);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(detail.isFinishing());
        // With the history walked back, the next back finishes the screen.
        back(detail);
        assertTrue(detail.isFinishing());
    }
}
