/*
 * Binds the change-phone screen's four views to the activity and wires the get-code text and the
 * submit button to onViewClicked. The constructor finds each view in the source by id. The two
 * clickable views are kept in private fields so unbind can detach their listeners after clearing
 * the activity's references. Calling unbind twice throws.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeMobilePhoneActivity_ViewBinding implements Unbinder {
  private ChangeMobilePhoneActivity target;

  private View viewTxtGetCode;

  private View viewBtnSubmit;

  @UiThread
  public ChangeMobilePhoneActivity_ViewBinding(final ChangeMobilePhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", CustomEditText.class);
    // One lookup serves both the mTxtGetCode field and its click listener, so the two always refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'mTxtGetCode' and method 'onViewClicked'");
    target.mTxtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'mTxtGetCode'", TextView.class);
    viewTxtGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Both click sources share one handler on the activity, which switches on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobilePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mTxtGetCode = null;
    target.mEdtCode = null;
    target.mBtnSubmit = null;

    // Detaching the listeners drops the anonymous listeners' hold on the old target.
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
