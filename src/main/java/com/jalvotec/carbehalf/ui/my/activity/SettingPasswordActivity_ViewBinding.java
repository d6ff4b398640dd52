/*
 * ButterKnife binding for the password settings screen. It assigns the six account and status
 * TextViews to the activity and attaches an onViewClicked listener to the three status labels and
 * four setting rows. On unbind it clears both the fields and the listeners. The account labels are
 * bound as fields only, with no listener, and each lookup throws if its id is missing or a typed
 * view is not a TextView.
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

public class SettingPasswordActivity_ViewBinding implements Unbinder{

  private SettingPasswordActivity target;

  /**
   * The binding's own references to each clicked view, kept only so unbind can detach the
   * listener.
   */
  private View wechatStatusView;
  private View qqStatusView;
  private View weiboStatusView;
  private View resetPasswordView;
  private View setPayPasswordView;
  private View resetPayPasswordView;
  private View alterPayPasswordView;

  @UiThread
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target, View source) {
    this.target = target;

    // A temporary reused for each status label, since each label serves as both a field and a
    // click target.
    View view;
    target.mTxtWechatAccount = Utils.findRequiredViewAsType(source, R.id.txt_wechat_account, "field 'mTxtWechatAccount'", TextView.class);
    // Each status label is found once untyped and then cast by looking up the same id inside that
    // view, which returns the view itself. The description names both the field and the method so
    // the exception message fits if the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_wechat_status, "field 'mTxtWechatStatus' and method 'onViewClicked'");
    target.mTxtWechatStatus = Utils.findRequiredViewAsType(view, R.id.txt_wechat_status, "field 'mTxtWechatStatus'", TextView.class);
    wechatStatusView = view;
    // Every listener calls the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTxtQqAccount = Utils.findRequiredViewAsType(source, R.id.txt_qq_account, "field 'mTxtQqAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_qq_status, "field 'mTxtQqStatus' and method 'onViewClicked'");
    target.mTxtQqStatus = Utils.findRequiredViewAsType(view, R.id.txt_qq_status, "field 'mTxtQqStatus'", TextView.class);
    qqStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTxtWeiboAccount = Utils.findRequiredViewAsType(source, R.id.txt_weibo_account, "field 'mTxtWeiboAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_weibo_status, "field 'mTxtWeiboStatus' and method 'onViewClicked'");
    target.mTxtWeiboStatus = Utils.findRequiredViewAsType(view, R.id.txt_weibo_status, "field 'mTxtWeiboStatus'", TextView.class);
    weiboStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    resetPasswordView = Utils.findRequiredView(source, R.id.lyt_reset_password, "method 'onViewClicked'");
    resetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    setPayPasswordView = Utils.findRequiredView(source, R.id.lyt_set_pay_password, "method 'onViewClicked'");
    setPayPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    resetPayPasswordView = Utils.findRequiredView(source, R.id.lyt_reset_pay_password, "method 'onViewClicked'");
    resetPayPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    alterPayPasswordView = Utils.findRequiredView(source, R.id.lyt_alter_pay_password, "method 'onViewClicked'");
    alterPayPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled, and the null check makes a second unbind throw.
    SettingPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtWechatAccount = null;
    target.mTxtWechatStatus = null;
    target.mTxtQqAccount = null;
    target.mTxtQqStatus = null;
    target.mTxtWeiboAccount = null;
    target.mTxtWeiboStatus = null;

    // Listeners are removed only from the seven clickable views; the three account labels never
    // had one.
    wechatStatusView.setOnClickListener(null);
    wechatStatusView = null;
    qqStatusView.setOnClickListener(null);
    qqStatusView = null;
    weiboStatusView.setOnClickListener(null);
    weiboStatusView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    setPayPasswordView.setOnClickListener(null);
    setPayPasswordView = null;
    resetPayPasswordView.setOnClickListener(null);
    resetPayPasswordView = null;
    alterPayPasswordView.setOnClickListener(null);
    alterPayPasswordView = null;
  }
}
