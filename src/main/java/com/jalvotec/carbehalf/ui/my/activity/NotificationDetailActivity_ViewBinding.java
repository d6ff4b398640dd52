/*
 * Looks up NotificationDetailActivity's five annotated views under a root view and assigns them to
 * its fields; if any id is missing, the constructor throws. No click listeners are set. unbind
 * sets those fields and the stored target to null, and a second call throws IllegalStateException.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.Utils;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  private NotificationDetailActivity target;

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtPublisher = Utils.findRequiredViewAsType(source, R.id.txt_publisher, "field 'mTxtPublisher'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.mLytWeb = Utils.findRequiredViewAsType(source, R.id.lyt_web, "field 'mLytWeb'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // target is set to null just below, so a null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtDate = null;
    target.mTxtPublisher = null;
    target.mTxtContent = null;
    target.mLytWeb = null;
  }
}
