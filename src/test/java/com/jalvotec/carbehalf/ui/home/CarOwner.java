package com.jalvotec.carbehalf.ui.home;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.model.bean.OrderByMidAndCidBean;
import com.jalvotec.carbehalf.ui.my.activity.Member;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RequestBodies;
import unnamed.UserInfoHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The car owner of the home and booking tests: an account made and logged in through the app's
 * own calls, its orders, the position the device reports, a phone app, and the dialogs the tests
 * go through.
 */
public final class CarOwner {

    private CarOwner() {
    }

    /** Registers, joins and logs in the mobile, storing the session as the login screen does; gives its id. */
    public static String login(String mobile) {
        return Member.login(mobile, "车主" + mobile.substring(7), "secret1").id;
    }

    /** Books an order of the module for the signed-in car owner through the app's booking call; gives its number. */
    public static String book(int module) {
        return App.getInstance().retrofitHelper().postInitiateApp(RequestBodies.create("{\"id\":\"" + UserInfoHelper.getUserId()
                + "\",\"latitude\":30.27,\"longitude\":120.15,\"service_module_id\":" + module + "}")).blockingFirst().data.order_no;
    }

    /** A booked order that supplier 9002 accepts, prices and finishes: it awaits payment. */
    public static String finishedOrder(int module, int quantity, double unit) {
        String no = book(module);
        Screens.server().acceptOrder(no, 9002);
        Screens.server().setOrderPrice(no, quantity, unit);
        Screens.server().finishOrder(no);
        return no;
    }

    /** The signed-in car owner's current order of the module, as the booking screens ask for it. */
    public static OrderByMidAndCidBean order(int module) {
        return App.getInstance().retrofitHelper().postOrderByMidAndCid(RequestBodies.create("{\"consumer_id\":\""
                + UserInfoHelper.getUserId() + "\",\"service_module_id\":" + module + "}")).blockingFirst().get(0);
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

    /** Presses the confirming button of the dialog shown last. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        Screens.click(button);
    }
}
