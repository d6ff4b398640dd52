/*
 * Binds ten views of the order evaluation screen into the activity's fields and routes clicks on
 * the contact icon to the activity's onViewClicked method. The submit button is bound only as a
 * field, because its clicks are observed through RxView in the activity. unbind nulls the fields
 * and detaches the one listener, and it throws if it is called twice.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rallavel.library.widget.RoundImageView;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value here marks the bindings as already cleared.
   */
  private OrderEvaluateActivity target;

  /**
   * Kept only so unbind can remove the contact icon's listener.
   */
  private View viewContactConsultant;

  /**
   * Runs on the UI thread against the inflated layout. A missing view or a mismatched type fails
   * with an exception that names the field.
   */
  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", RoundImageView.class);
    target.mTxtOrderMoney = Utils.findRequiredViewAsType(source, R.id.txt_order_money, "field 'mTxtOrderMoney'", TextView.class);
    target.mRbTotalScore = Utils.findRequiredViewAsType(source, R.id.rb_total_score, "field 'mRbTotalScore'", RatingBar.class);
    target.mRbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'mRbScore'", RatingBar.class);
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'mTxtOrderStatus'", TextView.class);
    target.mTxtServiceType = Utils.findRequiredViewAsType(source, R.id.txt_service_type, "field 'mTxtServiceType'", TextView.class);
    target.mEdtEvaluate = Utils.findRequiredViewAsType(source, R.id.edt_evaluate, "field 'mEdtEvaluate'", CustomEditText.class);
    // The contact icon has no activity field; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_contact_consultant, "method 'onViewClicked'");
    viewContactConsultant = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // step runs, so a quick double tap dials once.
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
    OrderEvaluateActivity target = this.target;
    // A repeated unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mBtnSubmit = null;
    target.mTxtPhone = null;
    target.mImgAvatar = null;
    target.mTxtOrderMoney = null;
    target.mRbTotalScore = null;
    target.mRbScore = null;
    target.mTxtOrderStatus = null;
    target.mTxtServiceType = null;
    target.mEdtEvaluate = null;

    // Detaching the listener removes the contact icon's reference to the activity held by the
    // anonymous listener.
    viewContactConsultant.setOnClickListener(null);
    viewContactConsultant = null;
  }
}
