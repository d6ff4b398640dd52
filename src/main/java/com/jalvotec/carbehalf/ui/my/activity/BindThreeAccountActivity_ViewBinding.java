/*
 * Binds the bind-account screen's views to the activity's fields when constructed, and releases
 * them in unbind. The constructor looks up each view by id in the given source view and assigns it
 * to the target. The get-code text view also gets a click listener that forwards to the activity's
 * onViewClicked. unbind may run at most once; afterwards the target and every stored view
 * reference are null.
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

public class BindThreeAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private BindThreeAccountActivity target;

  /**
   * Kept so unbind can still reach the view to detach its click listener after the activity's
   * mTxtGetCode field has been cleared.
   */
  private View viewTxtGetCode;

  @UiThread
  public BindThreeAccountActivity_ViewBinding(final BindThreeAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view has a different type.
    target.mBtnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'mBtnBind'", Button.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtVPassword = Utils.findRequiredViewAsType(source, R.id.edt_vpassword, "field 'mEdtVPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'mTxtGetCode' and method 'onViewClicked'");
    target.mTxtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'mTxtGetCode'", TextView.class);
    viewTxtGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThreeAccountActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBind = null;
    target.mEdtCode = null;
    target.mEdtPhone = null;
    target.mEdtPassword = null;
    target.mEdtVPassword = null;
    target.mTxtGetCode = null;
    target.mToolbarRight = null;

    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
  }
}
