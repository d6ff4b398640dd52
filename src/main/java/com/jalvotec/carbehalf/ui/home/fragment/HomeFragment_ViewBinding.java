/*
 * Binds the fragment's toolbar title, banner and two grid RecyclerViews from its layout, and
 * routes clicks on the two text links through debouncing listeners to onViewClicked. The two link
 * views are held here so unbind can remove their listeners. unbind also nulls the fragment's bound
 * fields and throws if it is called a second time.
 */
package com.jalvotec.carbehalf.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private HomeFragment target;

  private View viewMakeMoney;

  private View viewVehicleToRemind;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRccNineModule = Utils.findRequiredViewAsType(source, R.id.rcc_nine_module, "field 'mRccNineModule'", RecyclerView.class);
    target.mRccFourModule = Utils.findRequiredViewAsType(source, R.id.rcc_four_module, "field 'mRccFourModule'", RecyclerView.class);
    // The links have no fields in the fragment; they are only looked up and wired to the click
    // handler.
    view = Utils.findRequiredView(source, R.id.txt_make_money, "method 'onViewClicked'");
    viewMakeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vehicle_to_remind, "method 'onViewClicked'");
    viewVehicleToRemind = view;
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
    HomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mBanner = null;
    target.mRccNineModule = null;
    target.mRccFourModule = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // fragment.
    viewMakeMoney.setOnClickListener(null);
    viewMakeMoney = null;
    viewVehicleToRemind.setOnClickListener(null);
    viewVehicleToRemind = null;
  }
}
