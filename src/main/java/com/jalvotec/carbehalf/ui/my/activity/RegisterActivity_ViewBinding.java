/*
 * Wires RegisterActivity to its layout with the Butter Knife Unbinder pattern. The constructor
 * fills the activity's six input fields, the get-code text and the toolbar text. The get-code and
 * toolbar views also get debounced listeners that call onViewClicked(View). unbind() nulls every
 * field, detaches both listeners, and can run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getCodeView;

  private View toolbarRightView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or has another view type. The
    // error uses the quoted description, so a layout mismatch shows up at once and not later as a
    // null field.
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'mEdtCode'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'mEdtNickname'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtVPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_vpassword, "field 'mEdtVPassword'", EditText.class);
    // One lookup serves both a field and a click binding. That is why the description names both.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'mTxtGetCode' and method 'onViewClicked'");
    // The view already found is cast to TextView for the field, while the raw view is kept for
    // unbinding.
    target.mTxtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'mTxtGetCode'", TextView.class);
    getCodeView = view;
    // The view is passed through, so the activity's switch on its id can tell get-code from the
    // toolbar button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The toolbar view follows the same pattern: the field and the click go to the same
    // onViewClicked, which closes the screen for this id.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRegister = null;
    target.mEdtCode = null;
    target.mEdtPhone = null;
    target.mEdtNickname = null;
    target.mEdtPassword = null;
    target.mEdtVPassword = null;
    target.mTxtGetCode = null;
    target.mToolbarRight = null;

    // The listeners are detached through the stored views, because the activity's fields were
    // already nulled above.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
