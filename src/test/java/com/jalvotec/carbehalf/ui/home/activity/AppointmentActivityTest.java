/*
 * Drives the booking screen under Robolectric against the StubServer from Screens.server(), with
 * the app's RetrofitHelper fetched fresh before each test. One test books a maintenance order,
 * cancels it and books again. It then lets the server accept the order and checks the supplier
 * card, the call intent and the follow-up screen. The other test installs a TestScheduler as the
 * computation scheduler, so the screen's 15 s poll can be stepped through accepted, in service,
 * awaiting payment and paid. Order state always changes on the server first, and the screen shows
 * it only after a RefreshEvent or a poll tick.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.ui.home.CarOwner;
import com.jalvotec.carbehalf.ui.my.activity.OrderAcceptActivity;
import com.jalvotec.carbehalf.ui.my.activity.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;
import unnamed.CoordinateConverter;
import unnamed.RequestBodies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 13: booking a service, following, calling and cancelling it; then the order states and the
 * 15 s poll the screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentActivityTest {

    private StubServer server;
    private RetrofitHelper helper;

    @Before
    public void setUp() {
        server = Screens.server();
        helper = App.getInstance().retrofitHelper();
    }

    @After
    public void tearDown() {
        // Resetting the Rx plugins removes the TestScheduler handler installed by the polling
        // test, so later tests get the real computation scheduler back instead of a clock that
        // never moves.
        RxJavaPlugins.reset();
    }

    /**
     * Builds the intent the home grid sends: the module id selects the service being booked (6 and
     * 13 here), and the title is shown in the toolbar.
     */
    private static Activity open(int module, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("mModuleId", module);
        return Screens.open(AppointmentActivity.class, intent);
    }

    /**
     * Only VISIBLE counts as shown; GONE and INVISIBLE both read as hidden. An id missing from the
     * layout makes findViewById return null, and this throws.
     */
    private static boolean shows(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void booksCancelsFollowsAndCallsTheSupplier() throws Exception {
        CarOwner.login("13710000002");
        CarOwner.locate(30.2741, 120.1551);
        CarOwner.installDialer();
        final Activity screen = open(6, "汽车保养");
        assertEquals("汽车保养\n+\n－\n定位\n客服\n点击保养\n", Screens.text(screen));

        Screens.click(screen.findViewById(R.id.lyt_appointment_consultant));
        CarOwner.confirm();
        assertTrue(Screens.waitFor(() -> shows(screen, R.id.lyt_cancel)));
        // The order must carry the located position after CoordinateConverter.toGps, formatted
        // with six decimals in the order toGps returns, not the raw values passed to locate.
        double[] sent = CoordinateConverter.toGps(30.2741, 120.1551);
        assertEquals(String.format("%.6f,%.6f", sent[0], sent[1]), CarOwner.order(6).start_place);

        Screens.click(screen.findViewById(R.id.txt_cancel));
        CarOwner.confirm();
        assertTrue(Screens.waitFor(() -> shows(screen, R.id.lyt_appointment)));
        assertFalse(shows(screen, R.id.lyt_cancel));

        Screens.click(screen.findViewById(R.id.lyt_appointment_consultant));
        CarOwner.confirm();
        assertTrue(Screens.waitFor(() -> shows(screen, R.id.lyt_cancel)));
        String no = CarOwner.order(6).order_no;
        // Acceptance happens only on the server. Posting REFRESH_ORDER makes the screen query
        // again; without it the info row would only appear on the next poll.
        server.acceptOrder(no, 9002);
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_ORDER));
        assertTrue(Screens.waitFor(() -> shows(screen, R.id.lyt_info)));
        // The expected rating is read straight from the server for the same supplier id, so the
        // check holds whatever average the server computes.
        final float average = helper.postQueryOrderAssessStarAverage(RequestBodies.create("{\"supplier_id\":9002}")).blockingFirst().averageStar;
        assertTrue(Screens.waitFor(() -> ((RatingBar) screen.findViewById(R.id.rb_total_score)).getRating() == average));
        assertEquals("李师傅 13900000002 已接单", Screens.text(screen, R.id.txt_name) + " " + Screens.text(screen, R.id.txt_phone) + " " + Screens.text(screen, R.id.txt_order_status));

        // With the dialer installed, this button starts ACTION_CALL to the accepting supplier's
        // phone.
        Screens.click(screen.findViewById(R.id.txt_finish_service));
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13900000002", call.getAction() + " " + call.getData());
        Screens.click(screen.findViewById(R.id.lyt_info));
        Intent follow = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderAcceptActivity.class.getName() + " " + no, follow.getComponent().getClassName() + " " + follow.getStringExtra("orderId"));
    }

    @Test
    public void pollsEvery15sUntilTheOrderLeavesAndShowsEachState() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer, the poll interval included, now runs on this clock,
        // which moves only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        CarOwner.login("13710000003");
        // The order is booked before the screen opens, so the first load already shows the cancel
        // row.
        String no = CarOwner.book(13);
        final Activity screen = open(13, "汽车维修");
        assertTrue(shows(screen, R.id.lyt_cancel));

        server.acceptOrder(no, 9001);
        // 14 s is one second short of the interval, so the server-side accept must not show yet;
        // the fifteenth second fires the poll.
        clock.advanceTimeBy(14, TimeUnit.SECONDS);
        Screens.settle();
        assertTrue(shows(screen, R.id.lyt_cancel));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(Screens.waitFor(() -> shows(screen, R.id.lyt_info) && !shows(screen, R.id.lyt_cancel)));
        assertEquals("已接单", Screens.text(screen, R.id.txt_order_status));

        server.startOrder(no);
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        assertTrue(Screens.waitFor(() -> Screens.text(screen, R.id.txt_order_status).equals("服务中")));
        // While the order is in service, tapping the info row starts no activity.
        Screens.click(screen.findViewById(R.id.lyt_info));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        server.finishOrder(no);
        clock.advanceTimeBy(14, TimeUnit.SECONDS);
        Screens.settle();
        assertEquals("服务中", Screens.text(screen, R.id.txt_order_status));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(Screens.waitFor(() -> Screens.text(screen, R.id.txt_order_status).equals("待支付")));
        // Once the order is awaiting payment, the same row opens OrderDetailActivity.
        Screens.click(screen.findViewById(R.id.lyt_info));
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        server.markOrderPaid(no);
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        // After payment the order no longer counts as current, and the screen returns to its
        // booking state.
        assertTrue(Screens.waitFor(() -> shows(screen, R.id.lyt_appointment) && !shows(screen, R.id.lyt_info)));
    }
}
