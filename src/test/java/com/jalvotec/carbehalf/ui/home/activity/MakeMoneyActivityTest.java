/*
 * Covers two screens. The first is the earnings web page: its title comes from the intent, and its
 * URL is loaded against the test server's address with the path and query kept. Its toolbar opens
 * a QR code dialog. The second is the formality table, where each of three date fields is set
 * through the date picker and must then show exactly the picked date.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.ui.home.CarOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 18: the "how I make money" page with my referral QR code, and the formality table's dates.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyActivityTest {

    @Test
    public void showsThePageAndMyQrCode() {
        Screens.server();
        CarOwner.login("13710000008");
        String page = "http://203.0.113.10/app/anon/uiInit.do?reqCode=cPromotionEmbeUI";
        Activity screen = Screens.open(MakeMoneyActivity.class, new Intent().putExtra("mUrl", page).putExtra("mTitle", "我如何赚钱"));
        assertEquals("我如何赚钱", screen.getTitle().toString());
        // The host given in mUrl is not the one loaded; only its path and query carry over onto
        // the server's URL.
        assertEquals(Screens.server().url() + "/app/anon/uiInit.do?reqCode=cPromotionEmbeUI", shadowOf(Screens.webView(screen)).getLastLoadedUrl());

        Screens.click(screen.findViewById(R.id.toolbar_right));
        // The server draws a QR code only for a consumer it knows.
        final ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.img_qrcode);
        // The image is set only after the server answers, hence the wait.
        assertTrue(Screens.waitFor(() -> qr.getDrawable() != null));
    }

    @Test
    public void fillsTheFormalityDates() {
        Screens.server();
        Activity screen = Screens.open(FormalityTableActivity.class, new Intent());
        int[] fields = {R.id.drive_license_time, R.id.drive_licence_date, R.id.duration_of_insurance};
        // Each field gets a different year, so a date written into the wrong field fails the next
        // assertion.
        for (int i = 0; i < fields.length; i++) {
            Screens.pickDate(screen.findViewById(fields[i]), (2010 + i) + "-05-20");
            assertEquals((2010 + i) + "-05-20", Screens.text(screen, fields[i]));
        }
    }
}
