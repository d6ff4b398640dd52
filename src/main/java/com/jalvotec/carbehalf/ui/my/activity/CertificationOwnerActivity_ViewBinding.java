/*
 * Connects the owner-certification screen's views to its fields and routes five clickable views to
 * the activity's single onViewClicked handler, which tells them apart by view id. The constructor
 * resolves every view from the source view, keeps each clickable one in a private field and
 * attaches a listener. unbind clears the activity's fields, then detaches those listeners and
 * drops the stored views. Of the clickable views only the save button is also an activity field;
 * the four photo containers are held here alone.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertificationOwnerActivity_ViewBinding implements Unbinder {
  private CertificationOwnerActivity target;

  /**
   * Each clickable view stays reachable here after the activity's fields are cleared, so unbind
   * can remove its listener.
   */
  private View viewBtnSave;

  private View viewLytDrivingLicence;

  private View viewLytIdNumber;

  private View viewLytPersonPhoto;

  private View viewLytDrivingLicense;

  @UiThread
  public CertificationOwnerActivity_ViewBinding(final CertificationOwnerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", CustomEditText.class);
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", CustomEditText.class);
    // The save button is looked up once and serves both as the mBtnSave field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgIdNumber = Utils.findRequiredViewAsType(source, R.id.img_id_number, "field 'mImgIdNumber'", ImageView.class);
    target.mImgDrivingLicence = Utils.findRequiredViewAsType(source, R.id.img_driving_licence, "field 'mImgDrivingLicence'", ImageView.class);
    target.mImgDrivingLicense = Utils.findRequiredViewAsType(source, R.id.img_driving_license, "field 'mImgDrivingLicense'", ImageView.class);
    target.mImgPersonPhoto = Utils.findRequiredViewAsType(source, R.id.img_person_photo, "field 'mImgPersonPhoto'", ImageView.class);
    target.mTxtCertification = Utils.findRequiredViewAsType(source, R.id.txt_certification, "field 'mTxtCertification'", TextView.class);
    // The four photo containers, not the image views inside them, receive the clicks that open the
    // picker.
    view = Utils.findRequiredView(source, R.id.lyt_driving_licence, "method 'onViewClicked'");
    viewLytDrivingLicence = view;
    // Each listener passes the clicked view itself, so onViewClicked sees the container's id and
    // chooses the matching request code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_driving_license, "method 'onViewClicked'");
    viewLytDrivingLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_id_number, "method 'onViewClicked'");
    viewLytIdNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_person_photo, "method 'onViewClicked'");
    viewLytPersonPhoto = view;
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
    CertificationOwnerActivity target = this.target;
    // Guards against a second unbind; a cleared target is the marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mEdtIdCard = null;
    target.mBtnSave = null;
    target.mImgIdNumber = null;
    target.mImgDrivingLicence = null;
    target.mImgDrivingLicense = null;
    target.mImgPersonPhoto = null;
    target.mTxtCertification = null;

    // These private references, not the activity fields, are used to detach listeners, so the
    // order after clearing the fields does not matter.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLytDrivingLicence.setOnClickListener(null);
    viewLytDrivingLicence = null;
    viewLytDrivingLicense.setOnClickListener(null);
    viewLytDrivingLicense = null;
    viewLytIdNumber.setOnClickListener(null);
    viewLytIdNumber = null;
    viewLytPersonPhoto.setOnClickListener(null);
    viewLytPersonPhoto = null;
  }
}
