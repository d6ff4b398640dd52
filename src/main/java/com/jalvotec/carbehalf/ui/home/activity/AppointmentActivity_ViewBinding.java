/*
 * Binds AppointmentActivity's annotated fields to views in the inflated layout and sends clicks on
 * nine views to its onViewClicked. unbind undoes all of this. The constructor must run before the
 * activity uses any bound field, and unbind may run only once. Each clickable view is also kept in
 * a private field so that unbind can remove its listener.
 */
package com.jalvotec.carbehalf.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.amap.api.maps.TextureMapView;
import com.jalvotec.carbehalf.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; the null check there is what rejects a second call.
   */
  private AppointmentActivity target;

  /**
   * These fields exist only so unbind can remove the listeners; lytInfoView is the same view as
   * target.mLytInfo.
   */
  private View lytInfoView;
  private View lytAppointmentConsultantView;
  private View imgLocationView;
  private View imgServiceTelView;
  private View imgContactConsultantView;
  private View txtCancelView;
  private View imgZoomInView;
  private View imgZoomOutView;
  private View txtFinishServiceView;

  /**
   * If an id is missing from source, the findRequired calls throw IllegalStateException with the
   * given description, so the layout and the annotations must match.
   */
  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.mRbTotalScore = Utils.findRequiredViewAsType(source, R.id.rb_total_score, "field 'mRbTotalScore'", RatingBar.class);
    target.mLytAppointment = Utils.findRequiredViewAsType(source, R.id.lyt_appointment, "field 'mLytAppointment'", AutoFrameLayout.class);
    target.mLytCancel = Utils.findRequiredViewAsType(source, R.id.lyt_cancel, "field 'mLytCancel'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyt_info, "field 'mLytInfo' and method 'onViewClicked'");
    // The view found above is searched for its own id, which returns the view itself, so this call
    // only casts it to AutoRelativeLayout with the field's error text.
    target.mLytInfo = Utils.findRequiredViewAsType(view, R.id.lyt_info, "field 'mLytInfo'", AutoRelativeLayout.class);
    lytInfoView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // double tap opens one dialog or one call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'mTxtOrderStatus'", TextView.class);
    target.mTxtMakeAppointment = Utils.findRequiredViewAsType(source, R.id.txt_make_appointment, "field 'mTxtMakeAppointment'", TextView.class);
    // From here on, views are bound only for their clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.lyt_appointment_consultant, "method 'onViewClicked'");
    lytAppointmentConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onViewClicked'");
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_service_tel, "method 'onViewClicked'");
    imgServiceTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contact_consultant, "method 'onViewClicked'");
    imgContactConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zoomin, "method 'onViewClicked'");
    imgZoomInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zoomout, "method 'onViewClicked'");
    imgZoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_finish_service, "method 'onViewClicked'");
    txtFinishServiceView = view;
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
    // The local copy lets the field be set to null while the bindings below are still cleared
    // through the old target.
    AppointmentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMapView = null;
    target.mImgAvatar = null;
    target.mTxtName = null;
    target.mTxtPhone = null;
    target.mRbTotalScore = null;
    target.mLytAppointment = null;
    target.mLytCancel = null;
    target.mLytInfo = null;
    target.mTxtOrderStatus = null;
    target.mTxtMakeAppointment = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // click classes.
    lytInfoView.setOnClickListener(null);
    lytInfoView = null;
    lytAppointmentConsultantView.setOnClickListener(null);
    lytAppointmentConsultantView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    imgServiceTelView.setOnClickListener(null);
    imgServiceTelView = null;
    imgContactConsultantView.setOnClickListener(null);
    imgContactConsultantView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    imgZoomInView.setOnClickListener(null);
    imgZoomInView = null;
    imgZoomOutView.setOnClickListener(null);
    imgZoomOutView = null;
    txtFinishServiceView.setOnClickListener(null);
    txtFinishServiceView = null;
  }
}
