/*
 * Drives the evaluation tab of MainActivity through a full booking cycle for module 11. Booking
 * shows the cancel panel, and cancelling brings back the booking panel. Booking again and having
 * the server accept the order shows the accepted supplier's details. Tapping those details must
 * start OrderAcceptActivity with the order number as its orderId extra.
 */
package com.jalvotec.carbehalf.ui.evaluation.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.Screens;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.ui.MainActivity;
import com.jalvotec.carbehalf.ui.home.CarOwner;
import com.jalvotec.carbehalf.ui.my.activity.OrderAcceptActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 14: the evaluation tab books module 11, cancels it, and follows the order once accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationFragmentTest {

    @Test
    public void booksCancelsAndFollowsAnEvaluation() {
        // The server handle is kept so that the test can accept the order itself.
        StubServer server = Screens.server();
        CarOwner.login("13710000004");
        // Sets a last known network position before MainActivity opens, so the booking screens
        // have one to read.
        CarOwner.locate(30.2741, 120.1551);
        FragmentActivity main = Screens.open(MainActivity.class, new Intent());
        final View view = Screens.page(main, EvaluationFragment.class);
        assertEquals("评估", ((TextView) view.findViewById(R.id.toolbar_title)).getText().toString());

        Screens.click(view.findViewById(R.id.lyt_appointment_consultant));
        // Booking asks for confirmation in a dialog; confirm presses its positive button.
        CarOwner.confirm();
        assertTrue(Screens.waitFor(() -> view.findViewById(R.id.lyt_cancel).getVisibility() == View.VISIBLE));
        Screens.click(view.findViewById(R.id.txt_cancel));
        CarOwner.confirm();
        assertTrue(Screens.waitFor(() -> view.findViewById(R.id.lyt_appointment).getVisibility() == View.VISIBLE));

        Screens.click(view.findViewById(R.id.lyt_appointment_consultant));
        CarOwner.confirm();
        assertTrue(Screens.waitFor(() -> view.findViewById(R.id.lyt_cancel).getVisibility() == View.VISIBLE));
        // Reads the order number from the server through the app's own call, as the booking screen
        // would.
        String no = CarOwner.order(11).order_no;
        server.acceptOrder(no, 9001);
        // Posts a refresh event so that the tab asks the server again and picks up the accepted
        // state.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_ORDER));
        assertTrue(Screens.waitFor(() -> view.findViewById(R.id.lyt_info).getVisibility() == View.VISIBLE));
        assertEquals("王师傅 13900000001 已接单", ((TextView) view.findViewById(R.id.txt_name)).getText() + " "
                + ((TextView) view.findViewById(R.id.txt_phone)).getText() + " " + ((TextView) view.findViewById(R.id.txt_order_status)).getText());

        Screens.click(view.findViewById(R.id.lyt_info));
        Intent follow = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderAcceptActivity.class.getName() + " " + no, follow.getComponent().getClassName() + " " + follow.getStringExtra("orderId"));
    }
}
