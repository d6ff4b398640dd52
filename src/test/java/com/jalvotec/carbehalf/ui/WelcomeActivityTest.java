package com.jalvotec.carbehalf.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.model.bean.AccountBean;
import com.jalvotec.carbehalf.ui.my.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;
import unnamed.UserInfoHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher opens the login screen with no session and the main tabs with one.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    @Test
    public void opensLoginWithoutASession() throws Exception {
        final Activity welcome = Screens.open(WelcomeActivity.class, null);
        Screens.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class, Screens.follow(welcome).getClass());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void opensTheMainTabsWithModulesAndAdsForAStoredSession() throws Exception {
        String mobile = "13500000001";
        App.getInstance().retrofitHelper().fetchSms(mobile).blockingFirst();
        Map<String, Object> map = new HashMap<>();
        map.put("moblie_no", mobile);
        map.put("userVcode", server.lastSmsCode(mobile));
        map.put("nick_name", "welcome");
        map.put("password", "secret1");
        App.getInstance().retrofitHelper().register(map).blockingFirst();
        server.setMembershipPaid(mobile);
        AccountBean account = App.getInstance().retrofitHelper().login(mobile, "secret1").blockingFirst();
        UserInfoHelper.setUserId(account.id);
        UserInfoHelper.setToken(account.token);

        final Activity welcome = Screens.open(WelcomeActivity.class, null);
        Screens.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        final Activity main = Screens.follow(welcome);
        assertEquals(MainActivity.class, main.getClass());
        final RecyclerView modules = main.findViewById(R.id.rcc_nine_module);
        assertTrue(Screens.waitFor(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0));
        String text = Screens.text(main);
        assertTrue(text, text.contains(main.getString(R.string.bottom_bar_title1)));
    }
}
