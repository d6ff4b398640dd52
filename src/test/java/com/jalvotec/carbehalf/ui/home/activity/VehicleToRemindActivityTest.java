package com.jalvotec.carbehalf.ui.home.activity;

import com.jalvotec.carbehalf.ui.my.activity.Member;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
 * read back; then the rules of the mileage input.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleToRemindActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        CarOwner.click(screen.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        CarOwner.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void setMileage(Activity screen, String input) {
        CarOwner.click(screen.findViewById(R.id.lyt_kilometer));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_kilometer)).setText(input);
        CarOwner.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_set_kilometer));
    }

    @Test
    public void setsEachReminderAndReadsItBack() {
        CarOwner.login("13710000006");
        final Activity screen = Screens.open(VehicleToRemindActivity.class, new Intent());
        assertEquals("", text(screen, R.id.txt_vehicle_register_show) + text(screen, R.id.txt_kilometer));

        int year = Calendar.getInstance().get(Calendar.YEAR);
        pickDate(screen, R.id.txt_vehicle_register, 2015, 3, 10);
        assertEquals("2015-03-10", text(screen, R.id.txt_vehicle_register));
        assertTrue(Screens.waitFor(() -> text(screen, R.id.txt_vehicle_register_show).endsWith("-03-10")));
        assertEquals("保存成功", Member.toast());
        pickDate(screen, R.id.txt_driving_licence_date, year + 4, 1, 15);
        pickDate(screen, R.id.txt_insurance_date, year + 1, 9, 1);
        setMileage(screen, "12000");
        assertTrue(Screens.waitFor(() -> text(screen, R.id.txt_kilometer).equals("17000.0")));

        Activity again = Screens.open(VehicleToRemindActivity.class, new Intent());
        int due = Integer.parseInt(text(again, R.id.txt_vehicle_register_show).substring(0, 4));
        assertTrue(due == year || due == year + 1);
        assertEquals((year + 4) + "-01-15 " + (year + 1) + "-09-01 17000.0", text(again, R.id.txt_driving_licence_date) + " "
                + text(again, R.id.txt_insurance_date) + " " + text(again, R.id.txt_kilometer));
    }

    @Test
    public void mileageIsTheReadingPlus5000AndBlankIsIgnored() {
        CarOwner.login("13710000007");
        final Activity screen = Screens.open(VehicleToRemindActivity.class, new Intent());
        setMileage(screen, "  ");
        Screens.settle();
        assertEquals("", text(screen, R.id.txt_kilometer));
        setMileage(screen, "0");
        assertTrue(Screens.waitFor(() -> text(screen, R.id.txt_kilometer).equals("5000.0")));
        setMileage(screen, "123456789012");
        assertTrue(Screens.waitFor(() -> text(screen, R.id.txt_kilometer).equals("1239567.0")));
    }
}
