/*
 * Checks the "my" tab under Robolectric: after a member logs in, the tab shows name, phone and
 * verification state, each entry starts its own activity, the designated-driver entry places a
 * call, and a RefreshEvent reloads data edited on the server. Each click is followed by
 * Screens.settle() before the started intent is read.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.ui.MainActivity;
import com.jalvotec.carbehalf.ui.home.CarOwner;
import com.jalvotec.carbehalf.ui.home.activity.AppointmentActivity;
import com.jalvotec.carbehalf.ui.my.activity.CertificationOwnerActivity;
import com.jalvotec.carbehalf.ui.my.activity.Member;
import com.jalvotec.carbehalf.ui.my.activity.MyMakeMoneyActivity;
import com.jalvotec.carbehalf.ui.my.activity.NotificationActivity;
import com.jalvotec.carbehalf.ui.my.activity.OrderActivity;
import com.jalvotec.carbehalf.ui.my.activity.PersonalInformationActivity;
import com.jalvotec.carbehalf.ui.my.activity.RankingActivity;
import com.jalvotec.carbehalf.ui.my.activity.SettingPasswordActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import unnamed.UserInfoHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 26 and 38: the "my" tab shows the member's data from the server, opens each entry, calls the
 * designated-driver line and reloads on RefreshEvent 4.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void showsMyDataOpensEachEntryAndReloads() throws Exception {
        Member.login("13930000001", "小明", "secret1");
        final FragmentActivity main = Screens.open(MainActivity.class, new Intent());
        View my = Screens.page(main, MyFragment.class);
        // The header must list title, edit link, nickname, phone, car-owner entry and unverified
        // state in exactly this order.
        assertTrue(Screens.text(main).contains("个人中心\n编辑资料\n小明\n13930000001\n车主认证\n未实名认证"));

        // Pairs each clickable view id with the activity class its click must start.
        Object[][] entries = {{R.id.toolbar_right, PersonalInformationActivity.class}, {R.id.lyt_my_order, OrderActivity.class},
                {R.id.lyt_my_move, AppointmentActivity.class}, {R.id.lyt_my_ranking, RankingActivity.class},
                {R.id.lyt_make_money, MyMakeMoneyActivity.class}, {R.id.lyt_notification, NotificationActivity.class},
                {R.id.lyt_setting, SettingPasswordActivity.class}, {R.id.lyt_certification, CertificationOwnerActivity.class}};
        for (Object[] entry : entries) {
            my.findViewById((Integer) entry[0]).performClick();
            Screens.settle();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            // Only the appointment entry carries extras: module id 12 and the title "我的代驾".
            if (entry[1] == AppointmentActivity.class) {
                assertEquals(12, next.getIntExtra("mModuleId", 0));
                assertEquals("我的代驾", next.getStringExtra("title"));
            }
        }

        CarOwner.installDialer();
        my.findViewById(R.id.lyt_designated_driver).performClick();
        Screens.settle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call must target the number tel:0000-0000000 with ACTION_CALL, which dials at once
        // instead of opening the dialer.
        assertEquals(Uri.parse("tel:0000-0000000"), call.getData());

        Map<String, Object> edit = new HashMap<>();
        edit.put("id", UserInfoHelper.getUserId());
        edit.put("nick_name", "明明");
        // Changes the nickname on the server directly and waits for the reply, so the tab can
        // learn of it only by reloading.
        App.getInstance().retrofitHelper().postEditPersonal(edit).blockingFirst();
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_MyFragment));
        // The new nickname must appear between newlines just before the phone, proving the header
        // itself was refreshed.
        assertTrue(Screens.waitFor(() -> Screens.text(main).contains("\n明明\n13930000001\n")));
    }
}
