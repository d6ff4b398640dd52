/*
 * Event holding any number of int codes meant to match the FINISH_ constants below; calling it
 * with no arguments stores an empty array.
 */
package com.jalvotec.carbehalf.model.event;

public class FinishEvent {

    public final static int FINISH_MainActivity = 1;
    public final static int FINISH_OrderDetailActivity = 17;
    public final static int FINISH_OrderAcceptActivity = 18;
    public final static int FINISH_OrderPayActivity = 19;

    public int[] mEvents;

    public FinishEvent(int... mEvents) {
        this.mEvents = mEvents;
    }
}
