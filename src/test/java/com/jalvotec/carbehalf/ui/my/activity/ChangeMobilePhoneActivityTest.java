/*
 * Changes a member's login number from the personal information screen. A malformed number gets a
 * toast and no SMS. A well-formed one gets a code from the server, and the send button is
 * disabled. A wrong code is refused without closing the screen, and the right code changes the
 * number and finishes it. The last two calls log in through RetrofitHelper to show that the server
 * now accepts only the new number with the same password.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * Job 29: changing the mobile number by an SMS code sent to the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobilePhoneActivityTest {

    @Test
    public void changesTheNumberThatLogsIn() throws Exception {
        Member.login("13930000031", "老李", "secret1");
        Activity info = Screens.open(PersonalInformationActivity.class, new Intent());
        info.findViewById(R.id.lyt_phone).performClick();
        Activity screen = Screens.follow(info);
        EditText phone = screen.findViewById(R.id.edt_phone);
        EditText code = screen.findViewById(R.id.edt_code);
        // Ten digits, one short, so no code may be requested.
        phone.setText("1393000003");
        Screens.settle();
        screen.findViewById(R.id.txt_get_code).performClick();
        assertEquals("请输入正确的手机号", Member.toast());
        // No code is recorded for this number, so the check ran before any request was sent.
        assertNull(Screens.server().lastSmsCode("1393000003"));

        phone.setText("13930000032");
        Screens.settle();
        screen.findViewById(R.id.txt_get_code).performClick();
        Screens.settle();
        String sms = Screens.server().lastSmsCode("13930000032");
        assertNotNull(sms);
        assertFalse(screen.findViewById(R.id.txt_get_code).isEnabled());
        // Picks a wrong code that can never equal the real one, whatever the server sent.
        code.setText(sms.equals("000000") ? "111111" : "000000");
        Screens.settle();
        screen.findViewById(R.id.btn_submit).performClick();
        Screens.settle();
        assertEquals("验证码错误", Member.toast());
        assertFalse(screen.isFinishing());
        code.setText(sms);
        Screens.settle();
        screen.findViewById(R.id.btn_submit).performClick();
        Screens.settle();
        assertEquals("手机号变更成功", Member.toast());
        assertTrue(screen.isFinishing());

        // The old number now gets 201 and the new one 200 with the unchanged password.
        assertEquals(201, App.getInstance().retrofitHelper().login("13930000031", "secret1").blockingFirst().statusCode);
        assertEquals(200, App.getInstance().retrofitHelper().login("13930000032", "secret1").blockingFirst().statusCode);
    }
}
