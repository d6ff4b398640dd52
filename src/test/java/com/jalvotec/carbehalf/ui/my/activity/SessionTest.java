/*
 * Covers paying the membership fee and the forced-offline notice. `membershipFee` registers a
 * member who has not paid and walks the pay dialog through three outcomes: not paid, paid but
 * never recorded by the server, and paid with the fee recorded between the pay answer and the
 * membership check. `PayTask.setNextPaymentPaid` decides the next payment's outcome, and only the
 * last case finishes the screen. The second test opens the notice, checks that relogin clears the
 * user id but keeps the saved phone, and checks that quitting finishes the notice.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alipay.sdk.app.PayTask;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.UserInfoHelper;

import static com.jalvotec.carbehalf.ui.my.activity.Member.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying the membership fee, and the forced-offline notice.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        // `Screens.server()` is called for its effect alone before each test, ahead of any screen
        // or API use; its result is ignored.
        Screens.server();
    }

    /**
     * Taps the become-member link and picks the given item of the dialog it shows.
     */
    private static void pay(Activity member, int item) {
        member.findViewById(R.id.txt_become_member).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void membershipFee() throws Exception {
        Member.register("13600000601", "未入会", "secret1", null);
        UserInfoHelper.setUserId(String.valueOf(Screens.server().userId("13600000601")));
        Activity member = Screens.open(RecruitMemberActivity.class, null);
        assertTrue(Screens.text(member).contains("入会费：99.00元\n立即成为会员"));

        pay(member, 1);
        // Item 1 with no paid payment set up ends in the "6001" toast.
        assertTrue(Screens.waitFor(() -> "6001".equals(toast())));
        // Item 0 leaves the screen open, and the server still reports the member as not joined.
        pay(member, 0);
        Screens.settle();
        assertFalse(member.isFinishing());
        assertFalse(App.getInstance().retrofitHelper().postCheckIsJoin(UserInfoHelper.getUserId()).blockingFirst().success);

        // The payment reports paid, but the server never records the fee, so the membership check
        // fails and the screen stays open.
        PayTask.setNextPaymentPaid(true);
        pay(member, 1);
        assertTrue(Screens.waitFor(() -> "入会失败".equals(toast())));
        assertFalse(member.isFinishing());

        PayTask.setNextPaymentPaid(true);
        // The pay request runs at once, so the fee is paid on the server between its answer and
        // the membership check that follows the payment.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        pay(member, 1);
        // Resetting right after the tap means only this pay request runs on the trampoline
        // scheduler.
        RxJavaPlugins.reset();
        // Recording the fee after the pay answer means only the membership check that follows sees
        // it.
        Screens.server().setMembershipPaid("13600000601");
        assertTrue(Screens.waitFor(member::isFinishing));
        assertEquals("入会成功", toast());
    }

    @Test
    public void otherDeviceLoginOffersReloginOrQuit() throws Exception {
        // The user id and saved phone are set directly, with no login.
        UserInfoHelper.setUserId("1");
        UserInfoHelper.savePhone("13600000801");
        Activity notice = Screens.open(OtherDeviceLoginActivity.class, null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下线通知", shadowOf(dialog).getTitle().toString());
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button relogs: it starts LoginActivity, finishes the notice and clears the
        // user id, while the saved phone stays.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class, Screens.next(notice));
        assertTrue(notice.isFinishing());
        assertEquals("", UserInfoHelper.getUserId());
        assertEquals("13600000801", UserInfoHelper.getSavedPhone());

        Activity other = Screens.open(OtherDeviceLoginActivity.class, null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button's close is waited for, since it may not happen within the click.
        assertTrue(Screens.waitFor(other::isFinishing));
    }
}
