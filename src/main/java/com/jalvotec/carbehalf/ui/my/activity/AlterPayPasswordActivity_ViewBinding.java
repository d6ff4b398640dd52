/*
 * Connects AlterPayPasswordActivity to its three password fields and its submit button. Clicks are
 * not bound here because the activity subscribes to the button itself. unbind clears each field.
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

public class AlterPayPasswordActivity_ViewBinding implements Unbinder {
	private AlterPayPasswordActivity target;

	@UiThread
	public AlterPayPasswordActivity_ViewBinding(AlterPayPasswordActivity target, View source) {
		this.target = target;

		// Each required lookup throws if its id is missing or the view's type does not match.
		target.mEdtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'mEdtOldPassword'", CustomEditText.class);
		target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", CustomEditText.class);
		target.mEdtVpassword = Utils.findRequiredViewAsType(source, R.id.edt_vpassword, "field 'mEdtVpassword'", CustomEditText.class);
		target.mBtnSetPayPassword = Utils.findRequiredViewAsType(source, R.id.btn_set_pay_password, "field 'mBtnSetPayPassword'", Button.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		AlterPayPasswordActivity target = this.target;
		// A second unbind throws once target has been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mEdtOldPassword = null;
		target.mEdtPassword = null;
		target.mEdtVpassword = null;
		target.mBtnSetPayPassword = null;
	}

}
