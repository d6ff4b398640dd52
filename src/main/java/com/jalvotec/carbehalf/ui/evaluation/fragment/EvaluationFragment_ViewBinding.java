/*
 * Connects EvaluationFragment to its inflated layout and later undoes that. The constructor looks
 * up each required view by id, casts it to the field's type and assigns it. For nine ids it
 * attaches a debouncing listener that forwards the click to onViewClicked, which switches on the
 * view id. unbind nulls those fields and detaches every listener; it works once, and a second call
 * throws.
 */
package com.jalvotec.carbehalf.ui.evaluation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EvaluationFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null marks the bindings as cleared.
   */
  private EvaluationFragment target;

  /**
   * The nine clickable views are kept here only so that unbind can remove their listeners.
   */
  private View infoView;
  private View appointmentConsultantView;
  private View locationView;
  private View serviceTelView;
  private View contactConsultantView;
  private View cancelView;
  private View zoomInView;
  private View zoomOutView;
  private View finishServiceView;

  @UiThread
  public EvaluationFragment_ViewBinding(final EvaluationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted string names the
    // field in that error.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.mRbTotalScore = Utils.findRequiredViewAsType(source, R.id.rb_total_score, "field 'mRbTotalScore'", RatingBar.class);
    target.mLytAppointment = Utils.findRequiredViewAsType(source, R.id.lyt_appointment, "field 'mLytAppointment'", AutoFrameLayout.class);
    target.mLytCancel = Utils.findRequiredViewAsType(source, R.id.lyt_cancel, "field 'mLytCancel'", AutoLinearLayout.class);
    // lyt_info is both a field and a click target, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.lyt_info, "field 'mLytInfo' and method 'onViewClicked'");
    target.mLytInfo = Utils.castView(view, R.id.lyt_info, "field 'mLytInfo'", AutoRelativeLayout.class);
    infoView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps do
    // not, for example, open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'mTxtOrderStatus'", TextView.class);
    target.mTxtMakeAppointment = Utils.findRequiredViewAsType(source, R.id.txt_make_appointment, "field 'mTxtMakeAppointment'", TextView.class);
    // Views that are only click targets get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.lyt_appointment_consultant, "method 'onViewClicked'");
    appointmentConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_service_tel, "method 'onViewClicked'");
    serviceTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contact_consultant, "method 'onViewClicked'");
    contactConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zoomin, "method 'onViewClicked'");
    zoomInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zoomout, "method 'onViewClicked'");
    zoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_finish_service, "method 'onViewClicked'");
    finishServiceView = view;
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
    EvaluationFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    // After this, any view access in the fragment finds null fields.
    target.mToolbarTitle = null;
    target.mImgAvatar = null;
    target.mTxtName = null;
    target.mTxtPhone = null;
    target.mRbTotalScore = null;
    target.mLytAppointment = null;
    target.mLytCancel = null;
    target.mLytInfo = null;
    target.mTxtOrderStatus = null;
    target.mTxtMakeAppointment = null;

    // Removing each listener drops the views' reference back to the fragment.
    infoView.setOnClickListener(null);
    infoView = null;
    appointmentConsultantView.setOnClickListener(null);
    appointmentConsultantView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    serviceTelView.setOnClickListener(null);
    serviceTelView = null;
    contactConsultantView.setOnClickListener(null);
    contactConsultantView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    zoomInView.setOnClickListener(null);
    zoomInView = null;
    zoomOutView.setOnClickListener(null);
    zoomOutView = null;
    finishServiceView.setOnClickListener(null);
    finishServiceView = null;
  }
}
