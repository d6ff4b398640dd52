/*
 * Wires MyMakeMoneyActivity's annotated fields and click handler to the views under a given root.
 * The constructor looks up each id, assigns the six TextView fields, and gives five views a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clickable view is also kept in a
 * field here so that unbind can detach its listener. unbind clears the activity's fields and these
 * listeners, and may run only once; a second call throws IllegalStateException.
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

public class MyMakeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private MyMakeMoneyActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewToolbarRight;

  private View viewLytWithdraw;

  private View viewLytCircle;

  private View viewLytFriendCircle;

  private View viewLytMyMember;

  @UiThread
  public MyMakeMoneyActivity_ViewBinding(final MyMakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtRemaining = Utils.findRequiredViewAsType(source, R.id.txt_remaining, "field 'mTxtRemaining'", TextView.class);
    target.mTxtAllRemaining = Utils.findRequiredViewAsType(source, R.id.txt_all_remaining, "field 'mTxtAllRemaining'", TextView.class);
    target.mTxtCommunityPersonNumber = Utils.findRequiredViewAsType(source, R.id.txt_community_person_number, "field 'mTxtCommunityPersonNumber'", TextView.class);
    target.mTxtServicePersonNumber = Utils.findRequiredViewAsType(source, R.id.txt_service_person_number, "field 'mTxtServicePersonNumber'", TextView.class);
    target.mTxtLaddiePersonNumber = Utils.findRequiredViewAsType(source, R.id.txt_laddie_person_number, "field 'mTxtLaddiePersonNumber'", TextView.class);
    // toolbar_right is both a field and a click target. It is found once as a plain View, cast to
    // TextView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    viewToolbarRight = view;
    // The debouncing listener ignores clicks that come before the main thread has handled the
    // previous one, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // This layout row has no field in the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.lyt_withdraw, "method 'onViewClicked'");
    viewLytWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_circle, "method 'onViewClicked'");
    viewLytCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_friend_circle, "method 'onViewClicked'");
    viewLytFriendCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_my_member, "method 'onViewClicked'");
    viewLytMyMember = view;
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
    MyMakeMoneyActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes the activity drop its references to the bound views.
    target.mTxtRemaining = null;
    target.mTxtAllRemaining = null;
    target.mTxtCommunityPersonNumber = null;
    target.mTxtServicePersonNumber = null;
    target.mTxtLaddiePersonNumber = null;
    target.toolbarRight = null;

    // Each listener is removed before its view is dropped, so later clicks no longer reach the old
    // activity.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewLytWithdraw.setOnClickListener(null);
    viewLytWithdraw = null;
    viewLytCircle.setOnClickListener(null);
    viewLytCircle = null;
    viewLytFriendCircle.setOnClickListener(null);
    viewLytFriendCircle = null;
    viewLytMyMember.setOnClickListener(null);
    viewLytMyMember = null;
  }
}
