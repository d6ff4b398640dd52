/*
 * Connects AccountDetailsActivity to its inflated layout. It fills the two date labels and sends
 * clicks on both date rows to onClickView through debouncing listeners. It keeps those row views
 * so unbind can remove their listeners and clear every reference.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
	private AccountDetailsActivity target;

	@UiThread
	public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target, View source) {
		this.target = target;

		// Butter Knife's required lookups throw if the layout lacks the id or the view has the
		// wrong type, so a layout change fails at bind time.
		target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
		target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.lyt_start_time, "method 'onClickView'");
		// Kept so unbind can detach the listener; target alone has no field for this row.
		startTimeLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickView(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.lyt_end_time, "method 'onClickView'");
		endTimeLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickView(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		AccountDetailsActivity target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.txtStartTime = null;
		target.txtEndTime = null;
		startTimeLayout.setOnClickListener(null);
		startTimeLayout = null;
		endTimeLayout.setOnClickListener(null);
		endTimeLayout = null;
	}

	private View startTimeLayout;

	private View endTimeLayout;

}
