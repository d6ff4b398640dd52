/*
 * Connects the activity's annotated fields and its click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required view by id, casts it to TextView
 * where a field needs one, and routes clicks on the three date fields and the mileage row through
 * debouncing listeners to onViewClicked. Those four clickable views are kept here so unbind can
 * detach their listeners. unbind nulls the activity's bound fields and may run only once.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleToRemindActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private VehicleToRemindActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View viewVehicleRegister;

  private View viewDrivingLicenceDate;

  private View viewInsuranceDate;

  private View viewKilometer;

  @UiThread
  public VehicleToRemindActivity_ViewBinding(final VehicleToRemindActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'mTxtUser'", TextView.class);
    target.mTxtCarNumber = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'mTxtCarNumber'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast; the
    // description names both so an error about a missing view can report them.
    view = Utils.findRequiredView(source, R.id.txt_vehicle_register, "field 'mTxtVehicleRegister' and method 'onViewClicked'");
    target.mTxtVehicleRegister = Utils.castView(view, R.id.txt_vehicle_register, "field 'mTxtVehicleRegister'", TextView.class);
    viewVehicleRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_driving_licence_date, "field 'mTxtDrivingLicenceDate' and method 'onViewClicked'");
    target.mTxtDrivingLicenceDate = Utils.castView(view, R.id.txt_driving_licence_date, "field 'mTxtDrivingLicenceDate'", TextView.class);
    viewDrivingLicenceDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_insurance_date, "field 'mTxtInsuranceDate' and method 'onViewClicked'");
    target.mTxtInsuranceDate = Utils.castView(view, R.id.txt_insurance_date, "field 'mTxtInsuranceDate'", TextView.class);
    viewInsuranceDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    target.mTxtVehicleRegisterShow = Utils.findRequiredViewAsType(source, R.id.txt_vehicle_register_show, "field 'mTxtVehicleRegisterShow'", TextView.class);
    target.mTxtKilometer = Utils.findRequiredViewAsType(source, R.id.txt_kilometer, "field 'mTxtKilometer'", TextView.class);
    // The mileage row has no field in the activity, so it is only looked up and wired for clicks.
    view = Utils.findRequiredView(source, R.id.lyt_kilometer, "method 'onViewClicked'");
    viewKilometer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleToRemindActivity target = this.target;
    // A second unbind fails here rather than dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtUser = null;
    target.mTxtCarNumber = null;
    target.mTxtVehicleRegister = null;
    target.mTxtDrivingLicenceDate = null;
    target.mTxtInsuranceDate = null;
    target.mToolbarRight = null;
    target.mTxtVehicleRegisterShow = null;
    target.mTxtKilometer = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the activity.
    viewVehicleRegister.setOnClickListener(null);
    viewVehicleRegister = null;
    viewDrivingLicenceDate.setOnClickListener(null);
    viewDrivingLicenceDate = null;
    viewInsuranceDate.setOnClickListener(null);
    viewInsuranceDate = null;
    viewKilometer.setOnClickListener(null);
    viewKilometer = null;
  }
}
