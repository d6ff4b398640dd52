/*
 * Assigns OrderActivity's toolbar title and two grid fields from source when constructed, and sets
 * them back to null in unbind.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.Utils;

public class OrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private OrderActivity target;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from source or the view has another
        // type.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRccOrderTop = Utils.findRequiredViewAsType(source, R.id.rcc_order_top, "field 'mRccOrderTop'", RecyclerView.class);
        target.mRccOrderBottom = Utils.findRequiredViewAsType(source, R.id.rcc_order_bottom, "field 'mRccOrderBottom'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mRccOrderTop = null;
        target.mRccOrderBottom = null;
    }
}
