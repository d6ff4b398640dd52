package com.jalvotec.carbehalf.ui.home;

import com.jalvotec.carbehalf.ui.my.activity.Member;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;



import static org.robolectric.Shadows.shadowOf;

/**
 * The car owner of the home and booking tests: an account made and logged in through the app's
 * own calls, the position the device reports, a phone app, and the taps, dialogs, toasts and web
 * pages the tests go through.
 */
public final class CarOwner {

    private CarOwner() {
    }

    /** Registers, joins and logs in the mobile, storing the session as the login screen does. */
    public static void login(String mobile) {
        Member.login(mobile, "车主" + mobile.substring(7), "secret1");
    }

    /** The device's network position, which the location stand-in reports. */
    public static void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** A phone app that places calls, so that the screens' call buttons have one to start. */
    public static void installDialer() throws Exception {
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Call");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CALL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, filter);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
    }

    /**
     * Taps a view and lets the main looper run, so that ButterKnife's click debouncing (one click
     * per frame, app-wide) lets the next tap through.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Presses the confirming button of the dialog shown last. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        click(button);
    }

    /** The address the screen's web view was told to load last. */
    public static String loadedPage(android.app.Activity screen) {
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(screen.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof android.webkit.WebView) {
                return shadowOf((android.webkit.WebView) views.get(i)).getLastLoadedUrl();
            }
            for (int j = 0; views.get(i) instanceof ViewGroup && j < ((ViewGroup) views.get(i)).getChildCount(); j++) {
                views.add(((ViewGroup) views.get(i)).getChildAt(j));
            }
        }
        return null;
    }
}
