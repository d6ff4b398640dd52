/*
 * Covers registration (plain and under a referrer read from a scanned QR code), password reset by
 * SMS, the shared validation of three forms, and how a scan result is handled. `smsCode` requests
 * and types a code and `register` fills and submits the form; both are shared by the tests. For
 * the form checks, `RxJavaPlugins` hands every computation-scheduler request a TestScheduler, so
 * `formChecks` moves time on by hand after each tap.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.ui.my.fragment.LoginPasswordFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.jalvotec.carbehalf.ui.my.activity.Member.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register (plain and under a scanned referrer), reset the password, and the checks of their forms.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() {
        // `Screens.server()` is called for its effect before each test; its result is ignored.
        Screens.server();
    }

    /** Asks for an SMS code from the screen's get-code link and types the code that arrived. */
    private static void smsCode(Activity a, int phoneId, int codeId, String mobile) {
        Screens.type(a.findViewById(phoneId), mobile);
        a.findViewById(R.id.txt_get_code).performClick();
        TextView getCode = (TextView) a.findViewById(R.id.txt_get_code);
        // After the tap, the link turns into a countdown. Waiting for "59s后重发" confirms the
        // countdown started.
        assertTrue(Screens.waitFor(() -> "59s后重发".equals(getCode.getText().toString())));
        // During the countdown, both the phone field and the get-code link are disabled.
        assertFalse(a.findViewById(phoneId).isEnabled() || getCode.isEnabled());
        // Reads the code the server sent to this mobile and types it in.
        Screens.type(a.findViewById(codeId), Screens.server().lastSmsCode(mobile));
    }

    /** Fills the register form (the code is already typed) and submits it. */
    private static void register(Activity reg, String nickname, String password) {
        Screens.type(reg.findViewById(R.id.edt_nickname), nickname);
        Screens.type(reg.findViewById(R.id.edt_register_password), password);
        Screens.type(reg.findViewById(R.id.edt_register_vpassword), password);
        // The tap starts the request; callers wait for the screen to finish.
        reg.findViewById(R.id.btn_register).performClick();
    }

    @Test
    public void registerFillsTheLoginForm() throws Exception {
        Activity login = Screens.open(LoginActivity.class, null);
        login.findViewById(R.id.toolbar_right).performClick();
        Activity reg = Screens.follow(login);
        assertTrue(Screens.text(reg).startsWith("注册\n"));
        smsCode(reg, R.id.edt_register_phone, R.id.edt_register_code, "13600000401");
        register(reg, "新用户", "secret1");
        assertTrue(Screens.waitFor(reg::isFinishing));
        assertEquals("注册成功", toast());
        // After registering, the login screen's password page is filled with the new phone and
        // password.
        View page = Screens.page(login, LoginPasswordFragment.class);
        assertEquals("13600000401", ((TextView) page.findViewById(R.id.edt_phone)).getText().toString());
        assertEquals("secret1", ((TextView) page.findViewById(R.id.edt_password)).getText().toString());
        // The server gives an id above 0 for a known mobile; 0 stands for none, as used at the end
        // of the form checks.
        assertTrue(Screens.server().userId("13600000401") > 0);
    }

    @Test
    public void registerUnderAScannedReferrer() throws Exception {
        Member.join("13600000501", null);
        int referrer = Screens.server().userId("13600000501");
        File qr = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        // Downloads the referrer's QR image from the server into the cache, to be handed back
        // later as the picked picture.
        try (InputStream in = new URL(Screens.server().url() + "/hq/anon/qraction.do?reqCode=viewConsumerQR&consumer_id=" + referrer).openStream()) {
            Files.copy(in, qr.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity login = Screens.open(LoginActivity.class, null);
        Screens.page(login, LoginPasswordFragment.class).findViewById(R.id.img_scan).performClick();
        // Waits until the scan request is recorded; the wait's result is not asserted.
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent toScan = shadowOf(login).getNextStartedActivityForResult().intent;
        // Robolectric does not launch the requested activity, so the scanner is opened with that
        // intent.
        Activity scan = Screens.open(ScanerCodeActivity.class, toScan);
        assertTrue(Screens.text(scan).startsWith("扫一扫\n从相册选取"));
        scan.findViewById(R.id.toolbar_right).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Feeds the picked file to the scanner, which decodes it and finishes with a result.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));
        assertTrue(scan.isFinishing());
        // Hands the scanner's result code and intent back to the login screen, as the system
        // would.
        shadowOf(login).receiveResult(toScan, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        Activity reg = Screens.follow(login);
        // The register screen is started with the referrer's id as an extra.
        assertEquals(referrer, reg.getIntent().getIntExtra(RegisterActivity.referrerIdKey, 0));
        smsCode(reg, R.id.edt_register_phone, R.id.edt_register_code, "13600000502");
        register(reg, "被推荐人", "secret1");
        assertTrue(Screens.waitFor(reg::isFinishing));
        String id = String.valueOf(Screens.server().userId("13600000502"));
        // The new member's personal center reports "n0501" as the referrer, the value the server
        // gives for the member who joined with 13600000501.
        assertEquals("n0501", App.getInstance().retrofitHelper().fetchPersonalCenter(id).blockingFirst().referrer);
    }

    @Test
    public void resetPasswordBySms() throws Exception {
        Member.join("13600000701", null);
        Activity reset = Screens.open(ResetPasswordActivity.class, null);
        assertTrue(Screens.text(reset).startsWith("重置登录密码\n"));
        smsCode(reset, R.id.edt_phone, R.id.edt_code, "13600000701");
        Screens.type(reset.findViewById(R.id.edt_password), "newpass1");
        Screens.type(reset.findViewById(R.id.edt_vpassword), "newpass1");
        reset.findViewById(R.id.btn_reset).performClick();
        assertTrue(Screens.waitFor(reset::isFinishing));
        assertEquals("密码重置成功", toast());
        // A login with the new password is answered with status 200.
        assertEquals(200, App.getInstance().retrofitHelper().login("13600000701", "newpass1").blockingFirst().statusCode);
    }

    /**
     * One form's checks: the submit button waits for every field; then the phone format, the
     * password length and the confirmation, each stopping the request with its message.
     * ids: phone, code, (nickname,) password, confirmation.
     */
    private static void formChecks(Class<? extends Activity> type, TestScheduler clock, int submitId, int... ids) {
        Activity a = Screens.open(type, null);
        View submit = a.findViewById(submitId);
        String[] good = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Example: with five ids the values are phone, "123456", "昵称", "secret1", "secret1";
            // with four the nickname is left out. The last two are always the passwords.
            good[i] = i == 0 ? "13600001101" : i == 1 ? "123456" : i >= ids.length - 2 ? "secret1" : "昵称";
            Screens.type(a.findViewById(ids[i]), good[i]);
        }
        for (int i = 0; i < ids.length; i++) {
            // Blanks one field at a time with a single space, which must be enough to disable
            // submit, then restores it.
            Screens.type(a.findViewById(ids[i]), " ");
            assertFalse(submit.isEnabled());
            Screens.type(a.findViewById(ids[i]), good[i]);
        }
        assertTrue(submit.isEnabled());
        // Each row holds phone, password, confirmation and the expected toast. Each row breaks one
        // rule while the other two fields are valid.
        String[][] bad = {{"1360000110", "secret1", "secret1", "请输入正确的手机号"},
                {"13600001101", "12345", "12345", "密码至少6位"}, {"13600001101", "secret1", "secret2", "两次输入的密码不一致"}};
        for (String[] c : bad) {
            Screens.type(a.findViewById(ids[0]), c[0]);
            Screens.type(a.findViewById(ids[ids.length - 2]), c[1]);
            Screens.type(a.findViewById(ids[ids.length - 1]), c[2]);
            // Clearing the toasts keeps an earlier message from passing the check.
            ShadowToast.reset();
            submit.performClick();
            // Moves the test clock on one second, so work the tap scheduled on the computation
            // scheduler within that time runs before the toast is read.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // The activity's name in the message shows which form failed.
            assertEquals(type.getSimpleName(), c[3], toast());
        }
        // This number has eleven digits but starts with 2, so get-code must refuse it by format.
        Screens.type(a.findViewById(ids[0]), "23600001101");
        ShadowToast.reset();
        Screens.click(a.findViewById(R.id.txt_get_code));
        assertEquals("请输入正确的手机号", toast());
        Screens.settle();
        // No code was sent to the refused number.
        assertEquals(null, Screens.server().lastSmsCode("23600001101"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerBindAndResetFormChecks() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler request now gets `clock`. The `finally` resets this so later
        // tests do not inherit it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            formChecks(RegisterActivity.class, clock, R.id.btn_register, R.id.edt_register_phone, R.id.edt_register_code,
                    R.id.edt_nickname, R.id.edt_register_password, R.id.edt_register_vpassword);
            formChecks(BindThreeAccountActivity.class, clock, R.id.btn_bind, R.id.edt_phone, R.id.edt_code, R.id.edt_password, R.id.edt_vpassword);
            formChecks(ResetPasswordActivity.class, clock, R.id.btn_reset, R.id.edt_phone, R.id.edt_code, R.id.edt_password, R.id.edt_vpassword);
        } finally {
            RxJavaPlugins.reset();
        }
        // None of the three forms created a user with the test number.
        assertEquals(0, Screens.server().userId("13600001101"));
    }

    @Test
    public void scanResultChecks() throws Exception {
        File blank = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blank)) {
            // A blank 200×200 picture holds no QR code, so the scanner reports failure with
            // `result_type` 2.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity scan = Screens.open(ScanerCodeActivity.class, null);
        Screens.click(scan.findViewById(R.id.toolbar_right));
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(blank)));
        assertEquals("解析二维码失败", toast());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(2, result.getIntExtra("result_type", 0));

        LoginActivity login = (LoginActivity) Screens.open(LoginActivity.class, null);
        // Each case holds the `result_type`, the `result_string` and the expected toast. The cases
        // are a failed scan, an empty text, and a link with no `consumer_id`.
        Object[][] cases = {{2, "", "解析二维码失败"}, {1, "", "无信息"}, {1, "http://host/register?id=5", "二维码信息有误"}};
        for (Object[] c : cases) {
            ShadowToast.reset();
            // Calls `onActivityResult` directly with the login screen's request code, skipping the
            // scanner.
            login.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("result_type", (int) c[0]).putExtra("result_string", (String) c[1]));
            assertEquals(c[2], toast());
        }
        // A numeric `consumer_id` of 42 gives referrer 42, and a non-numeric "x7" gives 0.
        Object[][] ids = {{"http://host/r?consumer_id=42&b=1", 42}, {"http://host/r?consumer_id=x7&b=1", 0}};
        for (Object[] c : ids) {
            login.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", (String) c[0]));
            // A default of -1 tells a missing extra apart from a parsed 0.
            assertEquals(c[1], Screens.started(login).getIntExtra(RegisterActivity.referrerIdKey, -1));
        }
    }
}

