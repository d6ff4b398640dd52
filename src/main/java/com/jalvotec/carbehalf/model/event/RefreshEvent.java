/*
 * Event holding any number of int codes matching the REFRESH_ constants; no arguments give an
 * empty array.
 */
package com.jalvotec.carbehalf.model.event;

public class RefreshEvent {

    public final static int REFRESH_MyFragment = 4;
    //订单详情刷新
    public final static int REFRESH_ORDER_DETAIL = 5;
    //订单首页刷新
    public final static int REFRESH_ORDER = 6;

    public int[] mEvents;

    public RefreshEvent(int... mEvents) {
        this.mEvents = mEvents;
    }
}
