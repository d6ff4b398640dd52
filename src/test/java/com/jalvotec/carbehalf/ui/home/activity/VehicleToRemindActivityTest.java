/*
 * Sets the vehicle reminders on a fresh account, then reopens the screen to show each value was
 * saved on the server and not only displayed. It also checks how the mileage dialog treats blank
 * and over-long input. setMileage opens the dialog from its row, types the text and presses the
 * dialog's button, which is the same path a user takes. Setup only starts the server, and each
 * test logs in its own number so saved reminders do not carry over between tests.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import com.jalvotec.carbehalf.ui.my.activity.Member;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.ui.home.CarOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 17: the vehicle reminders, each date and the next service mileage saved to the server and
 * read back; then the rules of the mileage input (blank, too long).
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleToRemindActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /**
     * ShadowDialog.getLatestDialog must return the dialog opened by the row click; if another
     * dialog were newer, the lookups would return null and the cast or click would throw.
     */
    private static void setMileage(Activity screen, String input) {
        Screens.click(screen.findViewById(R.id.lyt_kilometer));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_kilometer)).setText(input);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_set_kilometer));
    }

    @Test
    public void setsEachReminderAndReadsItBack() {
        CarOwner.login("13710000006");
        final Activity screen = Screens.open(VehicleToRemindActivity.class, new Intent());
        // A new account shows neither the derived date nor a mileage.
        assertEquals("", Screens.text(screen, R.id.txt_vehicle_register_show) + Screens.text(screen, R.id.txt_kilometer));

        // Dates are set relative to the current year, so the licence and insurance dates stay in
        // the future whenever the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Screens.pickDate(screen.findViewById(R.id.txt_vehicle_register), "2015-03-10");
        assertEquals("2015-03-10", Screens.text(screen, R.id.txt_vehicle_register));
        // The show field holds a date derived from the registration date that keeps its month and
        // day; its year is checked after reopening.
        assertTrue(Screens.waitFor(() -> Screens.text(screen, R.id.txt_vehicle_register_show).endsWith("-03-10")));
        assertEquals("保存成功", Member.toast());
        Screens.pickDate(screen.findViewById(R.id.txt_driving_licence_date), (year + 4) + "-01-15");
        Screens.pickDate(screen.findViewById(R.id.txt_insurance_date), (year + 1) + "-09-01");
        setMileage(screen, "12000");
        // The shown mileage is the entered value plus 5000: 12000 becomes 17000.0.
        assertTrue(Screens.waitFor(() -> Screens.text(screen, R.id.txt_kilometer).equals("17000.0")));

        Activity again = Screens.open(VehicleToRemindActivity.class, new Intent());
        // The derived date's year must be this year or the next.
        int due = Integer.parseInt(Screens.text(again, R.id.txt_vehicle_register_show).substring(0, 4));
        assertTrue(due == year || due == year + 1);
        assertEquals((year + 4) + "-01-15 " + (year + 1) + "-09-01 17000.0", Screens.text(again, R.id.txt_driving_licence_date) + " "
                + Screens.text(again, R.id.txt_insurance_date) + " " + Screens.text(again, R.id.txt_kilometer));
    }

    @Test
    public void blankMileageIsIgnoredAndLongInputIsCut() {
        CarOwner.login("13710000007");
        final Activity screen = Screens.open(VehicleToRemindActivity.class, new Intent());
        // Whitespace-only input saves nothing, so the field stays empty.
        setMileage(screen, "  ");
        Screens.settle();
        assertEquals("", Screens.text(screen, R.id.txt_kilometer));
        setMileage(screen, "123456789012");
        // Only the first seven characters are kept: 1234567 plus 5000 gives 1239567.0.
        assertTrue(Screens.waitFor(() -> Screens.text(screen, R.id.txt_kilometer).equals("1239567.0")));
    }
}
