/*
 * Binds a MyFragment's layout to its fields with ButterKnife and sends clicks on eleven views to
 * its single onViewClicked handler. The constructor looks up each view by id in source, casts it
 * when it fills a typed field, keeps its own reference to each clickable view, and attaches a
 * debouncing listener. unbind undoes all of this by clearing the fragment's fields, detaching the
 * listeners and dropping the references. It may be called only once per binding.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * Click-target views are held here, not only on the fragment, so unbind can clear their
   * listeners, including those of rows with no matching fragment field.
   */
  private View viewToolbarRight;

  private View viewCertification;

  private View viewMyOrder;

  private View viewMyMove;

  private View viewTeam;

  private View viewMyRanking;

  private View viewNotification;

  private View viewMakeMoney;

  private View viewLogout;

  private View viewSetting;

  private View viewDesignatedDriver;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    View view;
    // toolbar_right is both a field and a click target, so it is looked up once untyped and then
    // cast, so that the field and the listener share one View.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // The debouncing listener drops a click that arrives before the previous bound click has been
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTxtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'mTxtNickname'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.mTxtCertificationStatus = Utils.findRequiredViewAsType(source, R.id.txt_certification_status, "field 'mTxtCertificationStatus'", TextView.class);
    // The layout rows have no fragment field, so only a listener is bound. The clicked view is
    // passed through so one handler can serve every row.
    view = Utils.findRequiredView(source, R.id.lyt_certification, "method 'onViewClicked'");
    viewCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_my_order, "method 'onViewClicked'");
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_my_move, "method 'onViewClicked'");
    viewMyMove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_team, "method 'onViewClicked'");
    viewTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_my_ranking, "method 'onViewClicked'");
    viewMyRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_notification, "method 'onViewClicked'");
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_make_money, "method 'onViewClicked'");
    viewMakeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_designated_driver, "method 'onViewClicked'");
    viewDesignatedDriver = view;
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
    // The field is nulled before any clearing, so a repeated call throws instead of touching
    // released views.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbarRight = null;
    target.mImgAvatar = null;
    target.mTxtNickname = null;
    target.mTxtPhone = null;
    target.mTxtCertificationStatus = null;

    // Listeners are removed because each anonymous listener holds the fragment; leaving them would
    // keep it reachable from the views.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewCertification.setOnClickListener(null);
    viewCertification = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewMyMove.setOnClickListener(null);
    viewMyMove = null;
    viewTeam.setOnClickListener(null);
    viewTeam = null;
    viewMyRanking.setOnClickListener(null);
    viewMyRanking = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewMakeMoney.setOnClickListener(null);
    viewMakeMoney = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewDesignatedDriver.setOnClickListener(null);
    viewDesignatedDriver = null;
  }
}
