/*
 * ButterKnife binding that fills the activity's two password fields and its button from the layout
 * and clears them again on unbind. Each lookup throws if the id is missing or the view has a
 * different type.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;

import butterknife.internal.Utils;

public class SetPayPasswordActivity_ViewBinding implements Unbinder{

  private SetPayPasswordActivity target;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target, View source) {
    this.target = target;

    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", CustomEditText.class);
    target.mEdtVpassword = Utils.findRequiredViewAsType(source, R.id.edt_vpassword, "field 'mEdtVpassword'", CustomEditText.class);
    target.mBtnSetPayPassword = Utils.findRequiredViewAsType(source, R.id.btn_set_pay_password, "field 'mBtnSetPayPassword'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPassword = null;
    target.mEdtVpassword = null;
    target.mBtnSetPayPassword = null;
  }
}
