/*
 * Binds the WithdrawChangActivity fields to views in its layout and routes clicks on the two
 * account rows and the add-account text to onViewClicked. The constructor runs on the UI thread
 * after the layout is inflated. Every lookup is required, so a missing id or a wrong view type
 * fails immediately, and the error message quotes the field or method name. unbind reverses the
 * work once: it clears the activity's fields and the three listeners, and a second call throws.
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

public class WithdrawChangActivity_ViewBinding implements Unbinder {
  private WithdrawChangActivity mTarget;

  /**
   * Held only so unbind can detach the listener; the same row is also stored in the activity's
   * mLytWechat.
   */
  private View mLytWechatView;

  private View mLytAlipayView;

  /**
   * txt_add_pay_type has no field in the activity, so this is the only reference kept for removing
   * its listener.
   */
  private View mAddPayTypeView;

  @UiThread
  public WithdrawChangActivity_ViewBinding(final WithdrawChangActivity target, View source) {
    mTarget = target;

    View view;
    target.mTxtWechatAccount = Utils.findRequiredViewAsType(source, R.id.txt_wechat_account, "field 'mTxtWechatAccount'", TextView.class);
    target.mTxtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.txt_alipay_account, "field 'mTxtAlipayAccount'", TextView.class);
    target.mImgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'mImgWechat'", ImageView.class);
    target.mImgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'mImgAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyt_wechat, "field 'mLytWechat' and method 'onViewClicked'");
    target.mLytWechat = Utils.castView(view, R.id.lyt_wechat, "field 'mLytWechat'", AutoLinearLayout.class);
    mLytWechatView = view;
    // The debounced listener stops a fast double tap from running onViewClicked twice, which would
    // post two PayModeEvents and call finish twice.
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    } );
    view = Utils.findRequiredView(source, R.id.lyt_alipay, "field 'mLytAlipay' and method 'onViewClicked'");
    target.mLytAlipay = Utils.castView(view, R.id.lyt_alipay, "field 'mLytAlipay'", AutoLinearLayout.class);
    mLytAlipayView = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    } );
    view = Utils.findRequiredView(source, R.id.txt_add_pay_type, "method 'onViewClicked'");
    mAddPayTypeView = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    } );
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawChangActivity target = mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind hits the exception above instead
    // of touching views that are already released.
    mTarget = null;

    target.mTxtWechatAccount = null;
    target.mTxtAlipayAccount = null;
    target.mImgWechat = null;
    target.mImgAlipay = null;
    target.mLytWechat = null;
    target.mLytAlipay = null;

    mLytWechatView.setOnClickListener(null);
    mLytWechatView = null;
    mLytAlipayView.setOnClickListener(null);
    mLytAlipayView = null;
    mAddPayTypeView.setOnClickListener(null);
    mAddPayTypeView = null;
  }
}
