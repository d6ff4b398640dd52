/*
 * Connects EditDialogFragment's annotated fields to views found in a source view, and routes
 * clicks on the close and save views to its onClick through debouncing listeners. The constructor
 * looks up each required view by id and casts it to the field's type. The two clickable views are
 * kept so unbind can detach their listeners. unbind nulls the target first, then the fields, so a
 * second call throws instead of running twice.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditDialogFragment_ViewBinding implements Unbinder {
  private EditDialogFragment target;

  private View imgCloseView;

  private View txtSaveView;

  @UiThread
  public EditDialogFragment_ViewBinding(final EditDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error raised when the
    // view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onClick'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mTxtSave' and method 'onClick'");
    target.mTxtSave = Utils.castView(view, R.id.txt_save, "field 'mTxtSave'", TextView.class);
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDialogFragment target = this.target;
    if (target == null) {
      // A second unbind fails here because the first call already cleared the target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImgClose = null;
    target.mTxtTitle = null;
    target.mTxtSave = null;
    target.mEdtContent = null;

    // Detaching the listeners drops the views' references back to the fragment.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
