/*
 * Wires QRCodeActivity to its layout using the Butter Knife Unbinder pattern. The constructor
 * looks up the QR image into the activity's field and routes taps on the create and scan buttons
 * to the activity's onViewClicked(View). unbind() undoes all of this and must be called only once.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * The create and scan button views are kept only so that unbind can detach their listeners
   * later.
   */
  private View btnCreateView;

  private View btnScanView;

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mImgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'mImgQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
    btnCreateView = view;
    // Butter Knife's debouncing listener swallows rapid repeat taps. Both buttons pass the tapped
    // view through, so the activity can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onViewClicked'");
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    // The target reference doubles as the bound flag. Clearing it first makes a second unbind call
    // throw instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgQr = null;

    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
