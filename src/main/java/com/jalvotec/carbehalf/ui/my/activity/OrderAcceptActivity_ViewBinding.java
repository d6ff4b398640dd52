/*
 * Fills OrderAcceptActivity's six view fields from source and installs the dial click handler when
 * constructed; unbind reverses both.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.amap.api.maps.TextureMapView;
import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds OrderAcceptActivity's views and routes img_dial clicks through DebouncingOnClickListener to
 * onViewClicked.
 */
public class OrderAcceptActivity_ViewBinding implements Unbinder {
    private OrderAcceptActivity target;

    /**
     * Kept only so that unbind can remove the listener it installed.
     */
    private View dialView;

    @UiThread
    public OrderAcceptActivity_ViewBinding(OrderAcceptActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent from source or the view has another
        // type, so a layout missing any of these ids fails at bind time.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
        target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'mTxtOrderStatus'", TextView.class);
        target.mTxtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'mTxtUser'", TextView.class);
        target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
        target.mTxtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'mTxtCreateTime'", TextView.class);
        target.mTxtArriveTime = Utils.findRequiredViewAsType(source, R.id.txt_arrive_time, "field 'mTxtArriveTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.img_dial, "method 'onViewClicked'");
        dialView = view;
        // Rapid repeat taps are filtered by DebouncingOnClickListener before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderAcceptActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mTxtOrderStatus = null;
        target.mTxtUser = null;
        target.mTxtPhone = null;
        target.mTxtCreateTime = null;
        target.mTxtArriveTime = null;

        // Removing the listener also drops its captured reference to target.
        dialView.setOnClickListener(null);
        dialView = null;
    }
}
