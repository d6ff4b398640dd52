/*
 * Runs the password reset screen: the user enters a phone number, requests an SMS code, then types
 * the code and a new password twice and submits. Text-change subscriptions copy the trimmed field
 * values into shared fields and enable the reset button only while all four are non-empty.
 * Submission checks those copies locally before the presenter is asked to reset, and the presenter
 * answers through showSmsSent, onResetPasswordResult or showError.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import unnamed.ValidationUtils;
import unnamed.Logger;
import unnamed.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.ResetPasswordPresenter;
import unnamed.ResetPasswordContract;

/**
 * Descriptions:重置密码
 */
public class ResetPasswordActivity extends ToolbarActivity<ResetPasswordPresenter> implements ResetPasswordContract.View {
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.edt_vpassword)
    EditText mEdtVPassword;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.txt_get_code)
    TextView mTxtGetCode;

    /**
     * Snapshots of the trimmed inputs, written only by readInputs; submit and onViewClicked read
     * these rather than the views, so they hold whatever was typed at the last text change.
     */
    private String phone;
    private String code;
    private String password, confirmPassword;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.title_reset_password);
        bindInputListeners();
    }

    private void bindInputListeners() {
        // The code and password fields share one handler that only recomputes the reset button
        // state; the phone field gets its own subscription below because it also drives the
        // get-code label.
        final EditText[] mEditTexts = {mEdtCode, mEdtPassword, mEdtVPassword};
        for (EditText editText : mEditTexts) {
            Disposable disposable = RxTextView.afterTextChangeEvents(editText).subscribe(textViewAfterTextChangeEvent -> {
                mBtnReset.setEnabled(readInputs());
            });
            mPresenter.addDisposable(disposable);
        }

        Disposable disposablePhone = RxTextView.afterTextChangeEvents(mEdtPhone).subscribe(textViewAfterTextChangeEvent -> {
            mBtnReset.setEnabled(readInputs());
            // Has to run after readInputs, which refreshes phone; checking before that call would
            // test the previous value.
            mTxtGetCode.setEnabled(!TextUtils.isEmpty(phone));
        });
        mPresenter.addDisposable(disposablePhone);
        // throttleFirst lets the first tap through and drops any others in the following second,
        // so a double tap sends one reset request.
        Disposable disposable = RxView.clicks(mBtnReset).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            hideSoftInput(mBtnReset);
            submit();
        });
        mPresenter.addDisposable(disposable);
    }

    private void requestCode() {
        mPresenter.sendSmsCode(phone);
    }

    /**
     * Refreshes all four snapshots and reports whether each is non-empty after trimming; a
     * password of three spaces trims to an empty string and keeps the button disabled.
     */
    private boolean readInputs() {
        phone = mEdtPhone.getText().toString().trim();
        code = mEdtCode.getText().toString().trim();
        password = mEdtPassword.getText().toString().trim();
        confirmPassword = mEdtVPassword.getText().toString().trim();
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword);
    }

    /**
     * Checks stop at the first failure: phone format, then a six-character minimum so "abc12"
     * (five) is rejected, then an exact match with the confirmation.
     */
    private void submit() {
        if (!ValidationUtils.isPhoneNumber(phone)) {
            ToastUtils.showInfo(getString(R.string.input_phone_warn));
        } else if (password.length() < 6) {
            ToastUtils.showInfo(getString(R.string.input_password_warn));
        } else if (!password.equals(confirmPassword)) {
            ToastUtils.showInfo(getString(R.string.input_vpassword_hint));
        } else {
            // The dialog opened here is closed again by showError or onResetPasswordResult.
            showDialog();
            mPresenter.resetPassword(phone, code, password);
        }
    }

    @Override
    public void showError(String msg) {
        hideDialog();
        Logger.logMessage(msg);
        ToastUtils.showFailure(msg);
    }


    @OnClick(R.id.txt_get_code)
    public void onViewClicked() {
        // The number is validated here, so a malformed one never reaches the presenter's SMS
        // request.
        if (!ValidationUtils.isPhoneNumber(phone)) {
            ToastUtils.showFailure(getString(R.string.input_phone_warn));
        } else {
            requestCode();
        }
    }

    /**
     * 打开找回密码界面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showSmsSent(ResultDataBean bean) {
        // On success the phone field and get-code label are locked so the number cannot change
        // while the code is pending, and focus moves to the code field.
        if (bean.success) {
            mTxtGetCode.setEnabled(false);
            mEdtPhone.setEnabled(false);
            mEdtCode.setFocusable(true);
            mEdtCode.setFocusableInTouchMode(true);
            mEdtCode.requestFocus();
            // Each value other than 0 is shown minus one through countdown_format, so 5 displays
            // 4; the value 0 maps to true, which the subscriber uses to restore the label and
            // unlock both controls.
            Disposable disposable = App.getInstance().retrofitHelper().countdown(60).compose(RxUtil.rxSchedulerHelper()).map(integer -> {
                boolean countdownEnd = false;
                if (integer == 0) {
                    countdownEnd = true;
                } else {
                    mTxtGetCode.setText(String.format(getString(R.string.countdown_format), integer - 1));
                }
                return countdownEnd;
            }).subscribe(aBoolean -> {
                if (aBoolean) {
                    mTxtGetCode.setText("验证码");
                    mTxtGetCode.setEnabled(true);
                    mEdtPhone.setEnabled(true);
                }
            });
            mPresenter.addDisposable(disposable);
        } else {
            ToastUtils.showInfo(bean.msg);
        }
    }

    @Override
    public void onResetPasswordResult(boolean isSuccess, String msg) {
        // The toast comes before hideDialog in both cases; only a successful reset closes the
        // screen, while a failure keeps the inputs for another attempt.
        if (isSuccess) {
            ToastUtils.showSuccess(msg);
        } else {
            ToastUtils.showFailure(msg);
        }
        hideDialog();
        if (isSuccess) {
            finish();
        }
    }
}
