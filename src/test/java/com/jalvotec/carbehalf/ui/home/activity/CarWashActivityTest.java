/*
 * Opens the car-wash screen at a fixed located position and checks the list against the server. It
 * covers which washes fall in the default range, how the range dialog widens and narrows that
 * range, and that the map shows one marker per listed wash. It then drives each row's arrive
 * button through the map-app chooser. With no map app installed, each choice gives a toast. After
 * two packages are installed through the shadow PackageManager, it checks the navigation URI each
 * app is sent.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import com.jalvotec.carbehalf.ui.my.activity.Member;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.model.bean.CarWashBean;
import com.jalvotec.carbehalf.ui.home.CarOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15: the allied car washes within the chosen range of the reported position, and the map apps
 * offered to get there.
 */
@RunWith(RobolectricTestRunner.class)
public class CarWashActivityTest {

    /**
     * Reads the adapter's data rather than its views, so off-screen rows count too. Every name is
     * followed by ';', so two washes give "a;b;" and an empty list gives "".
     */
    private static String rows(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (Object wash : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.append(((CarWashBean) wash).namez).append(';');
        }
        return names.toString();
    }

    /**
     * Clicks the given item in the most recently shown AlertDialog; earlier dialogs cannot be
     * reached this way.
     */
    private static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void listsWashesInRangeAndOffersTheMapApps() {
        Screens.server();
        CarOwner.locate(30.2741, 120.1551);
        Activity screen = Screens.open(CarWashActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> rows(list).equals("西湖洗车店;城站快洗;")));
        // One marker per listed wash: two rows, two markers.
        assertEquals(2, ((TextureMapView) screen.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().size());

        Screens.click(screen.findViewById(R.id.toolbar_right));
        // The range dialog's third item takes in a third, farther wash, and its first item returns
        // to the original two.
        pick(2);
        assertTrue(Screens.waitFor(() -> rows(list).equals("西湖洗车店;城站快洗;萧山精洗中心;")));
        Screens.click(screen.findViewById(R.id.toolbar_right));
        pick(0);
        assertTrue(Screens.waitFor(() -> rows(list).equals("西湖洗车店;城站快洗;")));

        Screens.click(list.getChildAt(0).findViewById(R.id.txt_arrive));
        AlertDialog apps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("高德地图,百度地图,腾讯地图", String.join(",", (CharSequence[]) shadowOf(apps).getItems()));
        pick(0);
        assertEquals("您尚未安装高德地图", Member.toast());
        Screens.click(list.getChildAt(1).findViewById(R.id.txt_arrive));
        pick(2);
        assertEquals("您尚未安装腾讯地图", Member.toast());

        // After these installs, choices 0 and 1 launch their app instead of showing a toast;
        // choice 2 stays uninstalled.
        for (String app : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = app;
            shadowOf(screen.getPackageManager()).installPackage(installed);
        }
        Screens.click(list.getChildAt(0).findViewById(R.id.txt_arrive));
        pick(0);
        // Each app gets its own URI format, so only a fragment that tells them apart is checked.
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().endsWith("&dev=0&style=2"));
        Screens.click(list.getChildAt(0).findViewById(R.id.txt_arrive));
        pick(1);
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("&coord_type=gcj02"));
    }
}
