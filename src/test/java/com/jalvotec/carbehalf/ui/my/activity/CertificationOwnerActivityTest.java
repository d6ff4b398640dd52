/*
 * Walks a member through car-owner certification from the My tab. The member enters a name, an ID
 * number and four pictures. The save button then turns into a disabled pending state, and the My
 * tab follows the status only as the server reports it. Approval is applied directly on the server
 * and pushed to the screen with REFRESH_MyFragment. Reopening the form then shows the saved name
 * and number, the approved status and a disabled save button. The other tests check the order of
 * the form's checks and ValidationUtils.validateIdCard on valid and invalid numbers.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ValidationUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 30: car-owner certification with four pictures, reviewed by the server; and the ID card rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationOwnerActivityTest {

    /**
     * Answers one picture row's request as a gallery would. It clicks the row and settles so the
     * start is recorded, then takes the intent started for a result. It writes a 4×4 PNG into the
     * cache, named by the row id, and returns that file's Uri with RESULT_OK.
     */
    private static void pick(Activity screen, int row) throws Exception {
        screen.findViewById(row).performClick();
        Screens.settle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File png = new File(screen.getCacheDir(), row + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void certifiesWithFourPicturesAfterReview() throws Exception {
        String mobile = "13930000021";
        Member.login(mobile, "王五", "secret1");
        final FragmentActivity main = Screens.open(MainActivity.class, new Intent());
        assertTrue(Screens.text(main).contains("车主认证\n未实名认证"));
        main.findViewById(R.id.lyt_certification).performClick();
        Activity screen = Screens.follow(main);
        assertTrue(Screens.text(screen).contains("未实名认证"));
        ((EditText) screen.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) screen.findViewById(R.id.edt_id_card)).setText("330106199005061234");
        // Each of the four rows gets its own file, because pick names the file after the row id.
        for (int row : new int[]{R.id.lyt_id_number, R.id.lyt_driving_licence, R.id.lyt_driving_license, R.id.lyt_person_photo}) {
            pick(screen, row);
        }
        Screens.settle();
        final TextView save = screen.findViewById(R.id.btn_save);
        save.performClick();
        // The button text changes only after the server accepts the submission, hence the wait.
        assertTrue(Screens.waitFor(() -> "审核中".equals(save.getText().toString())));
        assertFalse(save.isEnabled());
        assertEquals("提交成功，等待审核", Member.toast());
        assertTrue(Screens.waitFor(() -> Screens.text(main).contains("车主认证\n实名认证中")));

        // Approval is applied on the server alone; the tab keeps showing the pending status until
        // the event makes it reload.
        assertTrue(Screens.server().approveCertification(mobile, true, ""));
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_MyFragment));
        assertTrue(Screens.waitFor(() -> Screens.text(main).contains("车主认证\n已实名认证")));
        screen.finish();
        Screens.settle();
        main.findViewById(R.id.lyt_certification).performClick();
        Activity again = Screens.follow(main);
        assertTrue(Screens.text(again).contains("王五"));
        assertTrue(Screens.text(again).contains("330106199005061234"));
        assertTrue(Screens.text(again).contains("审核通过"));
        assertFalse(again.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void checksNameIdCardAndPicture() throws Exception {
        Member.login("13930000022", "赵六", "secret1");
        Activity screen = Screens.open(CertificationOwnerActivity.class, new Intent());
        TextView save = screen.findViewById(R.id.btn_save);
        ((EditText) screen.findViewById(R.id.edt_name)).setText("赵六");
        Screens.settle();
        // A name alone leaves save disabled; the ID field must also be filled.
        assertFalse(save.isEnabled());
        ((EditText) screen.findViewById(R.id.edt_id_card)).setText("330106199013061234");
        Screens.settle();
        save.performClick();
        assertEquals("身份证号码中的出生日期无效", Member.toast());
        ((EditText) screen.findViewById(R.id.edt_id_card)).setText("11010519491231002X");
        Screens.settle();
        save.performClick();
        assertEquals("请上传身份证照片", Member.toast());
    }

    @Test
    public void validatesIdCardNumbers() throws Exception {
        // A lowercase x check character is accepted just like X.
        assertEquals("有效", ValidationUtils.validateIdCard("11010519491231002x"));
        // The 15-digit form is accepted.
        assertEquals("有效", ValidationUtils.validateIdCard("330106900506123"));
        // This differs from the number certified above only in its last digit, so the check digit
        // is what fails.
        assertEquals("身份证号码校验位错误", ValidationUtils.validateIdCard("330106199005061235"));
        // The birth year lies in the future.
        assertEquals("身份证号码中的出生日期无效", ValidationUtils.validateIdCard("330106203001011239"));
        // Seventeen digits match neither allowed length.
        assertEquals("身份证号码应为18位数字（末位可为X）或15位数字", ValidationUtils.validateIdCard("33010619900506123"));
    }
}
