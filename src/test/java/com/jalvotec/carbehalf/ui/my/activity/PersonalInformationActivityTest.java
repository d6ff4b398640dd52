/*
 * Edits a logged-in member's personal information on its screen, saves it, and reopens the screen
 * to read the saved values back from the server. While saving, the test object subscribes itself
 * to the default EventBus and counts MyFragment refresh events in `refreshes`. A successful save
 * should therefore show exactly one refresh, and a refused save none. The avatar test grants
 * storage and camera permissions, answers the picker with a red 8×8 PNG, and checks that the
 * reopened screen's avatar is red.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.model.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.UserInfoHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 27-28: editing the personal information and changing the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {

    /**
     * JUnit creates a new test object for each test method, so this count starts at 0 in every
     * test.
     */
    private int refreshes;

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Counts only events whose first entry is `REFRESH_MyFragment`; any other refresh event
        // adds 0.
        refreshes += event.mEvents[0] == RefreshEvent.REFRESH_MyFragment ? 1 : 0;
    }

    @Test
    public void savesOnlyAChangeAndReadsItBack() throws Exception {
        Member.login("13930000011", "小红", "secret1");
        EventBus.getDefault().register(this);
        final Activity screen = Screens.open(PersonalInformationActivity.class, new Intent());
        // `Screens.text` joins the screen's texts with newlines, so this checks the phone,
        // nickname and the default sex in order.
        assertTrue(Screens.text(screen).contains("13930000011\n>\n昵称\n小红\n性别\n保密"));
        EditText nickname = screen.findViewById(R.id.edt_nickname);
        nickname.setText("小红红");
        Screens.settle();
        assertTrue(screen.findViewById(R.id.btn_save).isEnabled());
        nickname.setText("小红");
        Screens.settle();
        // Typing the loaded value back disables save again: the button is enabled only while a
        // field differs from what was loaded.
        assertFalse(screen.findViewById(R.id.btn_save).isEnabled());

        nickname.setText("小红红");
        screen.findViewById(R.id.lyt_sex).performClick();
        // Item 1 of the sex dialog is the value that reads back as 女 below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Screens.settle();
        Screens.pickDate(screen.findViewById(R.id.lyt_birthday), "1990-05-06");
        ((EditText) screen.findViewById(R.id.edt_location)).setText("杭州");
        Screens.settle();
        screen.findViewById(R.id.btn_save).performClick();
        // The refresh event arrives asynchronously, so the test waits for it before reading the
        // toast.
        assertTrue(Screens.waitFor(() -> refreshes == 1));
        assertEquals("保存成功", Member.toast());
        // Unregisters because the default EventBus is shared and would otherwise keep a reference
        // to this test object.
        EventBus.getDefault().unregister(this);
        Screens.settle();
        // "小红" now differs from the saved "小红红", so save becomes enabled. This shows the saved
        // values became the new baseline.
        nickname.setText("小红");
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.btn_save).isEnabled()));

        Activity again = Screens.open(PersonalInformationActivity.class, new Intent());
        assertTrue(Screens.text(again).contains("昵称\n小红红\n性别\n女\n>\n生日\n1990-05-06\n>\n籍贯\n杭州"));
        assertFalse(again.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void showsARefusedSaveAsAFailure() throws Exception {
        Member.login("13930000013", "小明", "secret1");
        EventBus.getDefault().register(this);
        Activity screen = Screens.open(PersonalInformationActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.edt_nickname)).setText("小明明");
        Screens.settle();
        // Replaces the stored user id with one the server does not know, so the save is refused
        // with a user-not-found message.
        UserInfoHelper.setUserId("999999");
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(Screens.waitFor(() -> "用户不存在".equals(Member.toast())));
        Screens.settle();
        EventBus.getDefault().unregister(this);
        // A refused save posts no refresh and leaves save enabled, so the member can try again.
        assertEquals(0, refreshes);
        assertTrue(screen.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void uploadsAPickedPictureAsTheAvatar() throws Exception {
        Member.login("13930000012", "小刚", "secret1");
        // Granting these permissions up front keeps a permission prompt from coming between the
        // avatar dialog and the picker.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = Screens.open(PersonalInformationActivity.class, new Intent());
        screen.findViewById(R.id.lyt_avatar).performClick();
        // Item 0 of the avatar dialog starts the content picker asserted below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Screens.settle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An 8×8 bitmap filled red is written as a PNG into the cache directory, so `Uri.fromFile`
        // can hand it back as the picked picture.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File png = new File(screen.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the result as if the picker had returned this file; the screen then uploads it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Screens.settle();
        assertEquals("保存成功", Member.toast());

        final ImageView avatar = Screens.open(PersonalInformationActivity.class, new Intent()).findViewById(R.id.img_avatar);
        // The avatar loads asynchronously. A red pixel at (1,1) shows the server now serves the
        // uploaded picture.
        assertTrue(Screens.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(1, 1) == Color.RED));
    }
}
