/*
 * ButterKnife binding that wires six settings rows to SettingActivity.onViewClicked and removes
 * those listeners on unbind. The activity has no bound fields, so the binding keeps its own
 * reference to each clicked view, and unbind needs these to detach the listeners. Each listener
 * passes the clicked view along, and onViewClicked tells the rows apart by view id.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {

  private SettingActivity target;

  /**
   * Held only so unbind can clear the listener; the activity never receives these views.
   */
  private View shareView;
  private View mobileView;
  private View feedbackView;
  private View platformAgreementView;
  private View aboutUsView;
  private View exitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, so all six ids must exist in
    // activity_setting.
    shareView = Utils.findRequiredView(source, R.id.lyt_share, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still pending, so rapid taps open one screen, not two.
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    mobileView =
        Utils.findRequiredView(source, R.id.lyt_mobile, "method 'onViewClicked'");
    mobileView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    feedbackView =
        Utils.findRequiredView(source, R.id.lyt_feedback, "method 'onViewClicked'");
    feedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    platformAgreementView =
        Utils.findRequiredView(source, R.id.lyt_platform_agreement, "method 'onViewClicked'");
    platformAgreementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    aboutUsView =
        Utils.findRequiredView(source, R.id.lyt_about_us, "method 'onViewClicked'");
    aboutUsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    exitView = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    exitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is nulled first, so a repeated unbind throws instead of touching views that were
    // already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Each listener is set to null before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    platformAgreementView.setOnClickListener(null);
    platformAgreementView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
