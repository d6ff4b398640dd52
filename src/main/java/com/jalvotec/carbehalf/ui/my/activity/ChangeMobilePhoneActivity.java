/*
 * Lets the user replace the account's mobile number in two steps: request an SMS code for the new
 * number, then submit the number together with the code. Text watchers copy the phone and code
 * fields into fields and turn the two buttons on or off. The presenter reports back through
 * showSmsCode, showChangePhoneResult and showError. Once a code is sent, the phone field is locked
 * and a 60-step countdown runs on the get-code text until it unlocks both again.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.widget.CustomEditText;

import io.reactivex.disposables.Disposable;

import unnamed.ValidationUtils;
import unnamed.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.ChangePhonePresenter;
import unnamed.ChangePhoneContract;

/**
 * <p>Title:更换手机</p>
 *
 */
public class ChangeMobilePhoneActivity extends ToolbarActivity<ChangePhonePresenter> implements ChangePhoneContract.View {


    @BindView(R.id.edt_phone)
    CustomEditText mEdtPhone;
    @BindView(R.id.txt_get_code)
    TextView mTxtGetCode;
    @BindView(R.id.edt_code)
    CustomEditText mEdtCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Trimmed copies of the two inputs, refreshed on every edit; null until the first text event
     * arrives.
     */
    private String code;
    private String phone;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_change_mobile_phone;
    }


    @Override
    protected void initEventAndData() {
        // Editing the phone re-evaluates both buttons: submit needs both phone and code, while
        // get-code needs only a non-empty phone.
        Disposable disposableNewMobile = RxTextView.afterTextChangeEvents(mEdtPhone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(textViewAfterTextChangeEvent -> {
                    phone = mEdtPhone.getText().toString().trim();
                    mBtnSubmit.setEnabled(isInputValid());
                    mTxtGetCode.setEnabled(!TextUtils.isEmpty(phone));
                });
        mPresenter.addDisposable(disposableNewMobile);
        Disposable disposableCode = RxTextView.afterTextChangeEvents(mEdtCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(textViewAfterTextChangeEvent -> {
                    code = mEdtCode.getText().toString().trim();
                    mBtnSubmit.setEnabled(isInputValid());
                });
        mPresenter.addDisposable(disposableCode);

    }

    private boolean isInputValid() {
        // True only when both trimmed inputs are non-empty; for example, a filled phone with an
        // empty code gives false.
        return !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(code));
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ChangeMobilePhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showError(String msg) {
        ToastUtils.showFailure(msg);
        hideDialog();
        // A failed code request lets the user ask again; while a countdown runs the phone field
        // stays disabled and so does the button.
        mTxtGetCode.setEnabled(mEdtPhone.isEnabled() && !TextUtils.isEmpty(phone));
    }

    @Override
    public void showChangePhoneResult(boolean isSuccess, String msg) {
        hideDialog();
        if (isSuccess) {
            ToastUtils.showSuccess(msg);
            finish();
        } else {
            ToastUtils.showFailure(msg);
        }
    }

    @Override
    public void showSmsCode(ResultDataBean bean) {
        // On success the phone field is locked so the code stays tied to the number it was sent
        // to, and focus moves to the code field.
        if (bean.success) {
            mTxtGetCode.setEnabled(false);
            mEdtPhone.setEnabled(false);
            mEdtCode.setFocusable(true);
            mEdtCode.setFocusableInTouchMode(true);
            mEdtCode.requestFocus();
            Disposable disposable = App.getAppComponent()
                    .retrofitHelper()
                    .countdown(60)
                    .compose(RxUtil.rxSchedulerHelper())
                    .map(integer -> {
                        boolean show;
                        if (integer == 0) {
                            show = true;
                        } else {
                            mTxtGetCode.setText(String.format(getString(R.string.countdown_format), integer - 1));
                            show = false;
                        }
                        return show;
                    })
                    .subscribe(aBoolean -> {
                        // Only the final tick restores the 验证码 (verification code) label and
                        // unlocks the phone field and the button.
                        if (aBoolean) {
                            mTxtGetCode.setText("验证码");
                            mTxtGetCode.setEnabled(true);
                            mEdtPhone.setEnabled(true);
                        }
                    });
            mPresenter.addDisposable(disposable);
        } else {
            ToastUtils.showFailure(bean.msg);
            // A refused request re-enables the button that onViewClicked disabled before sending.
            mTxtGetCode.setEnabled(true);
        }
    }

    @OnClick({R.id.txt_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The dialog stays up until showChangePhoneResult or showError hides it.
                showDialog();
                mPresenter.changePhone("", "", phone, code);
                break;
            case R.id.txt_get_code:
                // A non-empty but malformed phone is rejected here with a warning, and the button
                // stays enabled.
                if (!ValidationUtils.isValidPhone(phone)) {
                    ToastUtils.showWarning(getString(R.string.input_phone_warn));
                    return;
                }
                // Disabled before the request so a second tap cannot send another code;
                // showSmsCode or showError decides when it comes back.
                mTxtGetCode.setEnabled(false);
                mPresenter.sendSmsCode(phone);
                break;
            default:
                break;
        }
    }

}
