/*
 * Connects WithdrawMoneyActivity's fields to the views of its layout and sends clicks on the
 * withdraw button and the account row to onViewClicked. Every view is required, so the constructor
 * fails at once if an id is missing or has an unexpected type. unbind can run only once: it nulls
 * the fields and removes both click listeners, so the views no longer reach the activity.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawMoneyActivity_ViewBinding implements Unbinder {
  private WithdrawMoneyActivity mTarget;

  private View mButtonView;

  /**
   * lyt_account has no matching field in the activity, so this is the only reference kept for
   * removing its listener.
   */
  private View mAccountView;

  @UiThread
  public WithdrawMoneyActivity_ViewBinding(final WithdrawMoneyActivity target, View source) {
    mTarget = target;

    View view;
    target.mTxtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'mTxtAccount'", TextView.class);
    target.mTxtAccountType = Utils.findRequiredViewAsType(source, R.id.txt_account_type, "field 'mTxtAccountType'", TextView.class);
    target.mTxtWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.txt_withdraw_number, "field 'mTxtWithdrawNumber'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.button_withdraw, "field 'mButtonWithdraw' and method 'onViewClicked'");
    target.mButtonWithdraw = Utils.castView(view, R.id.button_withdraw, "field 'mButtonWithdraw'", Button.class);
    mButtonView = view;
    // Debounced, so a rapid double tap on withdraw runs onViewClicked once; for later taps, the
    // activity's own null check on mPopupWindow prevents a second popup.
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    } );
    target.mLytApplyMoney = Utils.findRequiredViewAsType(source, R.id.lyt_apply_money, "field 'mLytApplyMoney'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyt_account, "method 'onViewClicked'");
    mAccountView = view;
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
    WithdrawMoneyActivity target = mTarget;
    // A second unbind throws here, because the first call sets mTarget to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mTxtAccount = null;
    target.mTxtAccountType = null;
    target.mTxtWithdrawNumber = null;
    target.mButtonWithdraw = null;
    target.mLytApplyMoney = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;
    mAccountView.setOnClickListener(null);
    mAccountView = null;
  }
}
