/*
 * Opens MainActivity on the home tab and checks what each home entry launches. The banner must
 * load two ads with the second image drawn. The first ad opens nothing, and the second opens a
 * WebViewActivity on the promotion page. opened() clicks a view and reduces the next started
 * intent to its short class name plus the title, mTitle, mModuleId and mUrl extras, so one string
 * comparison covers a whole launch.
 */
package com.jalvotec.carbehalf.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.ui.MainActivity;
import com.jalvotec.carbehalf.ui.home.CarOwner;
import com.jalvotec.carbehalf.ui.home.activity.AppointmentActivity;
import com.jalvotec.carbehalf.ui.home.activity.CarWashActivity;
import com.jalvotec.carbehalf.ui.home.activity.MakeMoneyActivity;
import com.jalvotec.carbehalf.ui.home.activity.VehicleToRemindActivity;
import com.jalvotec.carbehalf.view.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 12 and the home tab: the ad banner, the module grids and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Example: an intent to AppointmentActivity with title 汽车保养 and module 6 gives
     * "AppointmentActivity 汽车保养null 6 null". Title and mTitle are joined with no space, a missing
     * string extra prints as null, and a missing int prints as 0. An intent with no extras gives
     * the bare class name. If the click started nothing, next is null and this throws.
     */
    private static String opened(Activity main, View view) {
        Screens.click(view);
        Intent next = shadowOf(main).getNextStartedActivity();
        String extras = next.getExtras() == null ? "" : " " + next.getStringExtra("title") + next.getStringExtra("mTitle")
                + " " + next.getIntExtra("mModuleId", 0) + " " + next.getStringExtra("mUrl");
        // The regex removes everything up to the last dot, so a relative ".ui.X" and a fully
        // qualified name both give X.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + extras;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * throws unless the grid has already bound that cell.
     */
    private static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsAdsAndModulesAndOpensTheirScreens() throws Exception {
        Screens.server();
        CarOwner.login("13710000009");
        Activity main = Screens.open(MainActivity.class, new Intent());
        final ViewPager banner = main.findViewById(R.id.bannerViewPager);
        // Waits until both ad pages exist and the second page's image has loaded; clicking earlier
        // would exercise an empty banner.
        assertTrue(Screens.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2
                && ((ImageView) banner.getChildAt(1)).getDrawable() != null));
        Screens.click(banner.getChildAt(0));
        assertNull(shadowOf(main).getNextStartedActivity());
        Screens.click(banner.getChildAt(1));
        Activity web = Screens.follow(main);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("推荐有礼", web.getTitle().toString());
        // As on the earnings page, only the path and query of the ad link survive; the host is the
        // server's.
        assertEquals(Screens.server().url() + "/app/anon/uiInit.do?reqCode=cPromotionEmbeUI", shadowOf(Screens.webView(web)).getLastLoadedUrl());

        RecyclerView nine = main.findViewById(R.id.rcc_nine_module);
        RecyclerView four = main.findViewById(R.id.rcc_four_module);
        // In the nine-module grid, position 6 opens the car washes and position 5 opens booking
        // with module 6.
        assertEquals("CarWashActivity", opened(main, cell(nine, 6)));
        assertEquals("AppointmentActivity 汽车保养null 6 null", opened(main, cell(nine, 5)));
        assertEquals("WebViewActivity null汽车商城 0 http://mall.example", opened(main, cell(four, 0)));
        assertEquals("AppointmentActivity 汽车保险null 4 null", opened(main, cell(four, 1)));
        // This entry passes its URL unchanged in the intent; the host is swapped only when the
        // page loads.
        assertEquals("MakeMoneyActivity null我如何赚钱 0 http://203.0.113.10/app/anon/uiInit.do?reqCode=cPromotionEmbeUI",
                opened(main, main.findViewById(R.id.txt_make_money)));
        assertEquals("VehicleToRemindActivity", opened(main, main.findViewById(R.id.txt_vehicle_to_remind)));
    }
}
