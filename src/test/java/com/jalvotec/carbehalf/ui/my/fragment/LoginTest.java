package com.jalvotec.carbehalf.ui.my.fragment;

import com.jalvotec.carbehalf.ui.my.activity.Member;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.model.bean.AccountBean;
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
import org.robolectric.shadows.ShadowLooper;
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
        Screens.server();
    }

    /** A registered account on the stand-in server; joined ones have paid the membership fee. */
    public static void account(String mobile, String password, boolean joined) {
        Member.register(mobile, "u" + mobile.substring(7), password, null);
        if (joined) {
            Screens.server().setMembershipPaid(mobile);
        }
    }

    public static View page(Activity login, Class<? extends Fragment> type) {
        for (Fragment f : ((LoginActivity) login).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Clicks a view and lets the main looper run (ButterKnife takes one click per looper turn). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Waits for the next screen the activity starts (permission requests skipped). */
    public static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> {
            do {
                next[0] = shadowOf(a).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return next[0];
    }

    public static Class<?> next(Activity a) throws ClassNotFoundException {
        Intent i = started(a);
        return i == null ? null : Class.forName(i.getComponent().getClassName());
    }

    /** The next screen the activity starts, created and shown. */
    public static Activity open(Activity a) throws ClassNotFoundException {
        Intent i = started(a);
        return Screens.open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    @Test
    public void passwordLogin() throws Exception {
        account("13600000101", "secret1", true);
        account("13600000102", "secret1", false);
        Activity login = Screens.open(LoginActivity.class, null);
        View page = page(login, LoginPasswordFragment.class);
        assertTrue(Screens.text(login).contains("密码登录\n验证码登录"));

        type(page, R.id.edt_phone, "13600000101");
        type(page, R.id.edt_password, "wrong11");
        page.findViewById(R.id.btn_login).performClick();
        assertTrue(Screens.waitFor(() -> "密码错误".equals(toast())));

        type(page, R.id.edt_phone, "13600000102");
        type(page, R.id.edt_password, "secret1");
        Thread.sleep(1000);
        page.findViewById(R.id.btn_login).performClick();
        assertEquals(RecruitMemberActivity.class, next(login));

        type(page, R.id.edt_phone, "13600000101");
        Thread.sleep(1000);
        page.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class, next(login));
        assertTrue(login.isFinishing());
        assertEquals(String.valueOf(Screens.server().userId("13600000101")), UserInfoHelper.getUserId());
        assertFalse(UserInfoHelper.getToken().isEmpty());
        assertEquals("13600000101", UserInfoHelper.getSavedPhone());
    }

    @Test
    public void codeLogin() throws Exception {
        account("13600000201", "secret1", true);
        Activity login = Screens.open(LoginActivity.class, null);
        View page = page(login, LoginCodeFragment.class);
        type(page, R.id.edt_phone, "13600000201");
        page.findViewById(R.id.txt_get_code).performClick();
        TextView getCode = (TextView) page.findViewById(R.id.txt_get_code);
        assertTrue(Screens.waitFor(() -> getCode.getText().toString().equals("59s后重发")));
        assertFalse(page.findViewById(R.id.edt_phone).isEnabled());

        type(page, R.id.edt_code, Screens.server().lastSmsCode("13600000201"));
        page.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class, next(login));
        assertFalse(UserInfoHelper.getToken().isEmpty());
    }

    @Test
    public void thirdPartyLoginBindsThenSignsIn() throws Exception {
        account("13600000301", "secret1", true);
        UMShareAPI.setSignedInUser(SHARE_MEDIA.QQ, "qq301", "qq", "qq-token-301");
        UMShareAPI.setSignedInUser(SHARE_MEDIA.SINA, null, null, null);
        Activity login = Screens.open(LoginActivity.class, null);
        View page = page(login, LoginPasswordFragment.class);
        page.findViewById(R.id.img_weibo).performClick();
        assertTrue(Screens.waitFor(() -> "授权失败".equals(toast())));

        page.findViewById(R.id.img_qq).performClick();
        Activity bind = open(login);
        assertTrue(bind instanceof BindThreeAccountActivity);
        type(bind.getWindow().getDecorView(), R.id.edt_phone, "13600000301");
        bind.findViewById(R.id.txt_get_code).performClick();
        assertTrue(Screens.waitFor(() -> !bind.findViewById(R.id.edt_phone).isEnabled()));
        type(bind.getWindow().getDecorView(), R.id.edt_code, Screens.server().lastSmsCode("13600000301"));
        type(bind.getWindow().getDecorView(), R.id.edt_password, "secret1");
        type(bind.getWindow().getDecorView(), R.id.edt_vpassword, "secret1");
        bind.findViewById(R.id.btn_bind).performClick();
        assertEquals(MainActivity.class, next(login));
        assertTrue(bind.isFinishing());
        assertEquals("登录成功", toast());
        assertEquals(String.valueOf(Screens.server().userId("13600000301")), UserInfoHelper.getUserId());
        assertEquals("13600000301", UserInfoHelper.getSavedPhone());

        Activity again = Screens.open(LoginActivity.class, null);
        page(again, LoginCodeFragment.class).findViewById(R.id.img_qq).performClick();
        assertEquals(MainActivity.class, next(again));
    }

    @Test
    public void logOutFromMyTab() throws Exception {
        account("13600000901", "secret1", true);
        AccountBean bean = App.getInstance().retrofitHelper().login("13600000901", "secret1").blockingFirst();
        UserInfoHelper.setUserId(bean.id);
        UserInfoHelper.setToken(bean.token);
        MainActivity main = Screens.open(MainActivity.class, null);
        EventBus.getDefault().post(new OtherLoginEvent());
        assertEquals(OtherDeviceLoginActivity.class, next(main));
        View my = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            my = f instanceof MyFragment ? f.getView() : my;
        }
        my.findViewById(R.id.lyt_logout).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) sure.findViewById(R.id.tv_content)).getText().toString());
        sure.findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class, next(main));
        assertTrue(main.isFinishing());
        assertEquals("", UserInfoHelper.getToken());
        assertEquals("", UserInfoHelper.getUserId());
    }

    @Test
    public void passwordPageChecks() {
        Activity login = Screens.open(LoginActivity.class, null);
        View page = page(login, LoginPasswordFragment.class);
        View button = page.findViewById(R.id.btn_login);
        String[][] notFilled = {{"", ""}, {"13600001001", ""}, {"", "secret1"}, {"13600001001", "   "}};
        for (String[] input : notFilled) {
            type(page, R.id.edt_phone, input[0]);
            type(page, R.id.edt_password, input[1]);
            assertFalse(button.isEnabled());
        }
        type(page, R.id.edt_password, "secret1");
        assertTrue(button.isEnabled());
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE));
        cm.setActiveNetworkInfo(null);
        button.performClick();
        assertEquals("网络不可用，请检查网络", toast());
    }

    @Test
    public void codePageChecks() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Activity login = Screens.open(LoginActivity.class, null);
            View page = page(login, LoginCodeFragment.class);
            TextView getCode = (TextView) page.findViewById(R.id.txt_get_code);
            type(page, R.id.edt_phone, "");
            assertFalse(getCode.isEnabled() || page.findViewById(R.id.btn_login).isEnabled());
            for (String phone : new String[]{"1360000100", "23600001002", "12600001002", "136000010021"}) {
                type(page, R.id.edt_phone, phone);
                ShadowToast.reset();
                click(getCode);
                assertEquals("请输入正确的手机号", toast());
                assertEquals(null, Screens.server().lastSmsCode(phone));
            }
            account("13600001002", "secret1", true);
            type(page, R.id.edt_phone, "13600001002");
            click(getCode);
            assertTrue(Screens.waitFor(() -> {
                clock.triggerActions();
                return "59s后重发".equals(getCode.getText().toString());
            }));
            assertFalse(getCode.isEnabled() || page.findViewById(R.id.edt_phone).isEnabled());
            clock.advanceTimeBy(59, TimeUnit.SECONDS);
            Screens.settle();
            assertEquals("0s后重发", getCode.getText().toString());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            Screens.settle();
            assertEquals("验证码", getCode.getText().toString());
            assertTrue(getCode.isEnabled() && page.findViewById(R.id.edt_phone).isEnabled());

            type(page, R.id.edt_code, "000000".equals(Screens.server().lastSmsCode("13600001002")) ? "111111" : "000000");
            page.findViewById(R.id.btn_login).performClick();
            assertTrue(Screens.waitFor(() -> "验证码错误".equals(toast())));
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
