/*
 * Collects a car owner's real name, ID number and document photos, submits them for identity
 * review, and shows a stored review state when one is delivered. Text watchers copy the two inputs
 * into fields and recompute whether save is allowed. A sticky CertificationEvent fills the form
 * and, unless the state is rejected or unverified, shows stored photos and locks input. Each photo
 * area opens the Matisse picker with its own request code, and onActivityResult turns the chosen
 * file into a multipart part. Save validates the ID number, requires the ID photo, and hands
 * everything to the presenter, which answers through showVerifyResult.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.CertificationBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.model.event.CertificationEvent;
import com.jalvotec.carbehalf.model.event.RefreshEvent;
import com.jalvotec.carbehalf.widget.CustomEditText;
import com.zhihu.matisse.MimeType;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PickerImageEngine;
import unnamed.ImageLoader2;
import unnamed.UserInfoHelper;
import unnamed.RequestBodies;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import unnamed.ImageSizeFilter;
import org.greenrobot.eventbus.EventBus;
import unnamed.ValidationUtils;
import unnamed.Logger;
import unnamed.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import unnamed.IdentityVerifyPresenter;
import unnamed.IdentityVerifyContract;

/**
 * <p>Title:车主认证 </p>
 */

public class CertificationOwnerActivity extends ToolbarActivity<IdentityVerifyPresenter> implements IdentityVerifyContract.View {

    @BindView(R.id.edt_name)
    CustomEditText mEdtName;
    @BindView(R.id.edt_id_card)
    CustomEditText mEdtIdCard;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.img_id_number)
    ImageView mImgIdNumber;
    @BindView(R.id.img_driving_licence)
    ImageView mImgDrivingLicence;
    @BindView(R.id.img_driving_license)
    ImageView mImgDrivingLicense;
    @BindView(R.id.img_person_photo)
    ImageView mImgPersonPhoto;
    @BindView(R.id.txt_certification)
    TextView mTxtCertification;

    /**
     * Trimmed copies of the two inputs, rewritten by the text watchers on every change, including
     * changes made by onEvent's setText calls.
     */
    private String realName;
    private String idCardNo;
    /**
     * Latest review record from the sticky event; while it is null, updateSaveButton treats the
     * form as a new application.
     */
    private CertificationBean certificationBean;
    /**
     * The ID-card part is tracked on its own because save refuses to submit without it; the same
     * part is also stored in parts.
     */
    private MultipartBody.Part idCardPart;
    /**
     * Reused across submissions; each save overwrites the same three keys.
     */
    HashMap<String, Object> params = new HashMap<>();
    /** The picked pictures by field name: a new pick for a slot replaces the old one. */
    private Map<String, MultipartBody.Part> parts = new LinkedHashMap<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_certification_owner;
    }

    @Override
    protected void initEventAndData() {
        // Both watchers feed updateSaveButton, so the button always reflects the latest name and
        // ID together.
        Disposable disposableName = RxTextView.afterTextChangeEvents(mEdtName)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        realName = mEdtName.getText().toString().trim();
                        updateSaveButton();
                    }
                });
        mPresenter.addDisposable(disposableName);
        Disposable disposableIdNumber = RxTextView.afterTextChangeEvents(mEdtIdCard)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        idCardNo = mEdtIdCard.getText().toString().trim();
                        updateSaveButton();
                    }
                });
        mPresenter.addDisposable(disposableIdNumber);
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, CertificationOwnerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.my_certification);
    }

    /**
     * Save is enabled only when both inputs are non-empty and no review is pending or passed. For
     * example, name and ID filled with state 等待审核 (awaiting review) gives disabled; the same
     * inputs with state 审核未通过 (not approved), or with no record yet, give enabled.
     */
    private void updateSaveButton() {
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCardNo)) {
            mBtnSave.setEnabled(false);
        } else if (certificationBean != null && !TextUtils.isEmpty(certificationBean.state_name)) {
            if (certificationBean.state_name.equals("等待审核") || certificationBean.state_name.equals("审核通过")) {
                mBtnSave.setEnabled(false);
            } else {
                mBtnSave.setEnabled(true);
            }
        } else {
            mBtnSave.setEnabled(true);
        }

    }

    @Override
    public void showError(String msg) {
        // Only the progress dialog is dismissed; no message is shown here.
        hideDialog();
    }

    @Override
    public void showVerifyResult(ResultDataBean bean) {
        hideDialog();
        // Status 200 locks the form like an in-review record. Save shows 审核中 (under review), photo
        // taps and text focus are turned off, and a RefreshEvent for the my-page screen is posted.
        if (bean.statusCode == 200) {
            mBtnSave.setText("审核中");
            mBtnSave.setEnabled(false);
            mImgIdNumber.setOnClickListener(null);
            mImgDrivingLicence.setOnClickListener(null);
            mImgDrivingLicense.setOnClickListener(null);
            mImgPersonPhoto.setOnClickListener(null);
            mEdtName.setFocusable(false);
            mEdtIdCard.setFocusable(false);
            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_MyFragment));
        }
        // The server message is logged and shown whatever the status.
        Logger.logMessage(bean.msg);
        ToastUtils.showInfo(bean.msg);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sticky delivery lets an event posted before this screen opened still reach it; delivery is
     * on the main thread because the handler touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CertificationEvent event) {
        certificationBean = event.mCertificationBean;
        // Null or empty name and ID are stored as empty strings, so the text fields are cleared
        // rather than given null.
        if (TextUtils.isEmpty(certificationBean.real_name)) {
            certificationBean.real_name = "";
        }
        if (TextUtils.isEmpty(certificationBean.id_card_no)) {
            certificationBean.id_card_no = "";
        }
        // Setting these texts fires the text watchers, which refresh realName, idCardNo and the
        // save button.
        mEdtName.setText(certificationBean.real_name);
        mEdtIdCard.setText(certificationBean.id_card_no);
        // A rejected record shows its state followed by 原因 (reason) and the remarks.
        if (certificationBean.state_name.equals("审核未通过")) {
            mTxtCertification.setText(certificationBean.state_name + "原因:" + certificationBean.remarks);
        } else {
            mTxtCertification.setText(certificationBean.state_name);
        }

        // Any state other than rejected or not yet verified means photos are already on file. They
        // are loaded from the server by their stored paths, and the form is made read-only.
        if (!certificationBean.state_name.equals("审核未通过") && !certificationBean.state_name.equals("未实名认证")) {
            ImageLoader2.load(this, "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + certificationBean.id_card_photo, mImgIdNumber);
            ImageLoader2.load(this, "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + certificationBean.driver_license_photo, mImgDrivingLicence);
            ImageLoader2.load(this, "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + certificationBean.driver_img, mImgDrivingLicense);
            ImageLoader2.load(this, "http://203.0.113.10/hq/anon/viewImgAction.do?reqCode=viewImg&path=" + certificationBean.self_photo, mImgPersonPhoto);
            mImgIdNumber.setOnClickListener(null);
            mImgDrivingLicence.setOnClickListener(null);
            mImgDrivingLicense.setOnClickListener(null);
            mImgPersonPhoto.setOnClickListener(null);
            mEdtName.setFocusable(false);
            mEdtIdCard.setFocusable(false);
        }
    }

    @OnClick({R.id.lyt_driving_licence, R.id.lyt_driving_license, R.id.lyt_id_number, R.id.lyt_person_photo, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                try {
                    // The validator returns 有效 (valid) for an accepted number; any other text it
                    // returns is shown as the warning.
                    String idCardCheck = ValidationUtils.validateIdCard(idCardNo);
                    if (!idCardCheck.equals("有效")) {
                        ToastUtils.showWarning(idCardCheck);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    ToastUtils.showWarning("身份证号码中的出生日期无效");
                    return;
                }
                // Only the ID photo blocks submission; the other three photos are optional here.
                if (idCardPart == null) {
                    ToastUtils.showWarning("请上传身份证照片");
                    return;
                }
                params.put("id", UserInfoHelper.getUserId());
                params.put("real_name", realName);
                params.put("id_card_no", idCardNo);
                showDialog();
                // The map's values are sent in the order the slots were first picked; a slot
                // picked again keeps its original position.
                mPresenter.verifyIdentity(params, new ArrayList<>(parts.values()));
                break;
            case R.id.lyt_id_number:
                // All four photo areas use the same picker setup: one item, camera capture
                // allowed, portrait only, and the same size filter. Only the request code differs;
                // onActivityResult maps 25 to the ID photo, 23 to the driving licence, 24 to
                // driver_img and 26 to the personal photo.
                Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider"))
                        .maxSelectable(1)
                        .addFilter(new ImageSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PickerImageEngine())
                        .forResult(25);
                break;

            case R.id.lyt_driving_licence:
                Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider"))
                        .maxSelectable(1)
                        .addFilter(new ImageSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PickerImageEngine())
                        .forResult(23);
                break;
            case R.id.lyt_driving_license:
                Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider"))
                        .maxSelectable(1)
                        .addFilter(new ImageSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PickerImageEngine())
                        .forResult(24);
                break;
            case R.id.lyt_person_photo:
                Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider"))
                        .maxSelectable(1)
                        .addFilter(new ImageSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PickerImageEngine())
                        .forResult(26);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request codes match the picker calls in onViewClicked
        if (requestCode == 25 && resultCode == RESULT_OK) {
            // The first chosen path becomes a part named id_card_photo. It is remembered
            // separately for the save check and also put into parts, replacing any earlier ID
            // pick.
            idCardPart = RequestBodies.createPart("id_card_photo", Matisse.obtainPathResult(data).get(0));
            parts.put("id_card_photo", idCardPart);
            ImageLoader2.load(this, Matisse.obtainPathResult(data).get(0), mImgIdNumber);
        }
        // A cancelled pick fails the RESULT_OK test and leaves the earlier part and preview
        // unchanged; the same holds for every slot.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            parts.put("driver_license_photo", RequestBodies.createPart("driver_license_photo", Matisse.obtainPathResult(data).get(0)));
            ImageLoader2.load(this, Matisse.obtainPathResult(data).get(0), mImgDrivingLicence);
        }
        if (requestCode == 24 && resultCode == RESULT_OK) {
            parts.put("driver_img", RequestBodies.createPart("driver_img", Matisse.obtainPathResult(data).get(0)));
            ImageLoader2.load(this, Matisse.obtainPathResult(data).get(0), mImgDrivingLicense);
        }
        if (requestCode == 26 && resultCode == RESULT_OK) {
            parts.put("self_photo", RequestBodies.createPart("self_photo", Matisse.obtainPathResult(data).get(0)));
            ImageLoader2.load(this, Matisse.obtainPathResult(data).get(0), mImgPersonPhoto);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the sticky event stops a later opening of this screen from being filled with
        // this record again.
        EventBus.getDefault().removeStickyEvent(CertificationEvent.class);
    }
}
