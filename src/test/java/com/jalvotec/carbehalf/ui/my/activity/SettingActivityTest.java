/*
 * Tests the settings screen's rows: feedback with its 200-character counter, the agreement and
 * about-us pages, and logging out. It then tries feedback while signed out, and the edit dialog
 * hosted in QRCodeActivity. Submitted feedback is read back from the test server per mobile
 * number. The second test captures the dialog's saved text through its save listener and checks
 * that closing removes the fragment.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.model.event.FinishEvent;
import com.jalvotec.carbehalf.ui.my.fragment.EditDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.UserInfoHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 37 (feedback, signed in and signed out) and the log-out of job 10 from the settings screen,
 * then the edit dialog: no screen starts these, so they are opened directly.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void givesFeedbackShowsTheAgreementAndLogsOut() throws Exception {
        Member.login("13930000061", "设置", "secret1");
        Activity settings = Screens.open(SettingActivity.class, new Intent());
        assertTrue(Screens.text(settings).startsWith("设置\n分享给朋友"));

        settings.findViewById(R.id.lyt_feedback).performClick();
        Activity feedback = Screens.follow(settings);
        TextView submit = feedback.findViewById(R.id.toolbar_right);
        // The counter starts at 200 with the field empty and submit disabled.
        assertTrue(Screens.text(feedback).contains("意见反馈\n提交\n还可以输入200字"));
        assertFalse(submit.isEnabled());
        String advice = "预约后能否短信提醒师傅到达时间";
        ((EditText) feedback.findViewById(R.id.edt_advice)).setText(advice);
        Screens.settle();
        // The advice string has 15 characters, so the counter drops from 200 to 185.
        assertTrue(Screens.text(feedback).contains("还可以输入185字"));
        assertTrue(submit.isEnabled());
        Screens.click(submit);
        assertTrue(Screens.waitFor(feedback::isFinishing));
        assertEquals("感谢您的反馈", Member.toast());
        // The server holds exactly this one feedback entry for the member.
        assertEquals(Collections.singletonList(advice), Screens.server().feedback("13930000061"));

        for (String title : new String[]{"平台协议", "关于我们"}) {
            // Both rows are expected to open a page with their own title that loads the same
            // platform-agreement URL.
            settings.findViewById(title.equals("平台协议") ? R.id.lyt_platform_agreement : R.id.lyt_about_us).performClick();
            Activity page = Screens.follow(settings);
            assertEquals(title, page.getTitle().toString());
            assertEquals(Screens.server().url() + "/hq/anon/uiInit.do?reqCode=platformAgreementUI",
                    shadowOf(Screens.webView(page)).getLastLoadedUrl());
            Screens.settle();
        }

        settings.findViewById(R.id.tv_exit).performClick();
        // Logout clears the token, posts a sticky FinishEvent whose first entry is 1, and starts
        // LoginActivity. `removeStickyEvent` both returns that event and clears it from the bus.
        assertEquals("", UserInfoHelper.getToken());
        assertEquals(1, EventBus.getDefault().removeStickyEvent(FinishEvent.class).mEvents[0]);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Opened after logout: a submit is refused with 请先登录 and the screen stays open.
        Activity signedOut = Screens.open(AdviceFeedbackActivity.class, new Intent());
        Screens.type(signedOut.findViewById(R.id.edt_advice), advice);
        Screens.click(signedOut.findViewById(R.id.toolbar_right));
        assertTrue(Screens.waitFor(() -> "请先登录".equals(Member.toast())));
        assertFalse(signedOut.isFinishing());
    }

    @Test
    public void opensTheEditDialog() throws Exception {
        Screens.server();
        // QRCodeActivity serves only as a FragmentActivity to host the dialog.
        FragmentActivity qr = Screens.open(QRCodeActivity.class, new Intent());

        EditDialogFragment dialog = new EditDialogFragment();
        // A one-element array lets the lambda write back the saved content.
        String[] saved = new String[1];
        dialog.setOnSaveListener(content -> saved[0] = content);
        dialog.show(qr.getSupportFragmentManager(), "edit");
        Screens.settle();
        View save = dialog.getDialog().findViewById(R.id.txt_save);
        assertFalse(save.isEnabled());
        ((EditText) dialog.getDialog().findViewById(R.id.edt_content)).setText("  新内容 ");
        Screens.settle();
        assertTrue(save.isEnabled());
        Screens.click(save);
        assertEquals("新内容", saved[0]);
        Screens.click(dialog.getDialog().findViewById(R.id.img_close));
        Screens.settle();
        // Closing dismisses the dialog and removes its fragment from the manager.
        assertNull(qr.getSupportFragmentManager().findFragmentByTag("edit"));
    }
}
