/*
 * Wires the pay password reset screen's fields to their views and forwards taps on the get-code
 * label to onViewClicked; unbind clears these links.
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

public class ResetPayPasswordActivity_ViewBinding implements Unbinder {
  private ResetPayPasswordActivity target;

  /**
   * Remembered so that unbind can detach the listener it set on this view.
   */
  private View viewTxtGetCode;

  @UiThread
  public ResetPayPasswordActivity_ViewBinding(final ResetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups stop binding with an error when an id is missing from the layout, instead
    // of leaving a null field.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtVPassword = Utils.findRequiredViewAsType(source, R.id.edt_vpassword, "field 'mEdtVPassword'", EditText.class);
    target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", Button.class);
    // One lookup supplies both the mTxtGetCode field and the view that receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'mTxtGetCode' and method 'onViewClicked'");
    target.mTxtGetCode = Utils.findRequiredViewAsType(view, R.id.txt_get_code, "field 'mTxtGetCode'", TextView.class);
    viewTxtGetCode = view;
    // A click is forwarded to onViewClicked from DebouncingOnClickListener.doClick.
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
    ResetPayPasswordActivity target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds references to these views.
    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mEdtPassword = null;
    target.mEdtVPassword = null;
    target.mBtnReset = null;
    target.mTxtGetCode = null;

    // Removing the listener also frees the target it captured.
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
  }
}
