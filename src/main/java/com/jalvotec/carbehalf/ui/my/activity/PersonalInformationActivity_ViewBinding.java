/*
 * Connects PersonalInformationActivity's fields and click handler to its layout and disconnects
 * them in unbind. The constructor finds six views by id and casts each one to its field's type. It
 * then attaches a debouncing listener to each of five clickable views, the save button and four
 * rows. Every listener calls onViewClicked with the clicked view, so its switch can tell them
 * apart. Each clickable view is kept in its own field so unbind can remove its listener after the
 * activity's fields are set to null.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rallavel.library.widget.RoundImageView;
import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View viewBtnSave;

  private View viewLytAvatar;

  private View viewLytPhone;

  private View viewLytSex;

  private View viewLytBirthday;

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", RoundImageView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'mEdtNickname'", CustomEditText.class);
    target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mTxtSex'", TextView.class);
    target.mTxtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'mTxtBirthday'", TextView.class);
    target.mEdtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'mEdtLocation'", CustomEditText.class);
    // The save button is both a field and a click source, so it is found once as a plain view,
    // cast for the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows are click sources only: they get no activity field, and their lookup description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.lyt_avatar, "method 'onViewClicked'");
    viewLytAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_phone, "method 'onViewClicked'");
    viewLytPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_sex, "method 'onViewClicked'");
    viewLytSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_birthday, "method 'onViewClicked'");
    viewLytBirthday = view;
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
    PersonalInformationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mTxtPhone = null;
    target.mEdtNickname = null;
    target.mTxtSex = null;
    target.mTxtBirthday = null;
    target.mEdtLocation = null;
    target.mBtnSave = null;

    // The listeners are removed so the detached views can no longer call back into the activity
    // after unbinding.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLytAvatar.setOnClickListener(null);
    viewLytAvatar = null;
    viewLytPhone.setOnClickListener(null);
    viewLytPhone = null;
    viewLytSex.setOnClickListener(null);
    viewLytSex = null;
    viewLytBirthday.setOnClickListener(null);
    viewLytBirthday = null;
  }
}
