/*
 * Drives the three pay-password screens that the settings screen opens, under Robolectric, and
 * then proves each new password works by paying an order by balance against the test server.
 * `open` enters a screen through a settings row. `submit` fills its fields and taps its button.
 * `setPayPassword` sets a password straight through the API. `pay` makes a finished order and
 * posts one pay request per password, joining the server's answers. Within a test, every `submit`
 * call shares `lastTap`, so taps in a row stay at least 1000 ms apart.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.ui.home.CarOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.RequestBodies;
import unnamed.UserInfoHelper;

import static org.junit.Assert.*;

/**
 * Jobs 32-34: setting, changing and resetting the pay password from the settings screen, each then
 * used to pay an order by balance; and the checks the three screens make.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    /**
     * Time of the last tap made by `submit`. It starts at 0, so the first wait comes out negative
     * and is clamped to zero.
     */
    private long lastTap;

    /** Fills the fields of the screen, then taps its button once the button's 1 s click throttle has passed. */
    private Activity submit(Activity screen, int button, Object... idsAndTexts) throws Exception {
        // Arguments come in pairs of view id then text, for example `(R.id.edt_password,
        // "123456")`.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) screen.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        Screens.settle();
        // Example: if the last tap was at 5000 ms and it is now 5400 ms, this sleeps 600 ms. Once
        // more than a second has passed, the difference is negative and `max` makes it 0.
        Thread.sleep(Math.max(0, lastTap + 1000 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        screen.findViewById(button).performClick();
        // Settling after the click lets the toast and the finishing state appear before the caller
        // asserts on them.
        Screens.settle();
        // Returns the same screen, so a caller can wrap `open(...)` and reuse the result for more
        // submits.
        return screen;
    }

    /**
     * Opens the settings screen, taps one of its rows and returns the activity that row started.
     */
    private static Activity open(int settingsRow) throws Exception {
        Activity settings = Screens.open(SettingPasswordActivity.class, new Intent());
        settings.findViewById(settingsRow).performClick();
        return Screens.follow(settings);
    }

    /** A finished 30-yuan order of a member with 100 in the wallet; paid with the password, the server's answer. */
    private static String pay(String mobile, String... passwords) {
        RetrofitHelper helper = App.getInstance().retrofitHelper();
        // Only the 30 (the order's price, per the method comment) is explained; the other two
        // arguments are passed as they stand.
        String no = CarOwner.finishedOrder(6, 1, 30);
        // Crediting 100 covers the 30-yuan order. Every password is tried on this same order, so a
        // refused password leaves it unpaid for the next one.
        Screens.server().credit(mobile, 100);
        StringBuilder answers = new StringBuilder();
        for (String password : passwords) {
            // Each answer's `msg` is followed by ';', so two passwords give a string like "a;b;".
            answers.append(helper.postOrderPayByBalance(RequestBodies.create("{\"order_no\":\"" + no
                    + "\",\"pay_password\":\"" + password + "\"}")).blockingFirst().msg).append(';');
        }
        return answers.toString();
    }

    private static void setPayPassword(String password) {
        // `blockingFirst` waits for the server, so the password exists before any screen is used;
        // the answer itself is ignored.
        App.getInstance().retrofitHelper().postSetPayPassword(UserInfoHelper.getUserId(), password).blockingFirst();
    }

    @Test
    public void setsThePayPasswordAndPaysWithIt() throws Exception {
        Member.login("13930000041", "付一", "secret1");
        Activity screen = submit(open(R.id.lyt_set_pay_password), R.id.btn_set_pay_password,
                R.id.edt_password, "123456", R.id.edt_vpassword, "123456");
        assertEquals("设置密码成功", Member.toast());
        // Reads the server's record of the last query on that endpoint, showing the screen sent
        // the setPayPassword request code.
        assertEquals("reqCode=setPayPassword", Screens.server().lastQuery("personalCenter.do#setPayPassword"));
        assertTrue(screen.isFinishing());
        // A wrong password is refused, then the new one pays the same order.
        assertEquals("支付密码错误;支付成功;", pay("13930000041", "654321", "123456"));
    }

    @Test
    public void changesThePayPasswordAndPaysWithTheNewOne() throws Exception {
        Member.login("13930000042", "付二", "secret1");
        // An old password is set through the API first, so the change screen has something to
        // check the old-password field against.
        setPayPassword("123456");
        Activity screen = submit(open(R.id.lyt_alter_pay_password), R.id.btn_set_pay_password,
                R.id.edt_old_password, "123456", R.id.edt_password, "234567", R.id.edt_vpassword, "234567");
        assertEquals("修改成功", Member.toast());
        assertTrue(screen.isFinishing());
        assertEquals("支付密码错误;支付成功;", pay("13930000042", "123456", "234567"));
    }

    @Test
    public void resetsTheForgottenPayPasswordBySms() throws Exception {
        Member.login("13930000043", "付三", "secret1");
        setPayPassword("123456");
        // This screen is not filled through `submit` at first, because a code must be requested
        // before the server has one to read back.
        Activity screen = open(R.id.lyt_reset_pay_password);
        ((EditText) screen.findViewById(R.id.edt_phone)).setText("13930000043");
        Screens.settle();
        screen.findViewById(R.id.txt_get_code).performClick();
        Screens.settle();
        submit(screen, R.id.btn_reset, R.id.edt_code, Screens.server().lastSmsCode("13930000043"),
                R.id.edt_password, "345678", R.id.edt_vpassword, "345678");
        assertEquals("支付密码重置成功", Member.toast());
        assertTrue(screen.isFinishing());
        // The old 123456 is refused and the reset one pays.
        assertEquals("支付密码错误;支付成功;", pay("13930000043", "123456", "345678"));
    }

    @Test
    public void checksLengthMatchPhoneAndTheServersAnswer() throws Exception {
        Member.login("13930000044", "付四", "secret1");
        Activity set = open(R.id.lyt_set_pay_password);
        ((EditText) set.findViewById(R.id.edt_password)).setText("123456");
        Screens.settle();
        assertFalse(set.findViewById(R.id.btn_set_pay_password).isEnabled());
        // Five digits trip the minimum-length check.
        submit(set, R.id.btn_set_pay_password, R.id.edt_password, "12345", R.id.edt_vpassword, "12345");
        assertEquals("密码至少6位", Member.toast());
        submit(set, R.id.btn_set_pay_password, R.id.edt_password, "123456", R.id.edt_vpassword, "123457");
        assertEquals("两次输入的密码不一致", Member.toast());
        // The password is set through the API while the screen stays open, so the next valid
        // submit gets the server's "already set" refusal and the screen does not finish.
        setPayPassword("123456");
        submit(set, R.id.btn_set_pay_password, R.id.edt_password, "111111", R.id.edt_vpassword, "111111");
        assertEquals("支付密码已设置", Member.toast());
        assertFalse(set.isFinishing());

        // A five-digit old password is caught by the length check before any request.
        Activity alter = submit(open(R.id.lyt_alter_pay_password), R.id.btn_set_pay_password,
                R.id.edt_old_password, "12345", R.id.edt_password, "234567", R.id.edt_vpassword, "234567");
        assertEquals("密码至少6位", Member.toast());
        // Only the old password changes; the new password and confirmation keep the values from
        // the previous submit.
        submit(alter, R.id.btn_set_pay_password, R.id.edt_old_password, "654321");
        assertEquals("原支付密码错误", Member.toast());

        // A ten-digit phone fails the format check.
        Activity reset = submit(open(R.id.lyt_reset_pay_password), R.id.btn_reset, R.id.edt_phone, "1393000004",
                R.id.edt_code, "123456", R.id.edt_password, "345678", R.id.edt_vpassword, "345678");
        assertEquals("请输入正确的手机号", Member.toast());
        // This is a well-formed number belonging to another member. The code and passwords keep
        // their earlier values.
        submit(reset, R.id.btn_reset, R.id.edt_phone, "13930000045");
        assertEquals("手机号与账号不符", Member.toast());
        // None of the failed attempts changed the password set through the API.
        assertEquals("支付成功;", pay("13930000044", "123456"));
    }
}
