/*
 * Drives the login screen's password and SMS-code pages, QQ and Weibo sign-in and logout from the
 * "my" tab under Robolectric: accounts are made with Member, views are filled through Screens, and
 * each test checks toasts, the next started activity, requests and SMS codes the server recorded,
 * and what UserInfoHelper stored. Every test uses its own phone numbers. codePageChecks swaps
 * RxJava's computation scheduler for a TestScheduler, so the resend countdown moves only when the
 * test advances it, and restores the plugins in finally.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import com.jalvotec.carbehalf.ui.my.activity.Member;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.model.event.OtherLoginEvent;
import com.jalvotec.carbehalf.ui.MainActivity;
import com.jalvotec.carbehalf.ui.my.activity.BindThreeAccountActivity;
import com.jalvotec.carbehalf.ui.my.activity.LoginActivity;
import com.jalvotec.carbehalf.ui.my.activity.OtherDeviceLoginActivity;
import com.jalvotec.carbehalf.ui.my.activity.RecruitMemberActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import unnamed.UserInfoHelper;

import static com.jalvotec.carbehalf.ui.my.activity.Member.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in from the login screen's two tabs, and out from the "my" tab, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Runs before every test with its result ignored; the tests later read queries, user ids
        // and SMS codes through the same accessor.
        Screens.server();
    }

    @Test
    public void passwordLogin() throws Exception {
        // 13600000101 is a joined member and 13600000102 is only registered; the two must end on
        // different screens after a correct password.
        Member.join("13600000101", null);
        Member.register("13600000102", "未入会", "secret1", null);
        Activity login = Screens.open(LoginActivity.class, null);
        View page = Screens.page(login, LoginPasswordFragment.class);
        // Both tabs, password login and code login, must appear in this order in the screen text.
        assertTrue(Screens.text(login).contains("密码登录\n验证码登录"));

        Screens.type(page.findViewById(R.id.edt_phone), "13600000101");
        Screens.type(page.findViewById(R.id.edt_password), "wrong11");
        page.findViewById(R.id.btn_login).performClick();
        // The toast comes from the server's answer, so the test polls for it instead of reading it
        // at once.
        assertTrue(Screens.waitFor(() -> "密码错误".equals(toast())));
        // The login request's query string holds only reqCode, so phone and password must not
        // appear in it.
        assertEquals("reqCode=doLogin", Screens.server().lastQuery("RegisterMember.do#doLogin"));

        Screens.type(page.findViewById(R.id.edt_phone), "13600000102");
        Screens.type(page.findViewById(R.id.edt_password), "secret1");
        Thread.sleep(1000);
        page.findViewById(R.id.btn_login).performClick();
        // A registered account that has not joined is sent to the recruit-member screen instead of
        // the main screen.
        assertEquals(RecruitMemberActivity.class, Screens.next(login));

        // Only the phone changes here; the password field still holds secret1 from the previous
        // attempt.
        Screens.type(page.findViewById(R.id.edt_phone), "13600000101");
        Thread.sleep(1000);
        page.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class, Screens.next(login));
        // A successful login finishes the login screen and stores the server's numeric user id as
        // a string, a non-empty token and the phone used.
        assertTrue(login.isFinishing());
        assertEquals(String.valueOf(Screens.server().userId("13600000101")), UserInfoHelper.getUserId());
        assertFalse(UserInfoHelper.getToken().isEmpty());
        assertEquals("13600000101", UserInfoHelper.getSavedPhone());
    }

    @Test
    public void codeLogin() throws Exception {
        Member.join("13600000201", null);
        Activity login = Screens.open(LoginActivity.class, null);
        View page = Screens.page(login, LoginCodeFragment.class);
        Screens.type(page.findViewById(R.id.edt_phone), "13600000201");
        page.findViewById(R.id.txt_get_code).performClick();
        TextView getCode = (TextView) page.findViewById(R.id.txt_get_code);
        // Clicking get-code starts a countdown whose first label is "59s后重发", and the phone field
        // stays locked while it runs.
        assertTrue(Screens.waitFor(() -> getCode.getText().toString().equals("59s后重发")));
        assertFalse(page.findViewById(R.id.edt_phone).isEnabled());

        // The code typed is whatever the server last sent to this phone, so the test never needs
        // to know its value.
        Screens.type(page.findViewById(R.id.edt_code), Screens.server().lastSmsCode("13600000201"));
        page.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class, Screens.next(login));
        assertFalse(UserInfoHelper.getToken().isEmpty());
    }

    @Test
    public void thirdPartyLoginBindsThenSignsIn() throws Exception {
        Member.join("13600000301", null);
        // QQ is given a signed-in user, while Weibo gets none, so clicking Weibo must end in the
        // authorization-failed toast.
        UMShareAPI.setSignedInUser(SHARE_MEDIA.QQ, "qq301", "qq", "qq-token-301");
        UMShareAPI.setSignedInUser(SHARE_MEDIA.SINA, null, null, null);
        Activity login = Screens.open(LoginActivity.class, null);
        View page = Screens.page(login, LoginPasswordFragment.class);
        page.findViewById(R.id.img_weibo).performClick();
        assertTrue(Screens.waitFor(() -> "授权失败".equals(toast())));

        page.findViewById(R.id.img_qq).performClick();
        // A QQ account not yet bound to a phone opens the bind screen instead of signing in.
        Activity bind = Screens.follow(login);
        assertTrue(bind instanceof BindThreeAccountActivity);
        Screens.type(bind.findViewById(R.id.edt_phone), "13600000301");
        bind.findViewById(R.id.txt_get_code).performClick();
        // The phone field turns disabled once the code request has been sent; the code is read
        // only after that.
        assertTrue(Screens.waitFor(() -> !bind.findViewById(R.id.edt_phone).isEnabled()));
        Screens.type(bind.findViewById(R.id.edt_code), Screens.server().lastSmsCode("13600000301"));
        Screens.type(bind.findViewById(R.id.edt_password), "secret1");
        Screens.type(bind.findViewById(R.id.edt_vpassword), "secret1");
        bind.findViewById(R.id.btn_bind).performClick();
        assertEquals(MainActivity.class, Screens.next(login));
        assertTrue(bind.isFinishing());
        assertEquals("登录成功", toast());
        assertEquals(String.valueOf(Screens.server().userId("13600000301")), UserInfoHelper.getUserId());
        assertFalse(UserInfoHelper.getToken().isEmpty());
        assertEquals("13600000301", UserInfoHelper.getSavedPhone());

        // Clears the local session; the second QQ login, from the code tab, must go straight to
        // the main screen because the QQ account is now bound.
        UserInfoHelper.clearUserInfo(false);
        Activity again = Screens.open(LoginActivity.class, null);
        Screens.page(again, LoginCodeFragment.class).findViewById(R.id.img_qq).performClick();
        assertEquals(MainActivity.class, Screens.next(again));
        assertEquals(String.valueOf(Screens.server().userId("13600000301")), UserInfoHelper.getUserId());
        assertFalse(UserInfoHelper.getToken().isEmpty());
    }

    @Test
    public void logOutFromMyTab() throws Exception {
        Member.login("13600000901", "退出", "secret1");
        MainActivity main = Screens.open(MainActivity.class, null);
        // Posting OtherLoginEvent while the main screen is open must start the other-device-login
        // screen.
        EventBus.getDefault().post(new OtherLoginEvent());
        assertEquals(OtherDeviceLoginActivity.class, Screens.next(main));
        View my = Screens.page(main, MyFragment.class);
        my.findViewById(R.id.lyt_logout).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        // Logout asks for confirmation first; nothing is cleared until tv_sure is clicked.
        assertEquals("确定要退出登录吗？", ((TextView) sure.findViewById(R.id.tv_content)).getText().toString());
        sure.findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class, Screens.next(main));
        assertTrue(main.isFinishing());
        // After logout, token and user id read back as empty strings, not null.
        assertEquals("", UserInfoHelper.getToken());
        assertEquals("", UserInfoHelper.getUserId());
    }

    @Test
    public void passwordPageChecks() {
        Activity login = Screens.open(LoginActivity.class, null);
        View page = Screens.page(login, LoginPasswordFragment.class);
        View button = page.findViewById(R.id.btn_login);
        // Each row is a phone and a password; a password of only spaces counts as not filled, so
        // the button stays disabled.
        String[][] notFilled = {{"", "secret1"}, {"13600001001", "   "}};
        for (String[] input : notFilled) {
            Screens.type(page.findViewById(R.id.edt_phone), input[0]);
            Screens.type(page.findViewById(R.id.edt_password), input[1]);
            assertFalse(button.isEnabled());
        }
        // The phone is still 13600001001 from the last row, so a real password enables the button.
        Screens.type(page.findViewById(R.id.edt_password), "secret1");
        assertTrue(button.isEnabled());
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With no active network the click stops before any request and only shows the no-network
        // toast.
        cm.setActiveNetworkInfo(null);
        button.performClick();
        assertEquals("网络不可用，请检查网络", toast());
    }

    @Test
    public void codePageChecks() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler request now gets the same TestScheduler, so the countdown's
        // time passes only through triggerActions and advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Activity login = Screens.open(LoginActivity.class, null);
            View page = Screens.page(login, LoginCodeFragment.class);
            TextView getCode = (TextView) page.findViewById(R.id.txt_get_code);
            Screens.type(page.findViewById(R.id.edt_phone), "");
            assertFalse(getCode.isEnabled() || page.findViewById(R.id.btn_login).isEnabled());
            // Each number is rejected before any SMS is sent: ten digits, a leading 2, a second
            // digit 2, and twelve digits.
            for (String phone : new String[]{"1360000100", "23600001002", "12600001002", "136000010021"}) {
                Screens.type(page.findViewById(R.id.edt_phone), phone);
                // Clears earlier toasts so the one read belongs to this click.
                ShadowToast.reset();
                Screens.click(getCode);
                assertEquals("请输入正确的手机号", toast());
                assertEquals(null, Screens.server().lastSmsCode(phone));
            }
            Member.join("13600001002", null);
            Screens.type(page.findViewById(R.id.edt_phone), "13600001002");
            Screens.click(getCode);
            assertTrue(Screens.waitFor(() -> {
                // Runs the actions due at time zero on every poll, so the first tick can set the
                // label without advancing the clock.
                clock.triggerActions();
                return "59s后重发".equals(getCode.getText().toString());
            }));
            assertFalse(getCode.isEnabled() || page.findViewById(R.id.edt_phone).isEnabled());
            // Time runs from 59s: after 59 more seconds the label reads "0s后重发", and one second
            // later, at 60 seconds, it returns to "验证码" with both views enabled again.
            clock.advanceTimeBy(59, TimeUnit.SECONDS);
            Screens.settle();
            assertEquals("0s后重发", getCode.getText().toString());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            Screens.settle();
            assertEquals("验证码", getCode.getText().toString());
            assertTrue(getCode.isEnabled() && page.findViewById(R.id.edt_phone).isEnabled());

            // Chooses a code that surely differs from the one sent: 111111 when the server sent
            // 000000, else 000000.
            Screens.type(page.findViewById(R.id.edt_code), "000000".equals(Screens.server().lastSmsCode("13600001002")) ? "111111" : "000000");
            page.findViewById(R.id.btn_login).performClick();
            assertTrue(Screens.waitFor(() -> "验证码错误".equals(toast())));
        } finally {
            // Puts RxJava's schedulers back even if an assertion failed, so later tests do not run
            // on the paused clock.
            RxJavaPlugins.reset();
        }
    }
}
