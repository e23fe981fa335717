/*
 * Taps each bottom tab of the main screen in turn and checks that only its page is shown. The
 * visibility of the four pages is encoded as a string of digits.
 */
package com.ralnefen.racechina.home;

import android.app.Activity;

import com.ralnefen.racechina.Backend;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.Screens;
import com.ralnefen.racechina.home.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** A view of each tab's page, in tab order. */
    private static final int[] PAGES = {R.id.recyclerview_race, R.id.recyclerview_schedule,
            R.id.recyclerview_news, R.id.tv_user_nickname};

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    /** Which tab pages are on screen, e.g. "1000" for the race tab alone. */
    private static String shown(Activity main) {
        StringBuilder out = new StringBuilder();
        for (int page : PAGES) {
            // A page missing from the layout counts as not shown, and so does one that exists but
            // sits under a hidden ancestor.
            out.append(main.findViewById(page) != null && main.findViewById(page).isShown() ? '1' : '0');
        }
        return out.toString();
    }

    private static String tap(Activity main, int tab) {
        main.findViewById(tab).performClick();
        // settle lets any load started by the new tab finish before visibility is read.
        Screens.settle();
        return shown(main);
    }

    @Test
    public void tabsSwitchOneShownAtATimeRaceTabFirst() {
        MainActivity main = HomeFixtures.main();
        assertEquals("1000", shown(main));
        assertEquals("0100", tap(main, R.id.radiobtn_main_schedule));
        assertEquals("0010", tap(main, R.id.radiobtn_main_news));
        assertEquals("0001", tap(main, R.id.radiobtn_main_user));
        // Returning to race and then news checks that revisiting a tab shows its page again, not
        // only on the first visit.
        assertEquals("1000", tap(main, R.id.radiobtn_main_race));
        assertEquals("0010", tap(main, R.id.radiobtn_main_news));
    }
}
