/*
 * Binds the views of OrderPayResultActivity's layout to its fields and wires the reset button's
 * clicks, then undoes both in unbind. The constructor looks up each id in the source view, and the
 * required lookups throw if an id is missing or has another view type, so a layout change that
 * drops one of these ids fails at bind time. unbind may run only once: it clears target first, so
 * a second call throws.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderPayResultActivity_ViewBinding implements Unbinder {
  private OrderPayResultActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's mBtnReset field has
   * already been set to null.
   */
  private View viewBtnReset;

  @UiThread
  public OrderPayResultActivity_ViewBinding(final OrderPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.mImgPayResult = Utils.findRequiredViewAsType(source, R.id.img_pay_result, "field 'mImgPayResult'", ImageView.class);
    target.mTxtPayResult = Utils.findRequiredViewAsType(source, R.id.txt_pay_result, "field 'mTxtPayResult'", TextView.class);
    target.mTxtServiceTypeName = Utils.findRequiredViewAsType(source, R.id.txt_service_type_name, "field 'mTxtServiceTypeName'", TextView.class);
    target.mTxtServicePeopleName = Utils.findRequiredViewAsType(source, R.id.txt_service_people_name, "field 'mTxtServicePeopleName'", TextView.class);
    target.mTxtServiceMoneyAccount = Utils.findRequiredViewAsType(source, R.id.txt_service_money_account, "field 'mTxtServiceMoneyAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'onViewClicked'");
    target.mBtnReset = Utils.castView(view, R.id.btn_reset, "field 'mBtnReset'", Button.class);
    viewBtnReset = view;
    // The debouncing listener drops a second click that lands before the main thread's next turn,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPayResult = null;
    target.mTxtPayResult = null;
    target.mTxtServiceTypeName = null;
    target.mTxtServicePeopleName = null;
    target.mTxtServiceMoneyAccount = null;
    target.mBtnReset = null;

    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
  }
}
