/*
 * Connects the reset password screen's view fields to their layout ids and sends taps on the
 * get-code label to onViewClicked; unbind undoes both.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewTxtGetCode;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time when the layout lacks the id, instead of leaving the
    // field null.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtVPassword = Utils.findRequiredViewAsType(source, R.id.edt_vpassword, "field 'mEdtVPassword'", EditText.class);
    target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", Button.class);
    // The get-code view is looked up once and serves both as the typed field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'mTxtGetCode' and method 'onViewClicked'");
    target.mTxtGetCode = Utils.findRequiredViewAsType(view, R.id.txt_get_code, "field 'mTxtGetCode'", TextView.class);
    viewTxtGetCode = view;
    // Clicks reach onViewClicked through DebouncingOnClickListener.doClick.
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
    ResetPasswordActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mEdtPassword = null;
    target.mEdtVPassword = null;
    target.mBtnReset = null;
    target.mTxtGetCode = null;

    // The listener's anonymous class holds target, so removing it releases that reference.
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
  }
}
