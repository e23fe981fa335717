/*
 * Checks the race comment tab end to end: each test saves users, races and comments through
 * Backend, opens a detail screen with the "race" extra and taps its comments tab, then reads the
 * rows the RaceCommentFragment binds. Posting goes from the tab's comment button to
 * AddCommentActivity, whose send button follows the text field and returns to whichever detail
 * screen opened it. The detail activity that openComments builds is kept in a field, so later
 * steps can follow or inspect the activities it starts.
 */
package com.ralnefen.racechina.race;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.ui.activity.AddCommentActivity;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.race.ui.fragment.RaceCommentFragment;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static com.ralnefen.racechina.Screens.layOut;
import static com.ralnefen.racechina.Screens.row;
import static com.ralnefen.racechina.race.ApplyFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * Set by openComments and read afterwards by Screens.follow and shadowOf, so it must be called
     * before those steps.
     */
    private BaseActivity detail;

    @Before
    public void setUp() throws Exception {
        // The asserted item counts assume the backend holds only the rows this test saves.
        Backend.reset();
    }

    /** Runs what the last tap posted (ButterKnife enables taps again), so later tests can tap. */
    @After
    public void tearDown() {
        Screens.idle(0);
    }

    /** Opens the race's detail screen as the race list does and taps its comments tab. */
    private RaceCommentFragment openComments(Class<? extends BaseActivity> screen, Race race) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // setup() runs the activity through create, start and resume, so its views exist before
        // the tab is tapped.
        detail = Robolectric.buildActivity(screen, intent.putExtra("race", race)).setup().get();
        Screens.settle();
        detail.findViewById(R.id.rlayout_race_detail_comment).performClick();
        Screens.idle(1300);
        // The cast relies on the comments tab having added the fragment under this tag; without
        // the tap this returns null.
        return (RaceCommentFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("raceCommentFragment");
    }

    private static RecyclerView list(RaceCommentFragment fragment) {
        // getView() is null until the fragment's view is created, so this only works on a fragment
        // returned by openComments.
        return (RecyclerView) fragment.getView().findViewById(R.id.recyclerview_race_comment);
    }

    private static String content(RecyclerView list, int position) {
        return text(row(list, position), R.id.tv_comment_item_content);
    }

    @Test
    public void commentsNewestFirstInPagesOf15AndAPostedOneShowsAfterRefresh() throws Exception {
        AVUser user = Backend.signUp("13800000001", "secret1", "阿明");
        Race race = ApplyFixtures.race("春季杯", "纯血马", 100);
        race.setLiveStatus(2); // a listed recording without a stream opens this screen
        for (int i = 1; i <= 17; i++) {
            // Comment i gets minute 10 + i, so later comments sort first and comment 17 heads the
            // list.
            Backend.save("RaceComment", "race", AVObject.createWithoutData("Race", race.getObjectId()),
                    "user", user, "date", "2024-05-01 10:" + (10 + i), "content", "评论" + i);
        }
        RaceCommentFragment fragment = openComments(NorRaceDetailActivity.class, race);
        RecyclerView list = list(fragment);

        // Header, the first 15 comments (newest first), then the load-more row.
        assertEquals(17, layOut(list).getAdapter().getItemCount());
        // Position 0 is the header, so the newest comment sits at position 1.
        assertEquals("评论17", content(list, 1));
        assertEquals("阿明", text(row(list, 1), R.id.tv_comment_item_nickname));
        assertEquals("2024-05-01 10:27", text(row(list, 1), R.id.tv_comment_item_date));
        // Position 15 is the fifteenth comment counted from the newest, 17 - 15 + 1 = 3.
        assertEquals("评论3", content(list, 15));

        // Reaching the load-more row fetches page 2; the empty page 3 then ends loading more.
        Screens.idle(0);
        // The layout between the two idles lets the load-more row bind and request the next page,
        // and the following idle delivers it.
        layOut(list);
        Screens.idle(0);
        // Header plus all 17 comments gives 18, with no load-more row left after the empty page.
        assertEquals(18, layOut(list).getAdapter().getItemCount());
        // Comment 1 is the oldest, so it ends the list at position 17.
        assertEquals("评论1", content(list, 17));

        // The comment button is found through the root view, since it lies in the fragment's
        // layout rather than in a list row.
        list.getRootView().findViewById(R.id.tv_race_comment_comment).performClick();
        AddCommentActivity add = Screens.follow(detail, AddCommentActivity.class);
        Button send = (Button) add.findViewById(R.id.btn_add_comment);
        // Sending is disabled while the text is empty.
        assertFalse(send.isEnabled());
        ((EditText) add.findViewById(R.id.edt_add_comment)).setText("跑得真快");
        assertTrue(send.isEnabled());
        send.performClick();
        Screens.idle(0);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // After a successful send the add screen starts the detail screen it came from and
        // finishes itself.
        assertEquals(NorRaceDetailActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertTrue(add.isFinishing());

        // The saved row must point to the signed-in user and to the race from the intent.
        AVObject saved = new AVQuery<AVObject>("RaceComment").whereEqualTo("content", "跑得真快").getFirst();
        assertEquals(user.getObjectId(), saved.getAVObject("user").getObjectId());
        assertEquals(race.getObjectId(), saved.getAVObject("race").getObjectId());

        // Back on the detail screen (single task), a pull to refresh shows the new comment first.
        fragment.onRefresh();
        Screens.idle(1300);
        // The refresh reloads from the first page, so the new comment now comes before comment 17.
        assertEquals("跑得真快", content(list, 1));
        assertEquals("评论17", content(list, 2));
    }

    @Test
    public void aCommentPostedOnTheVideoScreenReturnsToIt() throws Exception {
        Backend.signUp("13800000001", "secret1", "阿明");
        Race race = ApplyFixtures.race("春季杯", "国产马", 100);
        race.setLiveStatus(2); // a recording with its video
        race.setLiveUrl("http://video.example/race.mp4");
        // Registers the stream URL with ShadowMediaPlayer so the video screen's player has media
        // to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(race.getLiveUrl()),
                new ShadowMediaPlayer.MediaInfo(60000, 500));
        openComments(RaceDetailActivity.class, race).getView()
                .findViewById(R.id.tv_race_comment_comment).performClick();
        AddCommentActivity add = Screens.follow(detail, AddCommentActivity.class);
        ((EditText) add.findViewById(R.id.edt_add_comment)).setText("好");
        add.findViewById(R.id.btn_add_comment).performClick();
        Screens.idle(0);
        // The add screen goes back to RaceDetailActivity here, not to NorRaceDetailActivity as in
        // the first test.
        assertEquals(RaceDetailActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutCommentingOpensSignInAndSendNeedsText() throws Exception {
        Race race = ApplyFixtures.race("春季杯", "国产马", 100);
        RaceCommentFragment fragment = openComments(NorRaceDetailActivity.class, race);
        // No user has signed up in this test, so the comment button sends the user to SignActivity
        // instead of AddCommentActivity.
        fragment.getView().findViewById(R.id.tv_race_comment_comment).performClick();
        assertEquals(SignActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        Intent intent = new Intent(detail, AddCommentActivity.class).putExtra("raceId", race.getObjectId());
        // The add screen is built directly with a raceId extra, because signed out the tab never
        // opens it.
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
        Button send = (Button) add.findViewById(R.id.btn_add_comment);
        EditText edit = (EditText) add.findViewById(R.id.edt_add_comment);
        edit.setText("好");
        assertTrue(send.isEnabled());
        edit.setText("");
        // Clearing the text disables sending again, so the button follows every text change, not
        // just the first.
        assertFalse(send.isEnabled());
    }

    @Test
    public void aRaceWithoutCommentsStopsTheSpinnerAndShowsNoRows() throws Exception {
        RaceCommentFragment fragment = openComments(NorRaceDetailActivity.class, ApplyFixtures.race("春季杯", "国产马", 100));
        RecyclerView list = list(fragment);
        assertFalse(((SwipeRefreshLayout) fragment.getView()
                .findViewById(R.id.swipeRefreshLayout_race_comment)).isRefreshing());
        // With no comments only the header row remains, and no load-more row is added.
        assertEquals(1, layOut(list).getAdapter().getItemCount());
    }
}
