/*
 * Checks the trainer's training-material list reached from the Me tab. Rows appear newest date
 * first, and tapping one loads its url in the news detail web view. The Me tab hides the trainer
 * section from users without the role. An empty list shows a toast and leaves the list without an
 * adapter. The test reuses TrainerStableTest's sign-up, Me tab and row-tap helpers, so their fixed
 * phone number and layout size apply here too.
 */
package com.ralnefen.racechina.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.ui.activity.MainActivity;
import com.ralnefen.racechina.home.ui.activity.NewsDetailActivity;
import com.ralnefen.racechina.user.ui.activity.TrainerInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trainer's training material (TrainerInfoActivity), each opening its page in
 * NewsDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainerInfoTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so row i
     * must already be laid out or this throws.
     */
    private String rowTitle(RecyclerView list, int i) {
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView
                .findViewById(R.id.tv_news_item_title)).getText().toString();
    }

    @Test
    public void trainerReadsMaterialNewestFirstAndOpensItsPage() throws Exception {
        // The two rows are saved oldest first, so the assertions below show the list sorting by
        // date rather than by save order.
        Backend.save("TrainerInfo", "title", "调教基础", "titleImage", Backend.image("a.png"),
                "desc", "入门", "date", "2024-03-01", "url", "https://example.org/basics");
        Backend.save("TrainerInfo", "title", "赛前护理", "titleImage", Backend.image("b.png"),
                "desc", "进阶", "date", "2024-05-20", "url", "https://example.org/care");
        TrainerStableTest.signUpTrainer();
        MainActivity main = TrainerStableTest.meTab();

        RoleFixtures.tap(main, R.id.rlayout_user_trainer_info);
        TrainerInfoActivity info = Screens.follow(main, TrainerInfoActivity.class);
        RecyclerView list = (RecyclerView) info.findViewById(R.id.recyclerview_trainer_info);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("赛前护理", rowTitle(list, 0));
        assertEquals("调教基础", rowTitle(list, 1));
        // Row 1 is the older item, whose url must be the one loaded.
        TrainerStableTest.tapRow(list, 1);

        NewsDetailActivity page = Screens.follow(info, NewsDetailActivity.class);
        ViewGroup web = (ViewGroup) page.findViewById(R.id.webview_brand_news_detail);
        // The WebView is the container's first child, not the container itself.
        assertEquals("https://example.org/basics",
                shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void materialRowsShowOnlyForTrainersAndAnEmptyListSaysSo() throws Exception {
        // A user with no UserRelation row, so the Me tab treats them as holding no role.
        Backend.signUp("13800000008", "secret8", "游客");
        MainActivity main = TrainerStableTest.meTab();
        assertEquals(View.GONE, main.findViewById(R.id.llayout_user_trainer).getVisibility());

        // Signing up a trainer and rebuilding the Me tab switches the trainer section on.
        TrainerStableTest.signUpTrainer();
        main = TrainerStableTest.meTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llayout_user_trainer).getVisibility());
        RoleFixtures.tap(main, R.id.rlayout_user_trainer_info);
        TrainerInfoActivity info = Screens.follow(main, TrainerInfoActivity.class);
        assertEquals("暂无培训资料", ShadowToast.getTextOfLatestToast());
        // With nothing to show, the list never gets an adapter.
        assertNull(((RecyclerView) info.findViewById(R.id.recyclerview_trainer_info)).getAdapter());
    }
}
