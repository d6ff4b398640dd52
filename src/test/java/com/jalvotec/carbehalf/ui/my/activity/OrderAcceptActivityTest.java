/*
 * Drives the accepted-order map screen with RxJava's computation scheduler replaced by a
 * hand-moved TestScheduler, so each 5-second poll of the supplier's position runs only when the
 * test advances the clock. The server places and moves the supplier, and after each poll the test
 * checks the second map marker. It then makes one poll fail and expects an error toast, and checks
 * that polling resumes. Finally, finishing the order and posting a refresh event must close the
 * screen and start the order detail with the same order number.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.ui.home.CarOwner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;
import unnamed.CoordinateConverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 19: an accepted order on the map, the supplier's position polled every 5 s, and the hand-off
 * to the order detail once the order is finished.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAcceptActivityTest {

    @After
    public void tearDown() {
        // Removes the scheduler handler set in the test, so later tests in the same JVM get the
        // real computation scheduler again.
        RxJavaPlugins.reset();
    }

    private static boolean supplierAt(AMap map, double latitude, double longitude) {
        // Markers hold converted coordinates, so the expected point goes through the same
        // conversion and can then be compared exactly with ==.
        double[] shown = CoordinateConverter.toGcj(latitude, longitude);
        // Before the first poll lands there is one marker; the supplier's marker is the second
        // one, at index 1.
        if (map.getMapScreenMarkers().size() != 2) {
            return false;
        }
        LatLng at = map.getMapScreenMarkers().get(1).getPosition();
        return at.latitude == shown[0] && at.longitude == shown[1];
    }

    @Test
    public void followsTheSupplierEvery5sUntilTheOrderIsFinished() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        StubServer server = Screens.server();
        CarOwner.login("13710000005");
        CarOwner.locate(30.2741, 120.1551);
        String no = CarOwner.book(10);
        server.acceptOrder(no, 9001);
        server.moveSupplier(9001, 30.2600, 120.1600);

        final Activity screen = Screens.open(OrderAcceptActivity.class, new Intent().putExtra("orderId", no));
        String text = Screens.text(screen);
        assertTrue(text, text.startsWith("道路救援\n已接单\n"));
        assertTrue(text, text.contains("13710000005"));
        final AMap map = ((TextureMapView) screen.findViewById(R.id.mapView)).getMap();
        assertEquals(1, map.getMapScreenMarkers().size());

        // Four seconds is short of the first 5-second poll, so the marker count must stay at one;
        // the fifth second fires the poll.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        Screens.settle();
        assertEquals(1, map.getMapScreenMarkers().size());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(Screens.waitFor(() -> supplierAt(map, 30.2600, 120.1600)));
        server.moveSupplier(9001, 30.2700, 120.1580);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        assertTrue(Screens.waitFor(() -> supplierAt(map, 30.2700, 120.1580)));
        // Makes the next position fetch fail once, and the screen must report that failure with a
        // toast.
        server.dropNext("realTimeLocation.do#downloadSingleDetail");
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        assertTrue(Screens.waitFor(() -> "获取用户位置失败".equals(Member.toast())));
        server.moveSupplier(9001, 30.2650, 120.1590);
        // The poll starts again on a background thread, so the clock moves until it has.
        assertTrue(Screens.waitFor(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return supplierAt(map, 30.2650, 120.1590);
        }));

        server.finishOrder(no);
        // The order is finished on the server first, so the reload this event triggers sees the
        // finished state and leaves the screen.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_ORDER));
        assertTrue(Screens.waitFor(screen::isFinishing));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName() + " " + no, next.getComponent().getClassName() + " " + next.getStringExtra("orderId"));
    }
}
