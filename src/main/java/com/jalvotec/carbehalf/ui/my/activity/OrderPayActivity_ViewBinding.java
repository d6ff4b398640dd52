/*
 * Binds OrderPayActivity's annotated view fields from the inflated layout and routes clicks on the
 * dial icon, pay button and pay-mode row into its onViewClicked; unbind undoes both. Each Butter
 * Knife lookup throws with the given description if the id is missing or has the wrong type, so a
 * layout change shows up at bind time. The three clicked views are kept in fields so unbind can
 * detach their listeners.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private OrderPayActivity target;

  private View viewImgDial;

  private View viewTxtPay;

  private View viewLytPayMode;

  /**
   * Must run on the UI thread. The local view variable is reused for each of the three click
   * targets, and each one is also stored in its field.
   */
  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    target.mTxtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'mTxtOrderNo'", TextView.class);
    target.mImgOrderType = Utils.findRequiredViewAsType(source, R.id.img_order_type, "field 'mImgOrderType'", ImageView.class);
    target.mTxtOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'mTxtOrderType'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'mTxtOrderStatus'", TextView.class);
    target.mTxtPrice1 = Utils.findRequiredViewAsType(source, R.id.txt_price1, "field 'mTxtPrice1'", TextView.class);
    target.mTxtPrice2 = Utils.findRequiredViewAsType(source, R.id.txt_price2, "field 'mTxtPrice2'", TextView.class);
    target.mTxtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'mTxtAmount'", TextView.class);
    target.mTxtPayPrice = Utils.findRequiredViewAsType(source, R.id.txt_pay_price, "field 'mTxtPayPrice'", TextView.class);
    target.mTxtPayMode = Utils.findRequiredViewAsType(source, R.id.txt_pay_mode, "field 'mTxtPayMode'", TextView.class);
    target.mLytRoot = Utils.findRequiredViewAsType(source, R.id.lyt_root, "field 'mLytRoot'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_dial, "method 'onViewClicked'");
    viewImgDial = view;
    // Each click goes through a DebouncingOnClickListener into onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onViewClicked'");
    viewTxtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_pay_mode, "method 'onViewClicked'");
    viewLytPayMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets all 13 bound fields to null so the activity no longer holds the views, then removes the
   * three click listeners. It may be called only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mTxtOrderNo = null;
    target.mImgOrderType = null;
    target.mTxtOrderType = null;
    target.mTxtPhone = null;
    target.mTxtName = null;
    target.mTxtOrderStatus = null;
    target.mTxtPrice1 = null;
    target.mTxtPrice2 = null;
    target.mTxtAmount = null;
    target.mTxtPayPrice = null;
    target.mTxtPayMode = null;
    target.mLytRoot = null;

    viewImgDial.setOnClickListener(null);
    viewImgDial = null;
    viewTxtPay.setOnClickListener(null);
    viewTxtPay = null;
    viewLytPayMode.setOnClickListener(null);
    viewLytPayMode = null;
  }
}
