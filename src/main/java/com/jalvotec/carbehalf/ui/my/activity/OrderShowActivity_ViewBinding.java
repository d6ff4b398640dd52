/*
 * Binds the tab layout and pager of OrderShowActivity and fills its title array from the
 * tab_title_order resource. unbind clears only the two views, leaves mTitles set, and throws if
 * called a second time.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.Utils;

public class OrderShowActivity_ViewBinding implements Unbinder {
  private OrderShowActivity target;

  @UiThread
  public OrderShowActivity_ViewBinding(OrderShowActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The string array is read through the source view's context because it is a resource, not a
    // view that can be looked up by id.
    Context context = source.getContext();
    target.mTitles = context.getResources().getStringArray(R.array.tab_title_order);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
