/*
 * Wires FormalityTableActivity's fields and click handling from a source view. The three date
 * fields are found once, stored in the activity and in private fields here, and get debouncing
 * listeners that call onViewClicked; the right toolbar view and the submit button are only
 * assigned. unbind nulls the activity fields, then detaches the three listeners and drops the
 * stored views. It may run once; a second call throws IllegalStateException.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FormalityTableActivity_ViewBinding implements Unbinder {
  private FormalityTableActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View driveLicenseTimeView;

  private View driveLicenceDateView;

  private View insuranceDurationView;

  @UiThread
  public FormalityTableActivity_ViewBinding(final FormalityTableActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // findRequiredView fails with the given description if the id is absent; the typed lookup that
    // follows then checks the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.drive_license_time, "field 'mDriveLicenseTime' and method 'onViewClicked'");
    target.mDriveLicenseTime = Utils.findRequiredViewAsType(view, R.id.drive_license_time, "field 'mDriveLicenseTime'", TextView.class);
    driveLicenseTimeView = view;
    // DebouncingOnClickListener drops a click that arrives before it has reset after an earlier
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drive_licence_date, "field 'mDriveLicenceDate' and method 'onViewClicked'");
    target.mDriveLicenceDate = Utils.findRequiredViewAsType(view, R.id.drive_licence_date, "field 'mDriveLicenceDate'", TextView.class);
    driveLicenceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duration_of_insurance, "field 'mDurationOfInsurance' and method 'onViewClicked'");
    target.mDurationOfInsurance = Utils.findRequiredViewAsType(view, R.id.duration_of_insurance, "field 'mDurationOfInsurance'", TextView.class);
    insuranceDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFormalityTableSubmit = Utils.findRequiredViewAsType(source, R.id.formality_table_submit, "field 'mFormalityTableSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormalityTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarRight = null;
    target.mDriveLicenseTime = null;
    target.mDriveLicenceDate = null;
    target.mDurationOfInsurance = null;
    target.mFormalityTableSubmit = null;

    // Listeners are cleared before the references are dropped, so these views stop calling into
    // the released activity.
    driveLicenseTimeView.setOnClickListener(null);
    driveLicenseTimeView = null;
    driveLicenceDateView.setOnClickListener(null);
    driveLicenceDateView = null;
    insuranceDurationView.setOnClickListener(null);
    insuranceDurationView = null;
  }
}
