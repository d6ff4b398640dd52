package com.jalvotec.carbehalf.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.model.bean.AccountBean;
import com.jalvotec.carbehalf.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;
import unnamed.UserInfoHelper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Probe7Test {
    static void login(String mobile) {
        StubServer server = Screens.server();
        RetrofitHelper helper = App.getInstance().retrofitHelper();
        helper.fetchSms(mobile).blockingFirst();
        Map<String, Object> map = new HashMap<>();
        map.put("moblie_no", mobile);
        map.put("userVcode", server.lastSmsCode(mobile));
        map.put("nick_name", "车主");
        map.put("password", "secret1");
        helper.register(map).blockingFirst();
        server.setMembershipPaid(mobile);
        AccountBean bean = helper.login(mobile, "secret1").blockingFirst();
        UserInfoHelper.setUserId(bean.id);
        UserInfoHelper.setToken(bean.token);
    }

    static void locate(double lat, double lng) {
        Location loc = new Location("network");
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        loc.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation("network", loc);
    }

    void run(String name, Runnable r) {
        System.out.println("===== " + name);
        try { r.run(); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void probe() throws Exception {
        login("13710000001");
        locate(30.2741, 120.1551);
        run("main", () -> { Activity a = Screens.open(MainActivity.class, new Intent()); Screens.settle(); System.out.println(Screens.text(a)); });
        run("appoint", () -> {
            Intent i = new Intent(); i.putExtra("title", "汽车保养"); i.putExtra("mModuleId", 6);
            Activity a = Screens.open(AppointmentActivity.class, i); System.out.println(Screens.text(a)); });
        run("carwash", () -> { Activity a = Screens.open(CarWashActivity.class, new Intent()); Screens.settle(); System.out.println(Screens.text(a)); });
        run("vehicle", () -> { Activity a = Screens.open(VehicleToRemindActivity.class, new Intent()); Screens.settle(); System.out.println(Screens.text(a)); });
        run("makemoney", () -> { Intent i = new Intent(); i.putExtra("mUrl", "http://203.0.113.10/app/anon/uiInit.do?reqCode=cPromotionEmbeUI"); i.putExtra("mTitle", "我如何赚钱");
            Activity a = Screens.open(MakeMoneyActivity.class, i); System.out.println(Screens.text(a)); });
        run("formality", () -> { Activity a = Screens.open(FormalityTableActivity.class, new Intent()); System.out.println(Screens.text(a)); });
    }
}
