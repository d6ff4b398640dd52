/*
 * Binds the scan screen's toolbar action, flashlight views and toggle area to their layout ids,
 * sends their taps to choosePicture and onViewClicked, and releases everything in unbind.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanerCodeActivity_ViewBinding implements Unbinder {
  private ScanerCodeActivity target;

  /**
   * These two views are kept so unbind can remove the click listeners set on them.
   */
  private View viewToolbarRight;

  private View viewLytCaptureCrop;

  @UiThread
  public ScanerCodeActivity_ViewBinding(final ScanerCodeActivity target, View source) {
    this.target = target;

    View view;
    // The same view backs the mToolbarRight field and the picker click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'choosePicture'");
    target.mToolbarRight = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a rapid
    // double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePicture();
      }
    });
    target.mImgLight = Utils.findRequiredViewAsType(source, R.id.img_light, "field 'mImgLight'", ImageView.class);
    target.mTxtLight = Utils.findRequiredViewAsType(source, R.id.txt_light, "field 'mTxtLight'", TextView.class);
    // The toggle area is both the mLytCaptureCrop field and the click target for onViewClicked.
    view = Utils.findRequiredView(source, R.id.lyt_capture_crop, "field 'mLytCaptureCrop' and method 'onViewClicked'");
    target.mLytCaptureCrop = Utils.findRequiredViewAsType(view, R.id.lyt_capture_crop, "field 'mLytCaptureCrop'", RelativeLayout.class);
    viewLytCaptureCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanerCodeActivity target = this.target;
    // Throws on a repeated unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding the views after unbind.
    target.mToolbarRight = null;
    target.mImgLight = null;
    target.mTxtLight = null;
    target.mLytCaptureCrop = null;

    // Each anonymous listener captures target, so removing the listeners releases those references
    // as well.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewLytCaptureCrop.setOnClickListener(null);
    viewLytCaptureCrop = null;
  }
}
