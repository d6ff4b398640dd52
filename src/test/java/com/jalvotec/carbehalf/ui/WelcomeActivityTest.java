/*
 * Checks where the launcher routes. With no stored session, it opens LoginActivity and finishes
 * itself. Once Member.login has stored a session, it opens MainActivity, whose module grid fills
 * from the server and whose text includes the first bottom-bar title.
 */
package com.jalvotec.carbehalf.ui;

import com.jalvotec.carbehalf.ui.my.activity.Member;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.ui.my.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher opens the login screen with no session and the main tabs with one.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so the server is up and the per-test reset is done before any
        // screen opens.
        Screens.server();
    }

    @Test
    public void opensLoginWithoutASession() throws Exception {
        final Activity welcome = Screens.open(WelcomeActivity.class, null);
        // Peeking leaves the queued intent in place, so follow can still take it.
        Screens.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class, Screens.follow(welcome).getClass());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void opensTheMainTabsWithModulesAndAdsForAStoredSession() throws Exception {
        Member.login("13500000001", "welcome", "secret1");

        final Activity welcome = Screens.open(WelcomeActivity.class, null);
        Screens.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        final Activity main = Screens.follow(welcome);
        assertEquals(MainActivity.class, main.getClass());
        final RecyclerView modules = main.findViewById(R.id.rcc_nine_module);
        // The module list fills asynchronously, so the test polls until the adapter exists and
        // holds items.
        assertTrue(Screens.waitFor(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0));
        String text = Screens.text(main);
        assertTrue(text, text.contains(main.getString(R.string.bottom_bar_title1)));
    }
}
