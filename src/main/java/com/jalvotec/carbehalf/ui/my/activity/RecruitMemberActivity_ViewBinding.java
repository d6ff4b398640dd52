/*
 * Binds RecruitMemberActivity's background image and cost text fields, and sends taps on the
 * "become member" text to onViewClicked(). unbind() clears those fields and the listener, and
 * throws if the bindings were already cleared.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecruitMemberActivity_ViewBinding implements Unbinder {
  private RecruitMemberActivity target;

  private View becomeMemberView;

  @UiThread
  public RecruitMemberActivity_ViewBinding(final RecruitMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
    target.mTxtMemberCost = Utils.findRequiredViewAsType(source, R.id.txt_member_cost, "field 'mTxtMemberCost'", TextView.class);
    // The bound method takes no argument, so the tapped view is not passed on. Only this one view
    // is routed to it.
    view = Utils.findRequiredView(source, R.id.txt_become_member, "method 'onViewClicked'");
    becomeMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitMemberActivity target = this.target;
    // Clearing target first turns a repeat unbind into an IllegalStateException rather than a
    // second round of nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBg = null;
    target.mTxtMemberCost = null;

    becomeMemberView.setOnClickListener(null);
    becomeMemberView = null;
  }
}
