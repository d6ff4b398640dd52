/*
 * Connects LoginCodeFragment's four annotated view fields to views found in a source view. It
 * routes clicks on the get-code, QQ, WeChat, Weibo and scan views to onViewClicked through
 * debouncing listeners. Each required view is looked up by id and cast to its field's type, and
 * the five clickable views are kept in fields so unbind can detach their listeners. unbind clears
 * the target first, then the view fields, then the listeners, so a second call throws.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginCodeFragment_ViewBinding implements Unbinder {
  private LoginCodeFragment target;

  private View txtGetCodeView;

  private View qqView;

  private View wechatView;

  private View weiboView;

  private View scanView;

  @UiThread
  public LoginCodeFragment_ViewBinding(final LoginCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", CustomEditText.class);
    // The get-code view is both a field and a click source, so it is looked up once, cast, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'mTxtGetCode' and method 'onViewClicked'");
    target.mTxtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'mTxtGetCode'", TextView.class);
    txtGetCodeView = view;
    // Forwards to onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", CustomEditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    // The QQ, WeChat, Weibo and scan icons have no field on the target; they are found only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weibo, "method 'onViewClicked'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    scanView = view;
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
    LoginCodeFragment target = this.target;
    // Calling unbind twice fails here, since the first call nulled the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEdtPhone = null;
    target.mTxtGetCode = null;
    target.mEdtCode = null;
    target.mBtnLogin = null;

    // Removing each listener drops the view's reference back to the fragment before the held view
    // is released.
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
